package com.ca.arcserve.edge.app.base.webservice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceErrorCode;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;
import com.ca.arcserve.edge.app.base.webservice.contract.configuration.DBConfigInfo;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.report.webservice.IEdgeDashboardService;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.*;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the management server's report web service, which commands the backup machines and
 * can't be had here. It answers every call from the records of a data file (setting
 * report.dataFile, by default the sample stubs/data/sample-environment.json) by the call's
 * parameters: branch, group, node name, tier, date range, status, paging and sort. Summaries are
 * counted and summed from the records.
 */
public class ManagementServerReportService implements IEdgeDashboardService, IEdgeService {
	private static ManagementServerReportService instance;

	/** Job results as the records store them, the codes the report grids show. */
	static final int JOB_SUCCESSFUL = 1, JOB_CANCELLED = 2, JOB_FAILED = 3, JOB_INCOMPLETE = 4, JOB_NOT_ATTEMPTED = 8;

	private final ManagedEnvironment environment;
	private final ReportFiles reportFiles = new ReportFiles();
	private final RecoveryPointSync recoveryPointSync;

	public static synchronized ManagementServerReportService getInstance() {
		if (instance == null) {
			try {
				instance = new ManagementServerReportService(
						new File(System.getProperty("report.dataFile", "stubs/data/sample-environment.json")));
			} catch (IOException e) {
				throw new IllegalStateException("Can't read the report data file", e);
			}
		}
		return instance;
	}

	public ManagementServerReportService(File dataFile) throws IOException {
		environment = new ManagedEnvironment(dataFile);
		recoveryPointSync = new RecoveryPointSync(environment);
	}

	// ---- context

	@Override
	public List<BranchInfo> getBranchSites(int branchType) {
		List<BranchInfo> result = new ArrayList<BranchInfo>();
		for (ObjectNode branch : environment.records("branches")) {
			for (GlobalBranchType type : GlobalBranchType.values()) {
				if (type.getId() == branchType && ManagedEnvironment.isBranchOfType(branch, type)) {
					result.add(environment.dto(branch, BranchInfo.class));
				}
			}
		}
		return result;
	}

	@Override
	public List<ReportNodeGroup> getNodeGroupsForReport() {
		return environment.dtos(environment.records("nodeGroups"), ReportNodeGroup.class);
	}

	// ---- alerts

	@Override
	public ReportCommonPagingResult<AlertReportModel> getAlertReportList(ReportCommonPagingConfig pageConfig,
			AlertReportParameter parameter) {
		Date start = ManagedEnvironment.rangeStart(parameter.getLastDays());
		List<ObjectNode> alerts = new ArrayList<ObjectNode>();
		for (ObjectNode alert : environment.records("alerts")) {
			Date time = ManagedEnvironment.date(alert, "updateTime");
			if (environment.matchesRecord(alert, parameter) && (start == null || !time.before(start))
					&& (parameter.getOverAllEventType() == null
							|| parameter.getOverAllEventType().name().equals("All")
							|| parameter.getOverAllEventType().name().equals(alert.path("overAllEventType").asText()))
					&& (parameter.getJobStatus() == null || parameter.getJobStatus() == ReportJobStatus.All
							|| parameter.getJobStatus().name().equals(alert.path("jobStatus").asText()))
					&& (parameter.getAckType() == null || parameter.getAckType() == AlertAcknowledgeType.All
							|| parameter.getAckType().getValue() == alert.path("isAcknowledge").asInt())) {
				alerts.add(alert);
			}
		}
		return ManagedEnvironment.page(environment.dtos(alerts, AlertReportModel.class), pageConfig);
	}

	@Override
	public synchronized void setAcknowledgeToInvisible(int id) {
		for (ObjectNode alert : environment.records("alerts")) {
			if (alert.path("id").asInt() == id) {
				alert.put("isAcknowledge", AlertAcknowledgeType.Hidden.getValue());
			}
		}
	}

	// ---- job status reports (backups of nodes, archiving)

	/** The days of the range, oldest first; without a range, from the first job's day. */
	private List<Date> days(String section, String timeField, Integer lastDays) {
		Date first = ManagedEnvironment.rangeStart(lastDays);
		if (first == null) {
			first = ManagedEnvironment.startOfToday();
			for (ObjectNode job : environment.records(section)) {
				Date time = ManagedEnvironment.date(job, timeField);
				if (time != null && time.before(first)) {
					first = ManagedEnvironment.startOfDay(time);
				}
			}
		}
		List<Date> days = new ArrayList<Date>();
		for (Date day = first; !day.after(ManagedEnvironment.startOfToday()); day = ManagedEnvironment.nextDay(day)) {
			days.add(day);
		}
		return days;
	}

	/** The node's last job from start until before end, or null. */
	private ObjectNode lastJob(String section, String timeField, int nodeId, Date start, Date end) {
		ObjectNode last = null;
		for (ObjectNode job : environment.records(section)) {
			Date time = ManagedEnvironment.date(job, timeField);
			if (job.path("nodeId").asInt() == nodeId && (start == null || !time.before(start))
					&& (end == null || time.before(end))
					&& (last == null || time.after(ManagedEnvironment.date(last, timeField)))) {
				last = job;
			}
		}
		return last;
	}

	private static int status(ObjectNode job) {
		return job == null ? JOB_NOT_ATTEMPTED : job.path("status").asInt();
	}

	static int statusCode(JSStatusExtention status) {
		switch (status) {
		case JS_FAILED:
			return JOB_FAILED;
		case JS_CANCELLED:
			return JOB_CANCELLED;
		case JS_INCOMPLETE:
			return JOB_INCOMPLETE;
		case JS_NOT_ATTEMPT:
			return JOB_NOT_ATTEMPTED;
		default:
			return JOB_SUCCESSFUL;
		}
	}

	private static <T extends BaseNodeStatusDatail> T count(T detail, int status) {
		switch (status) {
		case JOB_SUCCESSFUL:
			detail.setComplete(detail.getComplete() + 1);
			break;
		case JOB_FAILED:
			detail.setFailed(detail.getFailed() + 1);
			break;
		case JOB_CANCELLED:
			detail.setCancelled(detail.getCancelled() + 1);
			break;
		case JOB_INCOMPLETE:
			detail.setIncomplete(detail.getIncomplete() + 1);
			break;
		default:
			detail.setNotAttempted(detail.getNotAttempted() + 1);
		}
		return detail;
	}

	private List<ObjectNode> nodes(ReportParameter parameter, String kind) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode node : environment.records("nodes")) {
			if (environment.matches(node, parameter) && (kind == null || node.path(kind).asBoolean())) {
				result.add(node);
			}
		}
		return result;
	}

	/** Each node's most recent status in the range. */
	private <T extends BaseNodeStatusDatail> T summary(T detail, String section, String timeField, String kind,
			ReportParameter parameter) {
		Date start = ManagedEnvironment.rangeStart(parameter.getLastDays());
		for (ObjectNode node : nodes(parameter, kind)) {
			count(detail, status(lastJob(section, timeField, node.path("nodeId").asInt(), start, null)));
		}
		return detail;
	}

	/** Each node's status of each day in the range. */
	private <T extends BaseNodeStatusDatail> List<T> perDay(Class<T> type, String section, String timeField,
			String kind, ReportParameter parameter) {
		List<T> result = new ArrayList<T>();
		for (Date day : days(section, timeField, parameter.getLastDays())) {
			T detail;
			try {
				detail = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			detail.setDate(day);
			Date next = ManagedEnvironment.nextDay(day);
			for (ObjectNode node : nodes(parameter, kind)) {
				count(detail, status(lastJob(section, timeField, node.path("nodeId").asInt(), day, next)));
			}
			result.add(detail);
		}
		return result;
	}

	/** The nodes with the status, overall (dayIndex below 0) or on that day of the range, with that job. */
	private <T> List<T> nodesWithStatus(Class<T> type, String section, String timeField, String kind,
			ReportParameter parameter, JSStatusExtention status, int dayIndex) {
		Date start = ManagedEnvironment.rangeStart(parameter.getLastDays());
		Date end = null;
		if (dayIndex >= 0) {
			List<Date> days = days(section, timeField, parameter.getLastDays());
			if (dayIndex >= days.size()) {
				return new ArrayList<T>();
			}
			start = days.get(dayIndex);
			end = ManagedEnvironment.nextDay(start);
		}
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode node : nodes(parameter, kind)) {
			ObjectNode job = lastJob(section, timeField, node.path("nodeId").asInt(), start, end);
			if (status(job) == statusCode(status)) {
				ObjectNode row = node.deepCopy();
				if (job != null) {
					row.setAll(job);
					row.set("lastBackupTime", job.get(timeField));
					row.put("mostRecentStatus", status(job));
				} else {
					row.put("mostRecentStatus", JOB_NOT_ATTEMPTED);
				}
				rows.add(row);
			}
		}
		return environment.dtos(rows, type);
	}

	@Override
	public BackupStatusDetail queryBackupStatusReport(ReportParameter parameter) {
		return summary(new BackupStatusDetail(), "backupJobs", "time", null, parameter);
	}

	@Override
	public BackupStatusDetail[] queryBackupStatusDetail(ReportParameter parameter) {
		return perDay(BackupStatusDetail.class, "backupJobs", "time", null, parameter).toArray(new BackupStatusDetail[0]);
	}

	@Override
	public ReportCommonPagingResult<BackupStatusNodeInfo> queryNodeListForBackupStatus(
			ReportCommonPagingConfig pagingConfig, ReportParameter parameter, JSStatusExtention statusExtension,
			int dayIndex) {
		return ManagedEnvironment.page(nodesWithStatus(BackupStatusNodeInfo.class, "backupJobs", "time", null,
				parameter, statusExtension, dayIndex), pagingConfig);
	}

	@Override
	public ArchivingNodeStatusReport queryArchivingNodeStatusReport(ReportParameter parameter) {
		return summary(new ArchivingNodeStatusReport(), "archiveJobs", "archiveDate", "archived", parameter);
	}

	@Override
	public ArchivingNodeStatusDetail[] queryArchivingNodeStatusDetail(ReportParameter parameter) {
		return perDay(ArchivingNodeStatusDetail.class, "archiveJobs", "archiveDate", "archived", parameter)
				.toArray(new ArchivingNodeStatusDetail[0]);
	}

	@Override
	public ArchivingNodeInfo[] queryArchivingNodeInfo(ReportParameter parameter, JSStatusExtention statusExtension,
			int dayIndex) {
		return nodesWithStatus(ArchivingNodeInfo.class, "archiveJobs", "archiveDate", "archived", parameter,
				statusExtension, dayIndex).toArray(new ArchivingNodeInfo[0]);
	}

	@Override
	public ReportCommonPagingResult<ReportJobsLogRecord> queryReportJobLogs(ReportNodeLogParameter parameter,
			ReportCommonPagingConfig config) {
		List<ObjectNode> logs = new ArrayList<ObjectNode>();
		for (ObjectNode log : environment.records("jobLogs")) {
			int severity = log.path("severity").asInt();
			Severity wanted = parameter.getSeverity();
			if (log.path("jobId").asLong() == parameter.getJobID()
					&& (wanted == null || severity == wanted.getValue() || (wanted == Severity.ErrorAndWarning
							&& (severity == Severity.Error.getValue() || severity == Severity.Warning.getValue())))) {
				logs.add(log);
			}
		}
		return ManagedEnvironment.page(environment.dtos(logs, ReportJobsLogRecord.class), config);
	}

	// ---- virtual machines

	private List<ObjectNode> virtualMachines(VirtualizationBackupFilter filter) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode vm : environment.records("virtualMachines")) {
			VMType type = filter.getVMType();
			if (environment.matchesRecord(vm, filter) && (type == null || type == VMType.ALL
					|| vm.path("vmType").asInt() == (type == VMType.VMWare ? 0 : 1))) {
				result.add(vm);
			}
		}
		return result;
	}

	@Override
	public BackupStatusDetail queryMostRecentBackupStatusSummary(VirtualizationBackupFilter filter) {
		BackupStatusDetail detail = new BackupStatusDetail();
		for (ObjectNode vm : virtualMachines(filter)) {
			count(detail, vm.path("mostRecentStatus").asInt());
		}
		return detail;
	}

	@Override
	public ReportCommonPagingResult<VirtualizationBackupBean> queryMostRecentBackupStatusDrillin(
			ReportCommonPagingConfig pagingConfig, VirtualizationBackupFilter filter, JSStatusExtention selectedStatus,
			int selectedDayIndex) {
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode vm : virtualMachines(filter)) {
			if (selectedStatus == null || statusGroup(vm.path("mostRecentStatus").asInt()) == statusCode(selectedStatus)) {
				rows.add(vm);
			}
		}
		return ManagedEnvironment.page(environment.dtos(rows, VirtualizationBackupBean.class), pagingConfig);
	}

	/** The chart's status that a result code is counted under. */
	private static int statusGroup(int status) {
		return status == JOB_SUCCESSFUL || status == JOB_FAILED || status == JOB_CANCELLED || status == JOB_INCOMPLETE
				? status : JOB_NOT_ATTEMPTED;
	}

	// ---- trends (backup size, application data, volumes)

	/** Sizes per day and series from the records, with a straight-line forecast after the last day. */
	private <A extends Enum<A>, T extends BaseTrendChartData<A>> T trend(T chart, List<ObjectNode> records,
			List<A> types, A all, int forecastDays) {
		TreeMap<Long, Map<A, Double>> perDay = sizesPerDay(records, types, all);
		chart.setAllTypes(new ArrayList<A>(types));
		chart.setTrendDataPoints(new HashMap<A, List<AppDataPoint>>());
		if (perDay.isEmpty()) {
			return chart;
		}
		Date start = new Date(perDay.firstKey()), end = new Date(perDay.lastKey());
		chart.setStartDate(start);
		chart.setEndDate(end);
		chart.setFinalDate(new Date(end.getTime() + forecastDays * ManagedEnvironment.DAY));
		for (A type : types) {
			chart.getTrendDataPoints().put(type, points(perDay, type, start, end, forecastDays));
		}
		return chart;
	}

	private <A> TreeMap<Long, Map<A, Double>> sizesPerDay(List<ObjectNode> records, List<A> types, A all) {
		TreeMap<Long, Map<A, Double>> perDay = new TreeMap<Long, Map<A, Double>>();
		for (ObjectNode record : records) {
			long day = ManagedEnvironment.startOfDay(ManagedEnvironment.date(record, "date")).getTime();
			Map<A, Double> sizes = perDay.get(day);
			if (sizes == null) {
				perDay.put(day, sizes = new LinkedHashMap<A, Double>());
			}
			for (A type : types) {
				if (type == all || type.toString().equals(record.path("type").asText())) {
					Double size = sizes.get(type);
					sizes.put(type, (size == null ? 0 : size) + record.path("sizeInMb").asDouble());
				}
			}
		}
		return perDay;
	}

	private static <A> List<AppDataPoint> points(TreeMap<Long, Map<A, Double>> perDay, A type, Date start, Date end,
			int forecastDays) {
		List<AppDataPoint> points = new ArrayList<AppDataPoint>();
		double sumX = 0, sumY = 0, sumXY = 0, sumXX = 0;
		int n = 0, index = 0;
		AppDataPoint lastReal = null;
		for (Date day = start; !day.after(end); day = ManagedEnvironment.nextDay(day), index++) {
			AppDataPoint point = new AppDataPoint();
			point.setDate(day);
			Map<A, Double> sizes = perDay.get(day.getTime());
			Double size = sizes == null ? null : sizes.get(type);
			if (size == null) {
				point.setNullData(true);
			} else {
				point.setDataSize(size);
				sumX += index;
				sumY += size;
				sumXY += index * size;
				sumXX += (double) index * index;
				n++;
				lastReal = point;
			}
			points.add(point);
		}
		if (lastReal == null) {
			return points;
		}
		lastReal.setLastRealDataPoint(true);
		double slope = n > 1 && n * sumXX - sumX * sumX != 0 ? (n * sumXY - sumX * sumY) / (n * sumXX - sumX * sumX) : 0;
		double intercept = (sumY - slope * sumX) / n;
		for (int i = 1; i <= forecastDays; i++, index++) {
			AppDataPoint point = new AppDataPoint();
			point.setDate(new Date(end.getTime() + i * ManagedEnvironment.DAY));
			point.setDataSize(Math.max(0, intercept + slope * index));
			point.setForecastData(true);
			points.add(point);
		}
		return points;
	}

	private List<ObjectNode> records(String section, ReportParameter parameter) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode record : environment.records(section)) {
			if (environment.matchesRecord(record, parameter)) {
				result.add(record);
			}
		}
		return result;
	}

	private List<ObjectNode> nodeRecords(String section, int nodeId, Date start, Date end) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode record : environment.records(section)) {
			Date date = ManagedEnvironment.date(record, "date");
			if (record.path("nodeId").asInt() == nodeId && (start == null || !date.before(ManagedEnvironment.startOfDay(start)))
					&& (end == null || !date.after(end))) {
				result.add(record);
			}
		}
		return result;
	}

	/** The records of the day, one row a node and series. */
	private List<ObjectNode> onDay(String section, ReportParameter parameter, Date day, List<String> types) {
		long wanted = ManagedEnvironment.startOfDay(day).getTime();
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode record : records(section, parameter)) {
			if (ManagedEnvironment.startOfDay(ManagedEnvironment.date(record, "date")).getTime() == wanted
					&& (types == null || types.contains(record.path("type").asText()))) {
				result.add(record);
			}
		}
		return result;
	}

	@Override
	public BackupSizeTrendData getBackupSizeTrendChartData(ReportParameter parameter, int forecastDays) {
		return trend(new BackupSizeTrendData(), records("backupSizes", parameter), Arrays.asList(BackupSizeAppType.values()),
				BackupSizeAppType.All, forecastDays);
	}

	@Override
	public ReportCommonPagingResult<BackupSizeDetail> getBackupSizeDetails(ReportCommonPagingConfig pagingConfig,
			ReportParameter parameter, Date clickDate, BackupSizeAppType appType) {
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode record : onDay("backupSizes", parameter, clickDate, appType == null || appType == BackupSizeAppType.All
				? null : Arrays.asList(appType.name()))) {
			ObjectNode row = record.deepCopy();
			ObjectNode job = lastSuccessfulJob(record.path("nodeId").asInt(), new Date(clickDate.getTime() + ManagedEnvironment.DAY));
			if (job != null) {
				row.set("lastSuccBackupTime", job.get("time"));
			}
			rows.add(row);
		}
		return ManagedEnvironment.page(environment.dtos(rows, BackupSizeDetail.class), pagingConfig);
	}

	private ObjectNode lastSuccessfulJob(int nodeId, Date before) {
		ObjectNode last = null;
		for (ObjectNode job : environment.records("backupJobs")) {
			Date time = ManagedEnvironment.date(job, "time");
			if (job.path("nodeId").asInt() == nodeId && job.path("status").asInt() == JOB_SUCCESSFUL && time.before(before)
					&& (last == null || time.after(ManagedEnvironment.date(last, "time")))) {
				last = job;
			}
		}
		return last;
	}

	@Override
	public List<AppDataPoint> getBackupSizeTrendChartDataForOneNode(BackupSizeDetail node, Date startDate, Date endDate,
			int forecastDays) {
		BackupSizeAppType type = node.getType() == null ? BackupSizeAppType.All : node.getType();
		BackupSizeTrendData chart = trend(new BackupSizeTrendData(), nodeRecords("backupSizes", node.getNodeId(), startDate, endDate),
				Arrays.asList(type), BackupSizeAppType.All, forecastDays);
		List<AppDataPoint> points = chart.getTrendDataPoints().get(type);
		return points == null ? new ArrayList<AppDataPoint>() : points;
	}

	@Override
	public AppTrendData getAppDataPoints(ReportParameter parameter, int forecastDays) {
		return trend(new AppTrendData(), records("applicationSizes", parameter), Arrays.asList(ApplicationType.values()),
				ApplicationType.All, forecastDays);
	}

	@Override
	public List<AppDataPoint> getNodeAppDataPoints(ApplicationDetails details, Date startDate, Date endDate, int forecastDays) {
		ApplicationType type = details.getType() == null ? ApplicationType.All : details.getType();
		AppTrendData chart = trend(new AppTrendData(), nodeRecords("applicationSizes", details.getNodeId(), startDate, endDate),
				Arrays.asList(type), ApplicationType.All, forecastDays);
		List<AppDataPoint> points = chart.getTrendDataPoints().get(type);
		return points == null ? new ArrayList<AppDataPoint>() : points;
	}

	@Override
	public AppTrendDetailPagingResult getApplicationDetails(AppTrendPagingConfig pagingConfig, ReportParameter parameter,
			Date clickDate, List<ApplicationType> appType) {
		List<String> types = new ArrayList<String>();
		for (ApplicationType type : appType == null ? Arrays.asList(ApplicationType.values()) : appType) {
			types.add(type.name());
		}
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode record : onDay("applicationSizes", parameter, clickDate, types.contains("All") ? null : types)) {
			ObjectNode row = record.deepCopy();
			row.putObject("appTypeAndIns").put("appType", record.path("type").asText()).put("InstanceName",
					record.path("instanceName").asText(""));
			rows.add(row);
		}
		return copyPage(new AppTrendDetailPagingResult(),
				ManagedEnvironment.page(environment.dtos(rows, ApplicationDetails.class), pagingConfig));
	}

	@Override
	public List<ApplicationData> getApplicationData(ReportParameter parameter, Date startDate, Date endDate) {
		return environment.dtos(inRange(records("applicationData", parameter), "time", startDate, endDate), ApplicationData.class);
	}

	@Override
	public List<ApplicationData> getNodeApplicationData(ApplicationDetails details, Date startDate, Date endDate) {
		return environment.dtos(inRange(nodeRecords("applicationData", details.getNodeId()), "time", startDate, endDate),
				ApplicationData.class);
	}

	@Override
	public ApplicationDataEntry getApplicationDataTrendEntry(ReportParameter parameter) {
		return new ApplicationDataEntry();
	}

	@Override
	public VolumeTrendChartData getVolumeTrendChartData(String idList, ReportParameter parameter, int forecastDays) {
		return trend(new VolumeTrendChartData(), volumeRecords(idList, parameter), Arrays.asList(VolumeTrendType.values()),
				null, forecastDays);
	}

	@Override
	public VolumeTrendChartData refreshVolumeTrendChartData(String idList, ReportParameter parameter,
			String checkedDrillinItems, int forecastDays) {
		return getVolumeTrendChartData(checkedDrillinItems, parameter, forecastDays);
	}

	/** The volume records of the chosen volumes ("branch;node;volume" items), or of all. */
	private List<ObjectNode> volumeRecords(String idList, ReportParameter parameter) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode record : records("volumeSizes", parameter)) {
			if (idList == null || idList.isEmpty() || idList.contains(record.path("volumeName").asText())) {
				result.add(record);
			}
		}
		return result;
	}

	@Override
	public ReportCommonPagingResult<VolumeDrillinData> getVolumeDrillinData(String idList, ReportParameter parameter,
			Date clickDate) {
		Map<Integer, VolumeDrillinData> perNode = new LinkedHashMap<Integer, VolumeDrillinData>();
		for (ObjectNode record : onDay("volumeSizes", parameter, clickDate, Arrays.asList(VolumeTrendType.VolumeUsed.name()))) {
			int nodeId = record.path("nodeId").asInt();
			VolumeDrillinData node = perNode.get(nodeId);
			if (node == null) {
				node = environment.dto(record, VolumeDrillinData.class);
				node.setVolumes(new ArrayList<VolumeBean>());
				perNode.put(nodeId, node);
			}
			VolumeBean volume = new VolumeBean();
			volume.setVolumeName(record.path("volumeName").asText());
			volume.setUsedSpace(record.path("sizeInMb").asLong() * 1024 * 1024);
			volume.setCapacity(record.path("capacityInMb").asLong() * 1024 * 1024);
			volume.setFreeSpace(volume.getCapacity() - volume.getUsedSpace());
			volume.setUsedPercentage(volume.getCapacity() == 0 ? 0 : 100.0 * volume.getUsedSpace() / volume.getCapacity());
			volume.setFather(node);
			node.getVolumes().add(volume);
		}
		return ManagedEnvironment.page(new ArrayList<VolumeDrillinData>(perNode.values()), null);
	}

	// ---- utilization (CPU, memory, network)

	private List<ObjectNode> inRange(List<ObjectNode> records, String field, Date start, Date end) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode record : records) {
			Date time = ManagedEnvironment.date(record, field);
			if (time != null && (start == null || !time.before(start)) && (end == null || !time.after(end))) {
				result.add(record);
			}
		}
		return result;
	}

	private List<ObjectNode> nodeRecords(String section, int nodeId) {
		return nodeRecords(section, nodeId, null, null);
	}

	private <T extends UtilizationDataEntry> T entry(T entry, String section, ReportParameter parameter) {
		for (ObjectNode record : records(section, parameter)) {
			Date time = ManagedEnvironment.date(record, "time");
			if (entry.getStartTime() == null || time.before(entry.getStartTime())) {
				entry.setStartTime(time);
			}
			if (entry.getEndTime() == null || time.after(entry.getEndTime())) {
				entry.setEndTime(time);
			}
		}
		return entry;
	}

	/** The nodes with a sample at that time, each with its usage then. */
	private <T> ReportCommonPagingResult<T> usageAt(String section, ReportParameter parameter, Date time, Class<T> type,
			ReportCommonPagingConfig paging) {
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode record : records(section, parameter)) {
			if (ManagedEnvironment.date(record, "time").equals(time)) {
				rows.add(record);
			}
		}
		return ManagedEnvironment.page(environment.dtos(rows, type), paging);
	}

	private static <T, P extends ReportCommonPagingResult<T>> P copyPage(P target, ReportCommonPagingResult<T> page) {
		target.setData(page.getData());
		target.setTotalCount(page.getTotalCount());
		target.setStartIndex(page.getStartIndex());
		return target;
	}

	@Override
	public CpuUtilizationDataEntry getCpuUtilizationDataTrendEntry(ReportParameter parameter) {
		return entry(new CpuUtilizationDataEntry(), "cpuUtilization", parameter);
	}

	@Override
	public List<CpuUtilizationData> getCpuUtilizationData(ReportParameter parameter, Date startDate, Date endDate) {
		return environment.dtos(inRange(records("cpuUtilization", parameter), "time", startDate, endDate), CpuUtilizationData.class);
	}

	@Override
	public CpuUtilizationTrendDetailPagingResult getCpuUtilizationDetails(CpuUtilizationTrendPagingConfig pagingConfig,
			ReportParameter parameter, Date clickedDate) {
		return copyPage(new CpuUtilizationTrendDetailPagingResult(),
				usageAt("cpuUtilization", parameter, clickedDate, CpuUtilizationDetails.class, pagingConfig));
	}

	@Override
	public List<CpuUtilizationData> getNodeCpuUtilizationData(CpuUtilizationDetails details, Date startDate, Date endDate) {
		return environment.dtos(inRange(nodeRecords("cpuUtilization", details.getNodeId()), "time", startDate, endDate),
				CpuUtilizationData.class);
	}

	@Override
	public MemUtilizationDataEntry getMemUtilizationDataTrendEntry(ReportParameter parameter) {
		return entry(new MemUtilizationDataEntry(), "memUtilization", parameter);
	}

	@Override
	public List<MemUtilizationData> getMemUtilizationData(ReportParameter parameter, Date startDate, Date endDate) {
		return environment.dtos(inRange(records("memUtilization", parameter), "time", startDate, endDate), MemUtilizationData.class);
	}

	@Override
	public MemUtilizationTrendDetailPagingResult getMemUtilizationDetails(MemUtilizationTrendPagingConfig pagingConfig,
			ReportParameter parameter, Date clickedDate) {
		return copyPage(new MemUtilizationTrendDetailPagingResult(),
				usageAt("memUtilization", parameter, clickedDate, MemUtilizationDetails.class, pagingConfig));
	}

	@Override
	public List<MemUtilizationData> getNodeMemUtilizationData(MemUtilizationDetails details, Date startDate, Date endDate) {
		return environment.dtos(inRange(nodeRecords("memUtilization", details.getNodeId()), "time", startDate, endDate),
				MemUtilizationData.class);
	}

	@Override
	public NetworkUtilizationDataEntry getNetworkUtilizationDataTrendEntry(ReportParameter parameter) {
		return entry(new NetworkUtilizationDataEntry(), "networkUtilization", parameter);
	}

	@Override
	public List<NetworkUtilizationData> getNetworkUtilizationData(ReportParameter parameter, Date startDate, Date endDate) {
		return environment.dtos(inRange(records("networkUtilization", parameter), "time", startDate, endDate),
				NetworkUtilizationData.class);
	}

	@Override
	public NetworkUtilizationDetailPagingResult getNetworkUtilizationDetails(NetworkUtilizationPagingConfig pagingConfig,
			ReportParameter parameter, Date clickedDate) {
		return copyPage(new NetworkUtilizationDetailPagingResult(),
				usageAt("networkUtilization", parameter, clickedDate, NetworkUtilizationDetails.class, pagingConfig));
	}

	@Override
	public List<NetworkUtilizationData> getNodeNetworkUtilizationData(NetworkUtilizationDetails details, Date startDate,
			Date endDate) {
		return environment.dtos(inRange(nodeRecords("networkUtilization", details.getNodeId()), "time", startDate, endDate),
				NetworkUtilizationData.class);
	}

	// ---- media and capacity

	@Override
	public List<DataDistributionOnMedia> getDataDistributionOnMediaStatus(ReportParameter parameter) {
		Map<String, DataDistributionOnMedia> perType = new LinkedHashMap<String, DataDistributionOnMedia>();
		for (ObjectNode device : records("media", parameter)) {
			String type = device.path("deviceType").asText();
			DataDistributionOnMedia media = perType.get(type);
			if (media == null) {
				media = new DataDistributionOnMedia();
				media.setDeviceType(DeviceTypeOnMedia.valueOf(type));
				perType.put(type, media);
			}
			media.setCompressedInKB(media.getCompressedInKB() + device.path("compressedInKB").asLong());
			media.setRawInKB(media.getRawInKB() + device.path("rawInKB").asLong());
		}
		return new ArrayList<DataDistributionOnMedia>(perType.values());
	}

	@Override
	public ReportCommonPagingResult<DataDistributionStatusNode> getDataDistributionServerListOnDevice(
			ReportCommonPagingConfig pagingConfig, DeviceTypeOnMedia deviceType, ReportParameter parameter) {
		Map<Integer, DataDistributionStatusNode> perNode = new LinkedHashMap<Integer, DataDistributionStatusNode>();
		for (ObjectNode device : records("media", parameter)) {
			if (deviceType.name().equals(device.path("deviceType").asText())) {
				int nodeId = device.path("nodeId").asInt();
				DataDistributionStatusNode node = perNode.get(nodeId);
				if (node == null) {
					node = environment.dto(environment.node(nodeId), DataDistributionStatusNode.class);
					node.setDeviceList(new ArrayList<DataDistributionOnDevice>());
					perNode.put(nodeId, node);
				}
				node.getDeviceList().add(environment.dto(device, DataDistributionOnDevice.class));
			}
		}
		return ManagedEnvironment.page(new ArrayList<DataDistributionStatusNode>(perNode.values()), pagingConfig);
	}

	@Override
	public ManagedCapacityData getManagedCapacityData(ReportParameter filter) {
		ManagedCapacityData data = new ManagedCapacityData();
		long total = 0;
		for (ObjectNode node : records("capacity", filter)) {
			total += node.path("rawDataSize").asLong();
		}
		data.setTotalDataSize(total);
		data.setFormatedTotalDataSize(ReportFiles.formatSize(total));
		JsonNode tiers = environment.section("pricingTiers");
		if (!tiers.isMissingNode()) {
			data.setPricingTiers(environment.dto((ObjectNode) tiers, ManagedCapacityPricingTiers.class));
		}
		return data;
	}

	@Override
	public ReportCommonPagingResult<ManagedCapacityNodeData> getManagedCapacityNodeDataByPaging(
			ReportCommonPagingConfig pagingConfig, ReportParameter filter) {
		List<ObjectNode> rows = new ArrayList<ObjectNode>();
		for (ObjectNode node : records("capacity", filter)) {
			ObjectNode row = node.deepCopy();
			row.put("formatedRawDataSize", ReportFiles.formatSize(node.path("rawDataSize").asLong()));
			row.put("formatedSyncDataSize", ReportFiles.formatSize(node.path("syncDataSize").asLong()));
			row.put("formatedNtfsVolumeSize", ReportFiles.formatSize(node.path("ntfsVolumeSize").asLong()));
			row.put("formatedVirtualDiskProvisionSize", ReportFiles.formatSize(node.path("virtualDiskProvisionSize").asLong()));
			rows.add(row);
		}
		return ManagedEnvironment.page(environment.dtos(rows, ManagedCapacityNodeData.class), pagingConfig);
	}

	// ---- recovery point server jobs and the database

	@Override
	public RPSJobChartData getRPSJobChartData(RPSJobFilter filter) {
		return new RPSJobChartData();
	}

	@Override
	public RPSJobDetailData getRPSJobDetail(RPSJobFilter filter) {
		return new RPSJobDetailData();
	}

	@Override
	public List<RPSFullInfoBean> getRPSInfoList() {
		return environment.dtos(environment.records("recoveryPointServers"), RPSFullInfoBean.class);
	}

	@Override
	public DBConfigInfo getCmDatabaseConfiguration(String host, int port, String protocol, String domain, String userName,
			String password) throws EdgeServiceFault {
		throw new EdgeServiceFault(EdgeServiceErrorCode.Common_Service_General,
				"The management server's database can't be reached from here.");
	}

	// ---- files, print and e-mail

	@Override
	public String exportCSVReport(ReportData reportData) throws EdgeServiceFault {
		return reportFiles.writeCsv(reportData);
	}

	@Override
	public String exportHTMLReport(ReportData reportData) throws EdgeServiceFault {
		return reportFiles.writeHtml(reportData);
	}

	@Override
	public String exportPDFReport(ReportData reportData) throws EdgeServiceFault {
		return reportFiles.writePdf(reportData);
	}

	@Override
	public String getPrintHtml(ReportData reportData) {
		return reportFiles.body(reportData);
	}

	@Override
	public void sendEmail(ReportEmailInfo emailInfo, String reportFileFolder) throws EdgeServiceFault {
		reportFiles.sendEmail(emailInfo);
	}

	// ---- tasks

	@Override
	public void resyncRecoveryPointSummaryInfo() throws EdgeServiceFault {
		recoveryPointSync.start();
	}
}
