/*
 * Declares the asynchronous calls a GWT dashboard client makes to fetch report data, send mail,
 * export or print reports and read database settings. Every method returns void at once, and its
 * result or failure arrives later through the AsyncCallback passed as the last argument, so work
 * continues in onSuccess or onFailure. Most queries take a ReportParameter as their filter. Paged
 * queries take a paging config and answer with a GXT PagingLoadResult holding one page plus offset
 * and total length. The CPU, memory, network and application groups share one shape: a trend
 * entry, range data, paged details for one date, then per-node data from a detail row.
 */
package com.ca.arcserve.edge.app.report.ui.client;

import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.webservice.contract.configuration.DBConfigInfo;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppDataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppTrendData;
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
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDataEntry;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSFullInfoBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobDetailData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobsLogRecord;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportPrintInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeDrillinData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeTrendChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.Date;
import java.util.List;

/**
 * No call order is enforced; each request stands alone, and responses to several outstanding
 * requests may reach their callbacks in any order.
 */
public abstract interface DashboardServiceAsync
{
  /**
   * Completes with a Void callback, so onSuccess receives null and only onFailure carries
   * information about a send problem.
   */
  public abstract void sendEmail(ReportEmailInfo emailInfo, EmailServerSetting serverSetting, AsyncCallback<Void> callback);

  /**
   * Returns one BackupStatusDetail for the filter, while the next method returns an array for the
   * same ReportParameter input.
   */
  public abstract void queryBackupStatusReport(ReportParameter parameter, AsyncCallback<BackupStatusDetail> callback);

  /**
   * The whole array comes back in one response, with no paging config involved.
   */
  public abstract void queryBackupStatusDetail(ReportParameter parameter, AsyncCallback<BackupStatusDetail[]> callback);

  /**
   * Paged node list where pagingConfig picks the page and status plus the plain int type narrow
   * the set; no range check on type happens here.
   */
  public abstract void queryNodeListForBackupStatus(ReportCommonPagingConfig pagingConfig, ReportParameter parameter, JSStatusExtention status, int type, AsyncCallback<PagingLoadResult<BackupStatusNodeInfo>> callback);

  /**
   * Takes a bare int id and answers with the whole list, unpaged.
   */
  public abstract void getBranchSites(int id, AsyncCallback<List<BranchInfo>> callback);

  /**
   * First step of the application drill-down, before range data and per-date details are
   * requested.
   */
  public abstract void getApplicationDataTrendEntry(ReportParameter parameter, AsyncCallback<ApplicationDataEntry> callback);

  /**
   * startDate and endDate are passed as given; nothing on this side checks that start precedes
   * end.
   */
  public abstract void getApplicationData(ReportParameter parameter, Date startDate, Date endDate, AsyncCallback<List<ApplicationData>> callback);

  /**
   * Details for one date, limited to the given appTypes; the ApplicationDetails rows it pages out
   * are the input of getNodeApplicationData and getNodeAppDataPoints.
   */
  public abstract void getApplicationDetails(AppTrendPagingConfig pagingConfig, ReportParameter parameter, Date date, List<ApplicationType> appTypes, AsyncCallback<PagingLoadResult<ApplicationDetails>> callback);

  /**
   * Narrows the range query to the node described by a row from getApplicationDetails.
   */
  public abstract void getNodeApplicationData(ApplicationDetails details, Date startDate, Date endDate, AsyncCallback<List<ApplicationData>> callback);

  /**
   * Uses the same plain int type selector as the other chart calls, but returns one AppTrendData
   * object rather than a list.
   */
  public abstract void getAppDataPoints(ReportParameter parameter, int type, AsyncCallback<AppTrendData> callback);

  public abstract void getNodeAppDataPoints(ApplicationDetails details, Date startDate, Date endDate, int type, AsyncCallback<List<AppDataPoint>> callback);

  /**
   * CPU drill-down mirrors the application one: entry, range data, paged details for a date, then
   * per-node range data from a details row.
   */
  public abstract void getCpuUtilizationDataTrendEntry(ReportParameter parameter, AsyncCallback<CpuUtilizationDataEntry> callback);

  public abstract void getCpuUtilizationData(ReportParameter parameter, Date startDate, Date endDate, AsyncCallback<List<CpuUtilizationData>> callback);

  /**
   * Declares CpuUtilizationTrendPagingConfig as its paging type, unlike the
   * ReportCommonPagingConfig taken by most paged calls.
   */
  public abstract void getCpuUtilizationDetails(CpuUtilizationTrendPagingConfig pagingConfig, ReportParameter parameter, Date date, AsyncCallback<PagingLoadResult<CpuUtilizationDetails>> callback);

  /**
   * Expects a CpuUtilizationDetails row as produced by getCpuUtilizationDetails.
   */
  public abstract void getNodeCpuUtilizationData(CpuUtilizationDetails details, Date startDate, Date endDate, AsyncCallback<List<CpuUtilizationData>> callback);

  /**
   * Memory follows the same four-step shape as CPU, with its own MemUtilizationTrendPagingConfig.
   */
  public abstract void getMemUtilizationDataTrendEntry(ReportParameter parameter, AsyncCallback<MemUtilizationDataEntry> callback);

  public abstract void getMemUtilizationData(ReportParameter parameter, Date startDate, Date endDate, AsyncCallback<List<MemUtilizationData>> callback);

  public abstract void getMemUtilizationDetails(MemUtilizationTrendPagingConfig pagingConfig, ReportParameter parameter, Date date, AsyncCallback<PagingLoadResult<MemUtilizationDetails>> callback);

  public abstract void getNodeMemUtilizationData(MemUtilizationDetails details, Date startDate, Date endDate, AsyncCallback<List<MemUtilizationData>> callback);

  /**
   * Volume drill-in is keyed by a volume string and one date and answers paged, yet takes no
   * paging config argument.
   */
  public abstract void getVolumeDrillinData(String volume, ReportParameter parameter, Date date, AsyncCallback<PagingLoadResult<VolumeDrillinData>> callback);

  /**
   * Chart data for one volume; the refresh variant below adds a server string to the same inputs.
   */
  public abstract void getVolumeTrendChartData(String volume, ReportParameter parameter, int type, AsyncCallback<VolumeTrendChartData> callback);

  /**
   * Returns the same VolumeTrendChartData type as getVolumeTrendChartData, so one callback type
   * serves both.
   */
  public abstract void refreshVolumeTrendChartData(String volume, ReportParameter parameter, String server, int type, AsyncCallback<VolumeTrendChartData> callback);

  /**
   * Takes only the callback; the node groups come back as one unpaged list.
   */
  public abstract void getNodeGroups(AsyncCallback<List<ReportNodeGroup>> callback);

  /**
   * The most-recent backup pair filters with VirtualizationBackupFilter instead of
   * ReportParameter: a summary object here, then a paged drill-in.
   */
  public abstract void queryMostRecentBackupStatusSummary(VirtualizationBackupFilter filter, AsyncCallback<BackupStatusDetail> callback);

  /**
   * Takes the same status and int type selectors as queryNodeListForBackupStatus but pages
   * VirtualizationBackupBean rows.
   */
  public abstract void queryMostRecentBackupStatusDrillin(ReportCommonPagingConfig pagingConfig, VirtualizationBackupFilter filter, JSStatusExtention status, int type, AsyncCallback<PagingLoadResult<VirtualizationBackupBean>> callback);

  /**
   * Paged backup-size rows for one date and one BackupSizeAppType; each BackupSizeDetail row is
   * the input of getBackupSizeTrendChartDataForOneNode.
   */
  public abstract void getBackupSizeDetails(ReportCommonPagingConfig pagingConfig, ReportParameter parameter, Date date, BackupSizeAppType appType, AsyncCallback<PagingLoadResult<BackupSizeDetail>> callback);

  public abstract void getBackupSizeTrendChartData(ReportParameter parameter, int type, AsyncCallback<BackupSizeTrendData> callback);

  /**
   * Per-node trend over a date range, returned as plain AppDataPoint values like
   * getNodeAppDataPoints.
   */
  public abstract void getBackupSizeTrendChartDataForOneNode(BackupSizeDetail detail, Date startDate, Date endDate, int type, AsyncCallback<List<AppDataPoint>> callback);

  /**
   * Archiving mirrors the backup-status pair: one summary object, then a detail array.
   */
  public abstract void queryArchivingNodeStatusReport(ReportParameter parameter, AsyncCallback<ArchivingNodeStatusReport> callback);

  public abstract void queryArchivingNodeStatusDetail(ReportParameter parameter, AsyncCallback<ArchivingNodeStatusDetail[]> callback);

  /**
   * Unlike the backup node list, this node query is unpaged and returns the whole array in one
   * response.
   */
  public abstract void queryArchivingNodeInfo(ReportParameter parameter, JSStatusExtention status, int type, AsyncCallback<ArchivingNodeInfo[]> callback);

  /**
   * Paged and filtered by AlertReportParameter rather than ReportParameter.
   */
  public abstract void getAlertReportList(ReportCommonPagingConfig pagingConfig, AlertReportParameter parameter, AsyncCallback<PagingLoadResult<AlertReportModel>> callback);

  /**
   * Identifies its target by int id only; the outcome is signalled solely by which callback method
   * runs.
   */
  public abstract void setAcknowledgeToInvisible(int id, AsyncCallback<Void> callback);

  public abstract void getDataDistributionOnMediaStatus(ReportParameter parameter, AsyncCallback<List<DataDistributionOnMedia>> callback);

  /**
   * Paged server list narrowed by a DeviceTypeOnMedia in addition to the usual filter.
   */
  public abstract void getDataDistributionServerListOnDevice(ReportCommonPagingConfig pagingConfig, DeviceTypeOnMedia deviceType, ReportParameter parameter, AsyncCallback<PagingLoadResult<DataDistributionStatusNode>> callback);

  /**
   * Paged per-node rows; getManagedCapacityData returns one aggregate object for the same
   * ReportParameter.
   */
  public abstract void getManagedCapacityNodeDataByPaging(ReportCommonPagingConfig pagingConfig, ReportParameter parameter, AsyncCallback<PagingLoadResult<ManagedCapacityNodeData>> callback);

  /**
   * Besides failures delivered to onFailure, this declaration throws the checked ClientException,
   * so each call site must catch or declare it.
   */
  public abstract void getCmDatabaseConfiguration(String server, int port, String instance, String database, String userName, String password, AsyncCallback<DBConfigInfo> callback)
    throws ClientException;

  /**
   * Network repeats the CPU and memory four-step shape with NetworkUtilizationPagingConfig as its
   * paging type.
   */
  public abstract void getNetworkUtilizationDataTrendEntry(ReportParameter parameter, AsyncCallback<NetworkUtilizationDataEntry> callback);

  public abstract void getNetworkUtilizationData(ReportParameter parameter, Date startDate, Date endDate, AsyncCallback<List<NetworkUtilizationData>> callback);

  public abstract void getNetworkUtilizationDetails(NetworkUtilizationPagingConfig pagingConfig, ReportParameter parameter, Date date, AsyncCallback<PagingLoadResult<NetworkUtilizationDetails>> callback);

  public abstract void getNodeNetworkUtilizationData(NetworkUtilizationDetails details, Date startDate, Date endDate, AsyncCallback<List<NetworkUtilizationData>> callback);

  public abstract void getManagedCapacityData(ReportParameter parameter, AsyncCallback<ManagedCapacityData> callback);

  /**
   * The three exports share one signature, ReportData in and a String out, so one callback type
   * fits all three.
   */
  public abstract void exportPDFReport(ReportData reportData, AsyncCallback<String> callback);

  public abstract void exportHTMLReport(ReportData reportData, AsyncCallback<String> callback);

  public abstract void exportCSVReport(ReportData reportData, AsyncCallback<String> callback);

  /**
   * Print answers with a ReportPrintInfo object rather than the String the exports return.
   */
  public abstract void getReportPrintHtml(ReportData reportData, AsyncCallback<ReportPrintInfo> callback);

  /**
   * Chart and detail queries take the same RPSJobFilter type, so one filter instance can drive
   * both.
   */
  public abstract void getRPSJobChartData(RPSJobFilter filter, AsyncCallback<RPSJobChartData> callback);

  public abstract void getRPSJobDetail(RPSJobFilter filter, AsyncCallback<RPSJobDetailData> callback);

  public abstract void getRPSInfoList(AsyncCallback<List<RPSFullInfoBean>> callback);

  /**
   * The parameter comes before the paging config here, the reverse of the other paged queries.
   */
  public abstract void queryReportJobLogs(ReportNodeLogParameter parameter, ReportCommonPagingConfig pagingConfig, AsyncCallback<PagingLoadResult<ReportJobsLogRecord>> callback);

  /**
   * Takes no input and returns Void; only success or failure reaches the caller.
   */
  public abstract void resyncRecoveryPointSummaryInfo(AsyncCallback<Void> callback);
}
