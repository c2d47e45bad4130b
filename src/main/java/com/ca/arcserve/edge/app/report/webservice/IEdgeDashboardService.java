/*
 * Declares the report operations the dashboard calls: each takes filter objects and returns chart
 * data, summaries or a page of rows, and each can fail with EdgeServiceFault. Several reports
 * follow one call order. First comes a trend entry or summary built from a ReportParameter, then
 * data for a start and end date. Next is a paged drill-in for the date clicked on the chart, and
 * last one node's series for a date range, described by a details object. Paged calls take a
 * paging config and return a paging result for it.
 */
package com.ca.arcserve.edge.app.report.webservice;

import com.ca.arcserve.edge.app.base.webservice.contract.configuration.DBConfigInfo;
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
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobsLogRecord;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeDrillinData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeTrendChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;

import java.util.Date;
import java.util.List;

/**
 * The console's report web service, which runs on the management server: the report data the
 * dashboard's servlets forward their calls to.
 */
public interface IEdgeDashboardService {
	/**
	 * Returns nothing, so a failure shows up only as EdgeServiceFault; the folder is passed as a
	 * plain String beside the e-mail info.
	 */
	void sendEmail(ReportEmailInfo emailInfo, String reportFileFolder) throws EdgeServiceFault;

	/**
	 * The node parameter picks which job logs to list, and the common paging config picks which
	 * page of ReportJobsLogRecord rows comes back.
	 */
	ReportCommonPagingResult<ReportJobsLogRecord> queryReportJobLogs(ReportNodeLogParameter parameter, ReportCommonPagingConfig config) throws EdgeServiceFault;

	BackupStatusDetail queryBackupStatusReport(ReportParameter parameter) throws EdgeServiceFault;

	/**
	 * Returns an array of the same BackupStatusDetail type that queryBackupStatusReport returns on
	 * its own, built from the same ReportParameter.
	 */
	BackupStatusDetail[] queryBackupStatusDetail(ReportParameter parameter) throws EdgeServiceFault;

	/**
	 * The drill-in for one chart point: statusExtension picks the status and dayIndex picks the
	 * day, beside the same ReportParameter, and the page holds BackupStatusNodeInfo rows.
	 */
	ReportCommonPagingResult<BackupStatusNodeInfo> queryNodeListForBackupStatus(ReportCommonPagingConfig pagingConfig, ReportParameter parameter, JSStatusExtention statusExtension, int dayIndex) throws EdgeServiceFault;

	/**
	 * The application report's data between startDate and endDate; getApplicationDataTrendEntry
	 * takes the same parameter without any dates.
	 */
	List<ApplicationData> getApplicationData(ReportParameter parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	ApplicationDataEntry getApplicationDataTrendEntry(ReportParameter parameter) throws EdgeServiceFault;

	/**
	 * The drill-in for a clicked date, narrowed to the listed application types, returns its own
	 * paging result type rather than ReportCommonPagingResult.
	 */
	AppTrendDetailPagingResult getApplicationDetails(AppTrendPagingConfig pagingConfig, ReportParameter parameter, Date clickDate, List<ApplicationType> appType) throws EdgeServiceFault;

	/**
	 * Takes a plain int group ID rather than a ReportNodeGroup object.
	 */
	List<BranchInfo> getBranchSites(int groupID) throws EdgeServiceFault;

	/**
	 * One node's application data, described by an ApplicationDetails object in place of a
	 * ReportParameter.
	 */
	List<ApplicationData> getNodeApplicationData(ApplicationDetails parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	/**
	 * CPU utilization uses the same four calls as the application report: trend entry, data for a
	 * date range, paged details for a clicked date, then one node's data for a range.
	 */
	CpuUtilizationDataEntry getCpuUtilizationDataTrendEntry(ReportParameter parameter) throws EdgeServiceFault;

	List<CpuUtilizationData> getCpuUtilizationData(ReportParameter parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	CpuUtilizationTrendDetailPagingResult getCpuUtilizationDetails(CpuUtilizationTrendPagingConfig pagingConfig, ReportParameter parameter, Date clickedDate) throws EdgeServiceFault;

	List<CpuUtilizationData> getNodeCpuUtilizationData(CpuUtilizationDetails parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	/**
	 * Memory utilization repeats the CPU calls one for one, each with its own entry, data, paging
	 * and details types.
	 */
	MemUtilizationDataEntry getMemUtilizationDataTrendEntry(ReportParameter parameter) throws EdgeServiceFault;

	List<MemUtilizationData> getMemUtilizationData(ReportParameter parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	MemUtilizationTrendDetailPagingResult getMemUtilizationDetails(MemUtilizationTrendPagingConfig pagingConfig, ReportParameter parameter, Date clickedDate) throws EdgeServiceFault;

	List<MemUtilizationData> getNodeMemUtilizationData(MemUtilizationDetails parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	/**
	 * idList comes as a single String, not a list; the result is one page of drill-in rows for the
	 * clicked date.
	 */
	ReportCommonPagingResult<VolumeDrillinData> getVolumeDrillinData(String idList, ReportParameter parameter, Date clickDate) throws EdgeServiceFault;

	/**
	 * Takes the same idList and parameter as the volume drill-in, plus a forecast day count.
	 */
	VolumeTrendChartData getVolumeTrendChartData(String idList, ReportParameter parameter, int forecastDays) throws EdgeServiceFault;

	/**
	 * Adds checkedDrillinItems, also one String, to the arguments of getVolumeTrendChartData and
	 * returns the same chart type.
	 */
	VolumeTrendChartData refreshVolumeTrendChartData(String idList, ReportParameter parameter, String checkedDrillinItems, int forecastDays) throws EdgeServiceFault;

	/**
	 * Takes a VirtualizationBackupFilter in place of a ReportParameter, yet returns the same
	 * BackupStatusDetail type as queryBackupStatusReport.
	 */
	BackupStatusDetail queryMostRecentBackupStatusSummary(VirtualizationBackupFilter filter) throws EdgeServiceFault;

	/**
	 * Mirrors queryNodeListForBackupStatus, with a selected status and day index picking the
	 * drill-in and VirtualizationBackupBean as the row type.
	 */
	ReportCommonPagingResult<VirtualizationBackupBean> queryMostRecentBackupStatusDrillin(ReportCommonPagingConfig pagingConfig, VirtualizationBackupFilter filter, JSStatusExtention selectedStatus, int selectedDayIndex) throws EdgeServiceFault;

	/**
	 * Takes no arguments and returns the ReportNodeGroup type that DashBoardReportFilterData keeps
	 * as its group filter.
	 */
	List<ReportNodeGroup> getNodeGroupsForReport() throws EdgeServiceFault;

	/**
	 * Paged backup size rows for the clicked date, narrowed by one BackupSizeAppType.
	 */
	ReportCommonPagingResult<BackupSizeDetail> getBackupSizeDetails(ReportCommonPagingConfig pagingConfig, ReportParameter parameter, Date clickDate, BackupSizeAppType appType) throws EdgeServiceFault;

	ArchivingNodeStatusReport queryArchivingNodeStatusReport(ReportParameter parameter) throws EdgeServiceFault;

	ArchivingNodeStatusDetail[] queryArchivingNodeStatusDetail(ReportParameter parameter) throws EdgeServiceFault;

	/**
	 * Archiving uses the same calls as backup status: a summary, an array of details, then node
	 * info for a status and day index. The node info comes back as a plain array, not as a page.
	 */
	ArchivingNodeInfo[] queryArchivingNodeInfo(ReportParameter parameter, JSStatusExtention statusExtension, int dayIndex) throws EdgeServiceFault;

	/**
	 * Alerts take their own AlertReportParameter rather than a ReportParameter.
	 */
	ReportCommonPagingResult<AlertReportModel> getAlertReportList(ReportCommonPagingConfig pageConfig, AlertReportParameter parameter) throws EdgeServiceFault;

	/**
	 * Takes one int id and returns nothing.
	 */
	void setAcknowledgeToInvisible(int id) throws EdgeServiceFault;

	List<DataDistributionOnMedia> getDataDistributionOnMediaStatus(ReportParameter parameter) throws EdgeServiceFault;

	/**
	 * The server list is paged and narrowed by a DeviceTypeOnMedia, alongside the same
	 * ReportParameter that getDataDistributionOnMediaStatus takes.
	 */
	ReportCommonPagingResult<DataDistributionStatusNode> getDataDistributionServerListOnDevice(ReportCommonPagingConfig pagingConfig, DeviceTypeOnMedia deviceType, ReportParameter parameter) throws EdgeServiceFault;

	/**
	 * Takes the host, protocol, domain and account values as plain Strings, the password among
	 * them, plus an int port, and returns a DBConfigInfo.
	 */
	DBConfigInfo getCmDatabaseConfiguration(String host, int port, String protocol, String domain, String userName, String password) throws EdgeServiceFault;

	/**
	 * The forecast versions of the application data: this call adds forecastDays to the report
	 * parameter, and getNodeAppDataPoints adds it to one node's date range.
	 */
	AppTrendData getAppDataPoints(ReportParameter parameter, int forecastDays) throws EdgeServiceFault;

	List<AppDataPoint> getNodeAppDataPoints(ApplicationDetails parameter, Date startDate, Date endDate, int forecastDays) throws EdgeServiceFault;

	BackupSizeTrendData getBackupSizeTrendChartData(ReportParameter parameter, int forecastDays) throws EdgeServiceFault;

	/**
	 * Takes a BackupSizeDetail, the row type that getBackupSizeDetails pages, and returns the same
	 * AppDataPoint list as getNodeAppDataPoints.
	 */
	List<AppDataPoint> getBackupSizeTrendChartDataForOneNode(BackupSizeDetail node, Date startDate, Date endDate, int forecastDays) throws EdgeServiceFault;

	/**
	 * Network utilization repeats the CPU and memory set: trend entry, data for a range, paged
	 * details for a clicked date, and one node's data.
	 */
	NetworkUtilizationDataEntry getNetworkUtilizationDataTrendEntry(ReportParameter parameter) throws EdgeServiceFault;

	List<NetworkUtilizationData> getNetworkUtilizationData(ReportParameter parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	NetworkUtilizationDetailPagingResult getNetworkUtilizationDetails(NetworkUtilizationPagingConfig pagingConfig, ReportParameter parameter, Date clickedDate) throws EdgeServiceFault;

	List<NetworkUtilizationData> getNodeNetworkUtilizationData(NetworkUtilizationDetails parameter, Date startDate, Date endDate) throws EdgeServiceFault;

	/**
	 * This export, and the HTML, CSV and print calls below it, all take one ReportData and return
	 * a String.
	 */
	String exportPDFReport(ReportData reportData) throws EdgeServiceFault;

	ManagedCapacityData getManagedCapacityData(ReportParameter filter) throws EdgeServiceFault;

	/**
	 * Pairs with getManagedCapacityData: the same ReportParameter, here named filter, now gives a
	 * page of per-node rows.
	 */
	ReportCommonPagingResult<ManagedCapacityNodeData> getManagedCapacityNodeDataByPaging(ReportCommonPagingConfig pagingConfig, ReportParameter filter) throws EdgeServiceFault;

	String exportHTMLReport(ReportData reportData) throws EdgeServiceFault;

	/**
	 * The chart call and the detail call share one RPSJobFilter type.
	 */
	RPSJobChartData getRPSJobChartData(RPSJobFilter filter) throws EdgeServiceFault;

	RPSJobDetailData getRPSJobDetail(RPSJobFilter filter) throws EdgeServiceFault;

	/**
	 * Takes no arguments and returns the full list, with no paging.
	 */
	List<RPSFullInfoBean> getRPSInfoList() throws EdgeServiceFault;

	String exportCSVReport(ReportData reportData) throws EdgeServiceFault;

	/**
	 * Takes the same ReportData input as the exports and returns the result as a String.
	 */
	String getPrintHtml(ReportData reportData) throws EdgeServiceFault;
}
