/*
 * Implements DashboardService on the server by forwarding each dashboard, report, export and alert
 * request to the service object that getServiceClient() returns, cast to IEdgeDashboardService
 * (or, for the recovery-point resync, to IEdgeService). Most methods pass their arguments through
 * unchanged and return the service's answer as-is. The paging methods instead take the service's
 * paging result, which carries data, total count and start index, and rebuild it as a GXT
 * PagingLoadResultBean, mostly after swapping a null data list for an empty one. Failures are
 * logged and rethrown as ClientException: an EdgeServiceFault goes through
 * proccessServiceException, and any other exception becomes the Common_Service_General error code.
 * The only state kept is the static logger, and the service object is looked up anew on each call,
 * so the methods need no call order.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceErrorCode;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.ui.server.BaseServiceImpl;
import com.ca.arcserve.edge.app.base.ui.server.NodeServiceImpl;
import com.ca.arcserve.edge.app.base.util.CommonUtil;
import com.ca.arcserve.edge.app.base.webservice.IEdgeService;
import com.ca.arcserve.edge.app.base.webservice.contract.configuration.DBConfigInfo;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.report.ui.client.DashboardService;
import com.ca.arcserve.edge.app.report.webservice.IEdgeDashboardService;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppDataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppTrendData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppTrendDetailPagingResult;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationDataEntry;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeStatusDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeStatusReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeAppType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeTrendData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusNodeInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BranchInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationDataEntry;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationTrendDetailPagingResult;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionOnMedia;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionStatusNode;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DeviceTypeOnMedia;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.JSStatusExtention;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityNodeData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationDataEntry;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationTrendDetailPagingResult;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDataEntry;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDetailPagingResult;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSFullInfoBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobDetailData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingResult;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobsLogRecord;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportPrintInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeDrillinData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeTrendChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoadResultBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class DashboardServiceImpl extends BaseServiceImpl implements
		DashboardService {

	/**
	 * Shared by every method; each catch block logs under a label for the failing call before the
	 * exception is translated, so the server log keeps the stack trace the client never sees.
	 */
	private static final Logger logger = Logger
			.getLogger(NodeServiceImpl.class);

	/**
	 * Casts the generic service object to the dashboard contract on every call rather than caching
	 * it. Callers invoke this inside their try blocks, so a lookup EdgeServiceFault reaches
	 * proccessServiceException, while a ClassCastException from an object that does not implement
	 * IEdgeDashboardService falls into the generic catch and becomes Common_Service_General.
	 */
	protected IEdgeDashboardService getReportService() throws EdgeServiceFault {
		return (IEdgeDashboardService) getServiceClient().getService();
	}
	
	/**
	 * Casts the same service object to the base IEdgeService contract. In this class only
	 * resyncRecoveryPointSummaryInfo uses it; the cast succeeds only if that object implements
	 * IEdgeService too.
	 */
	protected IEdgeService getEdgeBaseService() throws EdgeServiceFault {
        return (IEdgeService) getServiceClient().getService();
    }

	/**
	 * Hands the email request to the report service along with the report temp directory from the
	 * base CommonUtil, which is worked out per call. Nothing is returned; success means the
	 * service call completed without throwing.
	 */
	@Override
	public void sendEmail(ReportEmailInfo emailInfo, EmailServerSetting serverSetting) throws ClientException {
		try {
		    getReportService().sendEmail(emailInfo, CommonUtil.getReportFileTempDir());
		} catch (EdgeServiceFault exception) {
			logger.error("sendEmail()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("sendEmail()", e);
			// Every non-fault failure, such as a runtime exception, is reported to the client only
			// as the general service error code; the detail remains in the log entry above.
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Unlike most methods here, this one has a single catch, so even an EdgeServiceFault is
	 * reported as Common_Service_General and does not go through proccessServiceException.
	 */
	@Override
	public PagingLoadResult<ReportJobsLogRecord> queryReportJobLogs(ReportNodeLogParameter parameter, ReportCommonPagingConfig config) throws ClientException {
	    // Declared outside the try so it can be read after the block; the compiler accepts this
	    // because every path that leaves the try without assigning it throws.
	    ReportCommonPagingResult<ReportJobsLogRecord> result;
		try {
		    result = getReportService().queryReportJobLogs(parameter, config);
            // The GXT bean is built from getData(), so a null list is replaced with an empty one
            // first. For example, data null, total 0, start 0 gives an empty first page rather
            // than a null row list.
            if (result.getData() == null) {
                result.setData(new ArrayList<ReportJobsLogRecord>());
            }
		} catch (Exception e) {
			logger.error("getD2DJobStatusLogs()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
		// Maps the service fields onto the GXT bean as (rows, total length, offset). With 10 rows,
		// total 57 and start 20, a grid with a page size of 10 would show page 3 of 6.
		return new PagingLoadResultBean<ReportJobsLogRecord>(result.getData(), result.getTotalCount(), result.getStartIndex());
	}
	
	/**
	 * Returns the service's summary object unchanged; no null check is made, so a null from the
	 * service reaches the client as null.
	 */
	@Override
	public BackupStatusDetail queryBackupStatusReport(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().queryBackupStatusReport(parameter);
		} catch (EdgeServiceFault exception) {
			logger.error("queryBackupStatusReport()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("queryBackupStatusReport()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Returns the per-category detail array exactly as the service built it, so array order and
	 * length come from the service.
	 */
	@Override
	public BackupStatusDetail[] queryBackupStatusDetail(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().queryBackupStatusDetail(parameter);
		} catch (EdgeServiceFault exception) {
			logger.error("queryBackupStatusDetail()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("queryBackupStatusDetail()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * The status filter and day index pick which nodes the service lists; both are forwarded
	 * unchanged, and the result then takes the same null-to-empty and bean conversion as the other
	 * paging methods.
	 */
	@Override
	public PagingLoadResult<BackupStatusNodeInfo> queryNodeListForBackupStatus(ReportCommonPagingConfig pagingConfig, ReportParameter parameter, JSStatusExtention statusExtension, int dayIndex) throws ClientException {
		try {
			ReportCommonPagingResult<BackupStatusNodeInfo> result = getReportService().queryNodeListForBackupStatus(pagingConfig, parameter, statusExtension, dayIndex);
			if (result.getData() == null) {
                result.setData(new ArrayList<BackupStatusNodeInfo>());
            }
			// Built inside the try, so a failure in the conversion, such as getData throwing, is
			// also mapped to the general error.
			return new PagingLoadResultBean<BackupStatusNodeInfo>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault exception) {
			logger.error("queryNodeListForBackupStatusOfNodesDetail()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("queryNodeListForBackupStatusOfNodesDetail()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Forwards the filter and the date range unchanged; any check that startDate comes before
	 * endDate, or any handling of null dates, is left to the service.
	 */
	@Override
	public List<ApplicationData> getApplicationData(ReportParameter parameter,
			Date startDate, Date endDate) throws ClientException {
		try {
			return getReportService().getApplicationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getApplicationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getApplicationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Single trend entry for the application chart, returned without post-processing.
	 */
	@Override
	public ApplicationDataEntry getApplicationDataTrendEntry(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().getApplicationDataTrendEntry(parameter);
		} catch (EdgeServiceFault e) {
			logger.error("getApplicationDataTrendEntry()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getApplicationDataTrendEntry()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Paged drill-in for one clicked chart date. The list of application types narrows the rows
	 * and is passed through as given, so an empty or null list is interpreted by the service.
	 */
	@Override
	public PagingLoadResult<ApplicationDetails> getApplicationDetails(
			AppTrendPagingConfig pagingConfig, ReportParameter parameter, Date clickDate, List<ApplicationType> appType) throws ClientException {
	    
		try {
			AppTrendDetailPagingResult result = getReportService().getApplicationDetails(pagingConfig, parameter, clickDate,appType);
			// AppTrendDetailPagingResult exposes the same
			// getData/setData/getTotalCount/getStartIndex accessors, so the conversion matches the
			// generic paging results.
			if (result.getData() == null) {
                result.setData(new ArrayList<ApplicationDetails>());
            }
			return new PagingLoadResultBean<ApplicationDetails>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault e) {
			logger.error("getApplicationDetails()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getApplicationDetails()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Looks up branch sites by group ID; the integer is not validated here, so a zero or negative
	 * ID goes to the service as-is.
	 */
	@Override
	public List<BranchInfo> getBranchSites(int groupID) throws ClientException {
		try {
			return getReportService().getBranchSites(groupID);
		} catch (EdgeServiceFault e) {
			logger.error("getBranchSites()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getBranchSites()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Takes an ApplicationDetails, the same type whose rows getApplicationDetails pages out, so
	 * the per-node series for a chosen row is requested with that row object and a date range.
	 */
	@Override
	public List<ApplicationData> getNodeApplicationData(
			ApplicationDetails parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getNodeApplicationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getNodeApplicationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeApplicationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * CPU counterpart of the application trend entry: one summary object, passed through
	 * unchanged.
	 */
	@Override
	public CpuUtilizationDataEntry getCpuUtilizationDataTrendEntry(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().getCpuUtilizationDataTrendEntry(parameter);
		} catch (EdgeServiceFault e) {
			logger.error("getCpuUtilizationDataTrendEntry()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getCpuUtilizationDataTrendEntry()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Returns the CPU series for the range as the service returns it; an empty or null list is not
	 * altered here.
	 */
	@Override
	public List<CpuUtilizationData> getCpuUtilizationData(
			ReportParameter parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getCpuUtilizationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getCpuUtilizationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getCpuUtilizationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Paged CPU drill-in for the clicked date, using the typed CPU paging result, which gets the
	 * same null-to-empty handling before it is wrapped.
	 */
	@Override
	public PagingLoadResult<CpuUtilizationDetails> getCpuUtilizationDetails(
			CpuUtilizationTrendPagingConfig pagingConfig,
			ReportParameter parameter, Date clickedDate)
			throws ClientException {
		try {
			CpuUtilizationTrendDetailPagingResult result = getReportService().getCpuUtilizationDetails(pagingConfig, parameter, clickedDate);
			if (result.getData() == null) {
                result.setData(new ArrayList<CpuUtilizationDetails>());
            }
            return new PagingLoadResultBean<CpuUtilizationDetails>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault e) {
			logger.error("getCpuUtilizationDetails()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getCpuUtilizationDetails()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Per-node CPU series keyed by a CpuUtilizationDetails row from the paged drill-in, plus a
	 * date range.
	 */
	@Override
	public List<CpuUtilizationData> getNodeCpuUtilizationData(
			CpuUtilizationDetails parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getNodeCpuUtilizationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getNodeCpuUtilizationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeCpuUtilizationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Memory trend entry, forwarded like its CPU and network counterparts.
	 */
	@Override
	public MemUtilizationDataEntry getMemUtilizationDataTrendEntry(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().getMemUtilizationDataTrendEntry(parameter);
		} catch (EdgeServiceFault e) {
			logger.error("getMemUtilizationDataTrendEntry()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getMemUtilizationDataTrendEntry()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Memory series for the range; filtering and date checks all happen in the service.
	 */
	@Override
	public List<MemUtilizationData> getMemUtilizationData(
			ReportParameter parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getMemUtilizationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getMemUtilizationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getMemUtilizationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Paged memory drill-in. The empty-list substitution keeps the GXT grid from receiving null
	 * rows when the service finds none for the clicked date.
	 */
	@Override
	public PagingLoadResult<MemUtilizationDetails> getMemUtilizationDetails(
			MemUtilizationTrendPagingConfig pagingConfig,
			ReportParameter parameter, Date clickedDate)
			throws ClientException {
		try {
			MemUtilizationTrendDetailPagingResult result = getReportService().getMemUtilizationDetails(pagingConfig, parameter, clickedDate);
			if (result.getData() == null) {
                result.setData(new ArrayList<MemUtilizationDetails>());
            }
            return new PagingLoadResultBean<MemUtilizationDetails>(result.getData(), result.getTotalCount(), result.getStartIndex());

		} catch (EdgeServiceFault e) {
			logger.error("getMemUtilizationDetails()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getMemUtilizationDetails()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Per-node memory series for a MemUtilizationDetails row taken from the paged memory drill-in.
	 */
	@Override
	public List<MemUtilizationData> getNodeMemUtilizationData(
			MemUtilizationDetails parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getNodeMemUtilizationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getNodeMemUtilizationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeMemUtilizationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Drill-in for the volume chart, keyed by the idList string and the clicked date. The data
	 * list goes into the bean as returned, with the same (rows, total, offset) mapping as the
	 * other paging methods.
	 */
	@Override
	public PagingLoadResult<VolumeDrillinData> getVolumeDrillinData(
			String idList, ReportParameter parameter, Date clickDate)
			throws ClientException {
		
		try {
			ReportCommonPagingResult<VolumeDrillinData> result = getReportService().getVolumeDrillinData(idList, parameter, clickDate);
			return new PagingLoadResultBean<VolumeDrillinData>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault e) {
			logger.error("getVolumeDrillinData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getVolumeDrillinData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Volume trend chart for the ids in idList; forecastDays is forwarded unchanged, so a zero or
	 * negative value is interpreted by the service.
	 */
	@Override
	public VolumeTrendChartData getVolumeTrendChartData(String idList, ReportParameter parameter, int forecastDays) throws ClientException {
		
		try {
			return getReportService().getVolumeTrendChartData(idList, parameter, forecastDays);
		} catch (EdgeServiceFault e) {
			logger.error("getVolumeTrendChartData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getVolumeTrendChartData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Same as getVolumeTrendChartData but also forwards the checked drill-in items string, which
	 * lets the service rebuild the chart for that selection.
	 */
	@Override
	public VolumeTrendChartData refreshVolumeTrendChartData(String idList, ReportParameter parameter, String checkedDrillinItems, int forecastDays) throws ClientException {
		
		try {
			return getReportService().refreshVolumeTrendChartData(idList, parameter, checkedDrillinItems, forecastDays);
		} catch (EdgeServiceFault e) {
			logger.error("refreshVolumeTrendChartData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("refreshVolumeTrendChartData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Summary for the virtualization view, driven by a VirtualizationBackupFilter rather than a
	 * ReportParameter; the result is returned unchanged.
	 */
	@Override
    public BackupStatusDetail queryMostRecentBackupStatusSummary(
    		VirtualizationBackupFilter filter) throws ClientException {
    	try {
			return getReportService().queryMostRecentBackupStatusSummary(filter);
		} catch (EdgeServiceFault e) {
			logger.error("queryMostRecentBackupStatusSummary()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("queryMostRecentBackupStatusSummary()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

    /**
     * Paged drill-in for one status and day chosen on the summary chart; both selections are
     * forwarded as received and the page is converted like the others.
     */
    @Override
    public PagingLoadResult<VirtualizationBackupBean> queryMostRecentBackupStatusDrillin(
    		ReportCommonPagingConfig pagingConfig, VirtualizationBackupFilter filter, JSStatusExtention selectedStatus, int selectedDayIndex) throws ClientException {
    	try {
    		ReportCommonPagingResult<VirtualizationBackupBean> result = getReportService().queryMostRecentBackupStatusDrillin(pagingConfig, filter, selectedStatus, selectedDayIndex);
			if (result.getData() == null) {
                result.setData(new ArrayList<VirtualizationBackupBean>());
            }
            return new PagingLoadResultBean<VirtualizationBackupBean>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault e) {
			logger.error("queryMostRecentBackupStatusDrillin()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("queryMostRecentBackupStatusDrillin()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
    /**
     * Maps onto the service's getNodeGroupsForReport; the client-facing name differs from the
     * service method's, but the list is returned unchanged.
     */
    @Override
	public List<ReportNodeGroup> getNodeGroups() throws ClientException {
    	try {
			return getReportService().getNodeGroupsForReport();
		} catch (EdgeServiceFault e) {
			logger.error("getNodeGroups()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeGroups()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
    
    /**
     * Paged backup-size drill-in for a clicked date, narrowed by a single BackupSizeAppType; a
     * null data list becomes empty before wrapping.
     */
    @Override
	public PagingLoadResult<BackupSizeDetail> getBackupSizeDetails(
			ReportCommonPagingConfig pagingConfig, ReportParameter parameter, Date clickDate, BackupSizeAppType appType) throws ClientException {
		try {
			ReportCommonPagingResult<BackupSizeDetail> result = getReportService().getBackupSizeDetails(pagingConfig, parameter, clickDate, appType);
			if (result.getData() == null) {
                result.setData(new ArrayList<BackupSizeDetail>());
            }
            return new PagingLoadResultBean<BackupSizeDetail>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault e) {
			logger.error("getBackupSizeDetails()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getBackupSizeDetails()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
    	
	/**
	 * Archiving summary report, passed through with the same two-level error mapping.
	 */
	@Override
	public ArchivingNodeStatusReport queryArchivingNodeStatusReport(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().queryArchivingNodeStatusReport(parameter);
		} catch (EdgeServiceFault exception) {
			logger.error("queryArchivingNodeStatusReport()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("queryArchivingNodeStatusReport()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Archiving detail rows as an array, in the order the service returns them.
	 */
	@Override
	public ArchivingNodeStatusDetail[] queryArchivingNodeStatusDetail(
			ReportParameter parameter) throws ClientException {
		try {
			return getReportService().queryArchivingNodeStatusDetail(parameter);
		} catch (EdgeServiceFault exception) {
			logger.error("queryArchivingNodeStatusDetail()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("queryArchivingNodeStatusDetail()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Node list for one archiving status and day index. It returns a plain array, not a paged
	 * result, so the client receives every matching node at once.
	 */
	@Override
	public ArchivingNodeInfo[] queryArchivingNodeInfo(ReportParameter parameter, JSStatusExtention statusExtension, int dayIndex) throws ClientException {
		try {
			return getReportService().queryArchivingNodeInfo(parameter, statusExtension, dayIndex);
		} catch (EdgeServiceFault exception) {
			logger.error("queryArchivingNodeInfo()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("queryArchivingNodeInfo()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Paged alert list; the log label says queryAlertReportList, so search for that text when
	 * tracing failures of this method.
	 */
	@Override
    public PagingLoadResult<AlertReportModel> getAlertReportList(ReportCommonPagingConfig pageConfig,
            AlertReportParameter parameter) throws ClientException {
        try {
        	ReportCommonPagingResult<AlertReportModel> result = getReportService().getAlertReportList(pageConfig, parameter);
            if (result.getData() == null) {
                result.setData(new ArrayList<AlertReportModel>());
            }
            return new PagingLoadResultBean<AlertReportModel>(result.getData(), result.getTotalCount(), result.getStartIndex());
        } catch (EdgeServiceFault exception) {
            logger.error("queryAlertReportList()", exception);
            throw proccessServiceException(exception);
        } catch (Exception e) {
            logger.error("queryAlertReportList()", e);
            throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
        }
    }
	
	/**
	 * Forwards the alert ID and returns nothing; a missing ID is handled in the service.
	 */
	@Override
    public void setAcknowledgeToInvisible(int id) throws ClientException {
        
        try {
            getReportService().setAcknowledgeToInvisible(id);
            
        } catch (EdgeServiceFault exception) {
            logger.error("setAcknowledgeToInvisible()", exception);
            throw proccessServiceException(exception);
        } catch (Exception e) {
            logger.error("setAcknowledgeToInvisible()", e);
            throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
        }
    }
	
	/**
	 * Data distribution summary per media type, returned as the service builds it.
	 */
	@Override
	public List<DataDistributionOnMedia> getDataDistributionOnMediaStatus(ReportParameter parameter) throws ClientException {
		try {
			return getReportService().getDataDistributionOnMediaStatus(parameter);
		} catch (EdgeServiceFault exception) {
			logger.error("getDataDistributionOnMediaStatus()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("getDataDistributionOnMediaStatus()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Paged server list for one device type from the distribution chart; the device type and
	 * filter go to the service unchanged before the usual page conversion.
	 */
	@Override
	public PagingLoadResult<DataDistributionStatusNode> getDataDistributionServerListOnDevice(ReportCommonPagingConfig pagingConfig, DeviceTypeOnMedia deviceType, ReportParameter parameter) throws ClientException {
		try {
			ReportCommonPagingResult<DataDistributionStatusNode> result = getReportService().getDataDistributionServerListOnDevice(pagingConfig, deviceType, parameter);
			if (result.getData() == null) {
                result.setData(new ArrayList<DataDistributionStatusNode>());
            }
            return new PagingLoadResultBean<DataDistributionStatusNode>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault exception) {
			logger.error("getDataDistributionServerListOnDevice()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("getDataDistributionServerListOnDevice()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Forwards all connection fields to the service, which returns the database configuration as a
	 * DBConfigInfo; port and credentials are not checked here.
	 */
	@Override
	public DBConfigInfo getCmDatabaseConfiguration(String host, int port, String protocol, String domain, String userName, String password) throws ClientException {
		try {
			return getReportService().getCmDatabaseConfiguration(host, port, protocol, domain, userName, password);
		} catch (EdgeServiceFault exception) {
			logger.error("getCmDatabaseConfiguration()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("getCmDatabaseConfiguration()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Application trend points with a forecast length; the AppTrendData object is returned as-is.
	 */
	@Override
	public AppTrendData getAppDataPoints(ReportParameter parameter, int forecastDays)
			throws ClientException {
		try {
			return getReportService().getAppDataPoints(parameter, forecastDays);
		} catch (EdgeServiceFault e) {
			logger.error("getAppDataPoints()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getAppDataPoints()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Per-node application points for an ApplicationDetails row, a date range and a forecast
	 * length, all forwarded in the same order.
	 */
	@Override
	public List<AppDataPoint> getNodeAppDataPoints(
			ApplicationDetails parameter, Date startDate, Date endDate, int forecastDays)
			throws ClientException {
		try {
			return getReportService().getNodeAppDataPoints(parameter, startDate, endDate, forecastDays);
		} catch (EdgeServiceFault e) {
			logger.error("getNodeAppDataPoints()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeAppDataPoints()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	

	/**
	 * Aggregate backup-size trend chart; the log label differs from the method name, reading
	 * getBackupSizeTrendDataPoints.
	 */
	@Override
	public BackupSizeTrendData getBackupSizeTrendChartData(ReportParameter parameter, int forecastDays) throws ClientException {
		try {
			return getReportService().getBackupSizeTrendChartData(parameter, forecastDays);
		} catch (EdgeServiceFault e) {
			logger.error("getBackupSizeTrendDataPoints()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getBackupSizeTrendDataPoints()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Per-node backup-size points for a BackupSizeDetail row from getBackupSizeDetails; failures
	 * are logged as getNodeBackupSizeDataPoints.
	 */
	@Override
	public List<AppDataPoint> getBackupSizeTrendChartDataForOneNode(BackupSizeDetail node, Date startDate,
			Date endDate, int forecastDays) throws ClientException {
		try {
			return getReportService().getBackupSizeTrendChartDataForOneNode(node, startDate, endDate, forecastDays);
		} catch (EdgeServiceFault e) {
			logger.error("getNodeBackupSizeDataPoints()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeBackupSizeDataPoints()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Network trend entry, forwarded like the CPU and memory entries.
	 */
	@Override
	public NetworkUtilizationDataEntry getNetworkUtilizationDataTrendEntry(ReportParameter parameter) throws ClientException {
		try {
			return getReportService().getNetworkUtilizationDataTrendEntry(parameter);
		} catch (EdgeServiceFault e) {
			logger.error("getNetworkUtilizationDataTrendEntry()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNetworkUtilizationDataTrendEntry()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Network series for the date range, passed through unchanged.
	 */
	@Override
	public List<NetworkUtilizationData> getNetworkUtilizationData(
			ReportParameter parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getNetworkUtilizationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getNetworkUtilizationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNetworkUtilizationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Paged network drill-in for the clicked date, with its own typed paging result and the usual
	 * null-to-empty step.
	 */
	@Override
	public PagingLoadResult<NetworkUtilizationDetails> getNetworkUtilizationDetails(
			NetworkUtilizationPagingConfig pagingConfig,
			ReportParameter parameter, Date clickedDate)
			throws ClientException {
		try {
			NetworkUtilizationDetailPagingResult result = getReportService().getNetworkUtilizationDetails(pagingConfig, parameter, clickedDate);
			if (result.getData() == null) {
                result.setData(new ArrayList<NetworkUtilizationDetails>());
            }
            return new PagingLoadResultBean<NetworkUtilizationDetails>(result.getData(), result.getTotalCount(), result.getStartIndex());

		} catch (EdgeServiceFault e) {
			logger.error("getNetworkUtilizationDetails()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNetworkUtilizationDetails()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Per-node network series for a NetworkUtilizationDetails row and a date range.
	 */
	@Override
	public List<NetworkUtilizationData> getNodeNetworkUtilizationData(NetworkUtilizationDetails parameter, Date startDate, Date endDate)
			throws ClientException {
		try {
			return getReportService().getNodeNetworkUtilizationData(parameter, startDate, endDate);
		} catch (EdgeServiceFault e) {
			logger.error("getNodeNetworkUtilizationData()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getNodeNetworkUtilizationData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Returns the string the service produces for a PDF export of the given report data; the
	 * client uses that value to reach the output.
	 */
	@Override
	public String exportPDFReport(ReportData reportData) throws ClientException {
		try {
			return getReportService().exportPDFReport(reportData);
		}catch (EdgeServiceFault exception) {
		    logger.error("exportPDFReport()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("exportPDFReport()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Capacity summary for the filter, returned without changes.
	 */
	@Override
	public ManagedCapacityData getManagedCapacityData(
			ReportParameter filter) throws ClientException {
		try {
			return getReportService().getManagedCapacityData(filter);
		} catch (EdgeServiceFault exception) {
			logger.error("getManagedCapacityData()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("getManagedCapacityData()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Paged per-node capacity rows; failures are logged as getManagedCapacityDataByPaging.
	 */
	@Override
	public PagingLoadResult<ManagedCapacityNodeData> getManagedCapacityNodeDataByPaging(ReportCommonPagingConfig pagingConfig, ReportParameter filter) throws ClientException {
		try {
			ReportCommonPagingResult<ManagedCapacityNodeData> result = getReportService().getManagedCapacityNodeDataByPaging(pagingConfig, filter);
			if (result.getData() == null) {
                result.setData(new ArrayList<ManagedCapacityNodeData>());
            }
            return new PagingLoadResultBean<ManagedCapacityNodeData>(result.getData(), result.getTotalCount(), result.getStartIndex());
		} catch (EdgeServiceFault e) {
			logger.error("getManagedCapacityDataByPaging()", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("getManagedCapacityDataByPaging()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * HTML export, mirroring exportPDFReport: one string comes back from the service and is
	 * returned unchanged.
	 */
	@Override
	public String exportHTMLReport(ReportData reportData)
			throws ClientException {
		try {
			return getReportService().exportHTMLReport(reportData);
		}catch (EdgeServiceFault exception) {
		    logger.error("exportHTMLReport()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("exportHTMLReport()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * RPS job chart for the filter. The log text here is a sentence rather than a method label, so
	 * search for it when tracing this call.
	 */
	@Override
	public RPSJobChartData getRPSJobChartData(RPSJobFilter filter) throws ClientException {
		try {
			return getReportService().getRPSJobChartData(filter);
		} catch (EdgeServiceFault e) {
			logger.error("failed query RPS Job Chart Data.", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("failed query RPS Job Chart Data", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * RPS job detail for the same filter type as the chart, so a selection on the chart can be
	 * reused to fetch its detail.
	 */
	@Override
	public RPSJobDetailData getRPSJobDetail(RPSJobFilter filter) throws ClientException {
		try {
			return getReportService().getRPSJobDetail(filter);
		} catch (EdgeServiceFault e) {
			logger.error("failed query RPS Job Status Detail", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("failed query RPS Job Status Detail", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

	/**
	 * Takes no arguments and returns the service's full RPS list unchanged.
	 */
	@Override
	public List<RPSFullInfoBean> getRPSInfoList() throws ClientException {
		try {
			return getReportService().getRPSInfoList();
		} catch (EdgeServiceFault e) {
			logger.error("failed query RPS and node information", e);
			throw proccessServiceException(e);
		} catch (Exception e) {
			logger.error("failed query RPS and node information", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * CSV export, the third format alongside the PDF and HTML exports.
	 */
	@Override
	public String exportCSVReport(ReportData reportData) throws ClientException {
		try {
			return getReportService().exportCSVReport(reportData);
		}catch (EdgeServiceFault exception) {
		    logger.error("exportCSVReport()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("exportCSVReport()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}
	
	/**
	 * Builds the print payload on this side: the main HTML comes from the service, while the image
	 * file name and title are worked out locally from the same ReportData.
	 */
	@Override
	public ReportPrintInfo getReportPrintHtml(ReportData reportData) throws ClientException {
		try {
			String html = getReportService().getPrintHtml(reportData);
			ReportPrintInfo reportPrintInfo = new ReportPrintInfo();
			reportPrintInfo.setMainHtml(html);
			// Uses the report-contract CommonUtil, not the base CommonUtil imported above, so the
			// fully qualified name is needed to tell them apart.
			reportPrintInfo.setImgName(com.ca.arcserve.edge.app.report.webservice.contract.util.CommonUtil.getImageFileName(reportData));
			// The title comes only from the first report item; with an empty list no title is set,
			// and a null list throws a NullPointerException, which the generic catch reports as
			// Common_Service_General.
			if (reportData.getReportList().size() > 0) {
				ReportItem reportItem = reportData.getReportList().get(0);
				reportPrintInfo.setReport_title(reportItem.getTitle());
			}
			return reportPrintInfo;
		}catch (EdgeServiceFault exception) {
		    logger.error("getReportPrintHtml()", exception);
			throw proccessServiceException(exception);
		} catch (Exception e) {
			logger.error("getReportPrintHtml()", e);
			throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
		}
	}

    /**
     * Goes through the base IEdgeService instead of the dashboard service.
     */
    @Override
    public void resyncRecoveryPointSummaryInfo() throws ClientException {
        try {
            getEdgeBaseService().resyncRecoveryPointSummaryInfo();
        } catch (EdgeServiceFault e) {
            logger.error("resyncRecoveryPointSummaryInfo()", e);
            throw generateExceptionFromUI(EdgeServiceErrorCode.Common_Service_General);
        }
    }
}
