/*
 * Declares the GWT RPC contract for the reporting dashboard, served at "service/dashboard"
 * relative to the module base URL. Callers use the DashboardServiceAsync proxy created in
 * ComponentDashboard, whose methods take a trailing AsyncCallback and return at once. Every method
 * declares ClientException, which GWT RPC serializes and delivers to the callback's onFailure.
 * Several report areas repeat one shape: a trend entry per ReportParameter, a list over a date
 * range, a GXT PagingLoadResult page for one date, and a per-node list for one detail row.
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
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.Date;
import java.util.List;

/**
 * Any added, removed or changed method must be mirrored in DashboardServiceAsync with an
 * AsyncCallback as the last parameter. All parameter and return types must be GWT-serializable, or
 * the GWT compile or the call fails.
 */
@RemoteServiceRelativePath("service/dashboard")
public interface DashboardService extends RemoteService {

  /**
   * Returns nothing, so the async onSuccess receives null. The report content travels as
   * ReportEmailInfo under the name printInfo, and the mail server settings are sent with each
   * call.
   */
  void sendEmail(ReportEmailInfo printInfo, EmailServerSetting emailc) throws ClientException;

  /**
   * Takes the same ReportParameter as queryBackupStatusDetail; this one returns one
   * BackupStatusDetail and the other returns an array of them.
   */
  BackupStatusDetail queryBackupStatusReport(ReportParameter parameter) throws ClientException;

  BackupStatusDetail[] queryBackupStatusDetail(ReportParameter parameter) throws ClientException;

  /**
   * Returns one page of BackupStatusNodeInfo; jsStatusExtention and numEntries are sent as given
   * alongside the paging config.
   */
  PagingLoadResult<BackupStatusNodeInfo> queryNodeListForBackupStatus(ReportCommonPagingConfig config, ReportParameter parameter, JSStatusExtention jsStatusExtention, int numEntries)
	  throws ClientException;

  /**
   * branchType is an int id, not the enum; DashboardContext passes GlobalBranchType.ALL.getId()
   * during both init and reload.
   */
  List<BranchInfo> getBranchSites(int branchType) throws ClientException;

  /**
   * Opens the application group: a trend entry, a date-range list, a details page for the date
   * eachOne filtered by ApplicationType, and a per-node list for one ApplicationDetails row.
   */
  ApplicationDataEntry getApplicationDataTrendEntry(ReportParameter parameter) throws ClientException;

  List<ApplicationData> getApplicationData(ReportParameter parameter, Date startDate, Date endDate) throws ClientException;

  PagingLoadResult<ApplicationDetails> getApplicationDetails(AppTrendPagingConfig config, ReportParameter parameter, Date eachOne, List<ApplicationType> types) throws ClientException;

  List<ApplicationData> getNodeApplicationData(ApplicationDetails details, Date startDate, Date endDate) throws ClientException;

  /**
   * getAppDataPoints and getNodeAppDataPoints add an int numEntries; the node variant is keyed by
   * a details row and a date range instead of a ReportParameter.
   */
  AppTrendData getAppDataPoints(ReportParameter parameter, int numEntries) throws ClientException;

  List<AppDataPoint> getNodeAppDataPoints(ApplicationDetails details, Date startDate, Date endDate, int numEntries) throws ClientException;

  /**
   * CPU, memory and network utilization each follow the same four-method shape as applications,
   * with their own paging config types and no type filter on the details page.
   */
  CpuUtilizationDataEntry getCpuUtilizationDataTrendEntry(ReportParameter parameter) throws ClientException;

  List<CpuUtilizationData> getCpuUtilizationData(ReportParameter parameter, Date startDate, Date endDate) throws ClientException;

  PagingLoadResult<CpuUtilizationDetails> getCpuUtilizationDetails(CpuUtilizationTrendPagingConfig config, ReportParameter parameter, Date eachOne) throws ClientException;

  List<CpuUtilizationData> getNodeCpuUtilizationData(CpuUtilizationDetails details, Date startDate, Date endDate) throws ClientException;

  MemUtilizationDataEntry getMemUtilizationDataTrendEntry(ReportParameter parameter) throws ClientException;

  List<MemUtilizationData> getMemUtilizationData(ReportParameter parameter, Date startDate, Date endDate) throws ClientException;

  PagingLoadResult<MemUtilizationDetails> getMemUtilizationDetails(MemUtilizationTrendPagingConfig config, ReportParameter parameter, Date eachOne) throws ClientException;

  List<MemUtilizationData> getNodeMemUtilizationData(MemUtilizationDetails details, Date startDate, Date endDate) throws ClientException;

  /**
   * Keyed by a volume name string plus the ReportParameter; this drill-in returns a page without
   * taking a paging config. Both chart methods take an int volSize, and the refresh variant also
   * takes a periodType string.
   */
  public PagingLoadResult<VolumeDrillinData> getVolumeDrillinData(String volumeName, ReportParameter reportParameter, Date date) throws ClientException;

  public VolumeTrendChartData getVolumeTrendChartData(String volumeName, ReportParameter reportParameter, int volSize) throws ClientException;

  public VolumeTrendChartData refreshVolumeTrendChartData(String periodType, ReportParameter reportParameter, String volumeName, int volSize) throws ClientException;

  /**
   * Takes no filter; DashboardContext calls it after getBranchSites and fills each group's display
   * name on the client.
   */
  List<ReportNodeGroup> getNodeGroups() throws ClientException;

  NetworkUtilizationDataEntry getNetworkUtilizationDataTrendEntry(ReportParameter parameter) throws ClientException;

  public List<NetworkUtilizationData> getNetworkUtilizationData(ReportParameter reportParameter, Date startDate, Date endDate) throws ClientException;

  public PagingLoadResult<NetworkUtilizationDetails> getNetworkUtilizationDetails(NetworkUtilizationPagingConfig config, ReportParameter parameter, Date eachOne) throws ClientException;

  List<NetworkUtilizationData> getNodeNetworkUtilizationData(NetworkUtilizationDetails details, Date startDate, Date endDate) throws ClientException;

  /**
   * Uses VirtualizationBackupFilter instead of ReportParameter; the drill-in below takes the same
   * arguments in the same order as queryNodeListForBackupStatus.
   */
  BackupStatusDetail queryMostRecentBackupStatusSummary(VirtualizationBackupFilter filter) throws ClientException;

  PagingLoadResult<VirtualizationBackupBean> queryMostRecentBackupStatusDrillin(ReportCommonPagingConfig config, VirtualizationBackupFilter filter, JSStatusExtention jsStatusExtention, int numEntries) throws ClientException;

  /**
   * Returns backup size rows for one date and BackupSizeAppType. The two trend methods take
   * numEntries, and the single-node trend takes one BackupSizeDetail row with a date range and
   * returns AppDataPoint values.
   */
  PagingLoadResult<BackupSizeDetail> getBackupSizeDetails(ReportCommonPagingConfig config, ReportParameter parameter, Date eachOne, BackupSizeAppType appType) throws ClientException;

  BackupSizeTrendData getBackupSizeTrendChartData(ReportParameter reportParameter, int numEntries) throws ClientException;

  List<AppDataPoint> getBackupSizeTrendChartDataForOneNode(BackupSizeDetail detail, Date startDate, Date endDate, int numEntries) throws ClientException;

  /**
   * Archiving mirrors backup status: one report object, an array of details, and an array of node
   * info whose extra int is named daysOrjobs.
   */
  ArchivingNodeStatusReport queryArchivingNodeStatusReport(ReportParameter parameter) throws ClientException;

  ArchivingNodeStatusDetail[] queryArchivingNodeStatusDetail(ReportParameter reportParameter) throws ClientException;

  ArchivingNodeInfo[] queryArchivingNodeInfo(ReportParameter reportParameter, JSStatusExtention jsStatusExtention, int daysOrjobs) throws ClientException;

  /**
   * Alerts use AlertReportParameter rather than ReportParameter; setAcknowledgeToInvisible takes
   * only an int alertFilterId and returns nothing.
   */
  PagingLoadResult<AlertReportModel> getAlertReportList(ReportCommonPagingConfig config, AlertReportParameter alertReportPara) throws ClientException;

  void setAcknowledgeToInvisible(int alertFilterId) throws ClientException;

  List<DataDistributionOnMedia> getDataDistributionOnMediaStatus(ReportParameter parameter) throws ClientException;

  PagingLoadResult<DataDistributionStatusNode> getDataDistributionServerListOnDevice(ReportCommonPagingConfig config, DeviceTypeOnMedia deviceType, ReportParameter parameter) throws ClientException;

  /**
   * Takes the connection details as six separate arguments, password included, and returns them as
   * a DBConfigInfo.
   */
  DBConfigInfo getCmDatabaseConfiguration(String serverName, int connectionType, String userName, String password, String dbName, String newInstanceName) throws ClientException;

  ManagedCapacityData getManagedCapacityData(ReportParameter reportParameter) throws ClientException;

  PagingLoadResult<ManagedCapacityNodeData> getManagedCapacityNodeDataByPaging(ReportCommonPagingConfig config, ReportParameter reportParameter) throws ClientException;

  /**
   * The three exports take the same ReportData and each returns a String; getReportPrintHtml takes
   * it too but returns a ReportPrintInfo.
   */
  String exportPDFReport(ReportData reportData) throws ClientException;

  String exportHTMLReport(ReportData reportData) throws ClientException;

  String exportCSVReport(ReportData reportData) throws ClientException;

  ReportPrintInfo getReportPrintHtml(ReportData reportData) throws ClientException;

  /**
   * The two RPS job methods share one RPSJobFilter, and getRPSInfoList takes no arguments.
   */
  RPSJobChartData getRPSJobChartData(RPSJobFilter rpsJobFilter) throws ClientException;

  RPSJobDetailData getRPSJobDetail(RPSJobFilter rpsJobFilter) throws ClientException;

  List<RPSFullInfoBean> getRPSInfoList() throws ClientException;

  /**
   * Unlike the other methods that take a paging config, this one takes it second, after the
   * ReportNodeLogParameter.
   */
  PagingLoadResult<ReportJobsLogRecord> queryReportJobLogs(ReportNodeLogParameter logParameter, ReportCommonPagingConfig config) throws ClientException;

  /**
   * Takes and returns nothing, so the caller learns only whether the call completed or failed with
   * ClientException.
   */
  void resyncRecoveryPointSummaryInfo() throws ClientException;
}
