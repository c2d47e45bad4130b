/*
 * Calls DashboardServiceImpl's methods directly, without a container or browser, and checks the
 * counts, sizes and node names it gives for nodes alpha, beta and gamma. Each test builds report
 * parameters, runs a query and compares totals or names in row order; JUnit makes a new test
 * object, and with it a new service, for every test method. The last two tests check that failures
 * come out as ClientException and that an empty backend page becomes an empty result.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceErrorCode;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.report.webservice.IEdgeDashboardService;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.*;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalGroupType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

/**
 * The reports as the dashboard servlet answers them from the test environment's records.
 */
public class DashboardServiceTest {
	private final DashboardServiceImpl service = new DashboardServiceImpl();

	private static ReportParameter lastDays(int days) {
		// Sets only the last-days range; every other filter stays unset.
		ReportParameter parameter = new ReportParameter();
		parameter.setLastDays(days);
		return parameter;
	}

	private static List<String> names(PagingLoadResult<? extends BaseReportNodeModel> page) {
		List<String> names = new ArrayList<String>();
		// Keeps row order, so list equality also checks sorting.
		for (BaseReportNodeModel row : page.getData()) {
			names.add(row.getNodeName());
		}
		return names;
	}

	@Test
	public void alertsFollowTheirDateRangeEventAndAcknowledgement() throws ClientException {
		AlertReportParameter parameter = new AlertReportParameter();
		parameter.setLastDays(7);
		parameter.setAckType(AlertAcknowledgeType.All);
		// A null paging config; counting every acknowledgement state, two alerts fall in the last
		// seven days.
		assertEquals(2, service.getAlertReportList(null, parameter).getTotalLength());
		// Disk alerts alone put beta disk first.
		parameter.setOverAllEventType(com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType.DISK_ALERT);
		assertEquals("beta disk", service.getAlertReportList(null, parameter).getData().get(0).getAlertSubject());
		parameter.setOverAllEventType(null);
		// Unacknowledged only, with the event cleared: alpha failed is left of the two.
		parameter.setAckType(AlertAcknowledgeType.Display);
		assertEquals("alpha failed", service.getAlertReportList(null, parameter).getData().get(0).getAlertSubject());
		assertEquals(1, service.getAlertReportList(null, parameter).getTotalLength());
	}

	@Test
	public void acknowledgingAnAlertHidesItFromTheUnacknowledged() throws ClientException {
		AlertReportParameter parameter = new AlertReportParameter();
		parameter.setAckType(AlertAcknowledgeType.Display);
		// The trailing * is a wildcard; with no date range one unacknowledged alert matches.
		parameter.setNamePattern("gam*");
		assertEquals(1, service.getAlertReportList(null, parameter).getTotalLength());
		// Acknowledging alert 3 moves that alert from Display to Hidden.
		service.setAcknowledgeToInvisible(3);
		assertEquals(0, service.getAlertReportList(null, parameter).getTotalLength());
		parameter.setAckType(AlertAcknowledgeType.Hidden);
		assertEquals(1, service.getAlertReportList(null, parameter).getTotalLength());
	}

	@Test
	public void nodeStatusCountsEachNodesLastJobOverallAndPerDay() throws ClientException {
		// Each node counts once, by its last job in seven days: one complete, one failed, one not
		// attempted.
		BackupStatusDetail summary = service.queryBackupStatusReport(lastDays(7));
		assertEquals(1, summary.getComplete());
		assertEquals(1, summary.getFailed());
		assertEquals(1, summary.getNotAttempted());

		BackupStatusDetail[] days = service.queryBackupStatusDetail(lastDays(7));
		// One entry per day of the range; day 6 has one complete and two not attempted.
		assertEquals(7, days.length);
		assertEquals(2, days[5].getFailed());
		assertEquals(1, days[6].getComplete());
		assertEquals(2, days[6].getNotAttempted());

		// The last argument picks a day: -1 means the whole range, where only beta's last job
		// failed, and 5 means day 5, whose two failures are alpha and beta, matching days[5].
		assertEquals(Arrays.asList("beta"), names(service.queryNodeListForBackupStatus(null, lastDays(7),
				JSStatusExtention.JS_FAILED, -1)));
		assertEquals(Arrays.asList("alpha", "beta"), names(service.queryNodeListForBackupStatus(null, lastDays(7),
				JSStatusExtention.JS_FAILED, 5)));
	}

	@Test
	public void aNodesJobLogsFollowTheSeverity() throws ClientException {
		ReportNodeLogParameter parameter = new ReportNodeLogParameter();
		parameter.setJobID(12);
		parameter.setSeverity(Severity.Error);
		// Job 12 has two log lines: Error keeps only the failed one, and a null severity keeps
		// both.
		PagingLoadResult<ReportJobsLogRecord> logs = service.queryReportJobLogs(parameter, new ReportCommonPagingConfig());
		assertEquals(1, logs.getTotalLength());
		assertEquals("failed", logs.getData().get(0).getMsgText());
		parameter.setSeverity(null);
		assertEquals(2, service.queryReportJobLogs(parameter, new ReportCommonPagingConfig()).getTotalLength());
	}

	@Test
	public void virtualMachinesAreCountedAndListedByTheirMostRecentStatus() throws ClientException {
		VirtualizationBackupFilter filter = new VirtualizationBackupFilter();
		// An empty filter counts every virtual machine by its latest backup: one complete, one
		// incomplete.
		BackupStatusDetail summary = service.queryMostRecentBackupStatusSummary(filter);
		assertEquals(1, summary.getComplete());
		assertEquals(1, summary.getIncomplete());
		filter.setVMType(VMType.HyperV);
		// Narrowed to HyperV, gamma is the incomplete machine and none finished.
		assertEquals(Arrays.asList("gamma"), names(service.queryMostRecentBackupStatusDrillin(null, filter,
				JSStatusExtention.JS_INCOMPLETE, -1)));
		assertEquals(0, service.queryMostRecentBackupStatusDrillin(null, filter, JSStatusExtention.JS_FINISHED, -1)
				.getTotalLength());
	}

	@Test
	public void backupSizeTrendSumsEachDayAndForecastsAfterTheLast() throws ClientException {
		// Asks for a 2-day forecast: three real daily sums from 1000 to 1800, then two forecast
		// points, five in all.
		BackupSizeTrendData trend = service.getBackupSizeTrendChartData(new ReportParameter(), 2);
		List<AppDataPoint> all = trend.getTrendDataPoints().get(BackupSizeAppType.All);
		assertEquals(5, all.size());
		assertEquals(1000, all.get(0).getDataSize(), 0);
		assertEquals(1800, all.get(2).getDataSize(), 0);
		assertTrue(all.get(2).isLastRealDataPoint());
		assertTrue(all.get(4).isForecastData());
		// The forecast value is fractional, hence the 0.01 tolerance.
		assertEquals(2666.67, all.get(4).getDataSize(), 0.01);
		// A day with no data for the other app type is a null-data point, not a missing entry.
		assertTrue(trend.getTrendDataPoints().get(BackupSizeAppType.ARCserve).get(0).isNullData());

		// Drills into that type on the trend's last day: beta alone, 600 MB.
		PagingLoadResult<BackupSizeDetail> nodes = service.getBackupSizeDetails(null, new ReportParameter(),
				trend.getEndDate(), BackupSizeAppType.ARCserve);
		assertEquals(Arrays.asList("beta"), names(nodes));
		assertEquals(600, nodes.getData().get(0).getSizeInMb());
	}

	@Test
	public void managedCapacitySumsTheNodesRawData() throws ClientException {
		ManagedCapacityData capacity = service.getManagedCapacityData(new ReportParameter());
		// 3 GiB in bytes, 3,221,225,472, formatted with two decimals as 3.00 GB; pricing tiers
		// come in TB.
		assertEquals(3L * 1024 * 1024 * 1024, capacity.getTotalDataSize(), 0);
		assertEquals("3.00 GB", capacity.getFormatedTotalDataSize());
		assertEquals("TB", capacity.getPricingTiers().getUnit());
		PagingLoadResult<ManagedCapacityNodeData> nodes = service.getManagedCapacityNodeDataByPaging(
				new ReportCommonPagingConfig(), new ReportParameter());
		assertEquals(Arrays.asList("alpha", "gamma"), names(nodes));
		// gamma, second in the list, is protected with errors.
		assertEquals(ManagedCapacityNodeData.ProtectionStatus.ProtectedWithError, nodes.getData().get(1).getStatus());
	}

	@Test
	public void dataOnMediaIsSummedPerKindAndListedPerNode() throws ClientException {
		List<DataDistributionOnMedia> media = service.getDataDistributionOnMediaStatus(new ReportParameter());
		// FSD comes first with 400 KB raw; the second entry has 100 KB compressed.
		assertEquals(DeviceTypeOnMedia.FSD, media.get(0).getDeviceType());
		assertEquals(400, media.get(0).getRawInKB());
		assertEquals(100, media.get(1).getCompressedInKB());
		PagingLoadResult<DataDistributionStatusNode> nodes = service.getDataDistributionServerListOnDevice(
				new ReportCommonPagingConfig(), DeviceTypeOnMedia.FSD, new ReportParameter());
		assertEquals(Arrays.asList("alpha", "gamma"), names(nodes));
		// Each node row carries its devices; alpha's first FSD device is f1.
		assertEquals("f1", nodes.getData().get(0).getDeviceList().get(0).getDeviceName());
	}

	@Test
	public void theContextListsBranchesByKindAndTheDefinedGroups() throws ClientException {
		// ALL's id 0 returns both branch sites, RPS's id 3 only East; the first defined group is
		// Finance.
		assertEquals(2, service.getBranchSites(GlobalBranchType.ALL.getId()).size());
		assertEquals("East", service.getBranchSites(GlobalBranchType.RPS.getId()).get(0).getName());
		assertEquals("Finance", service.getNodeGroups().get(0).getGroupDisplayName());
	}

	@Test
	public void branchGroupNameAndTierFiltersNarrowTheNodes() throws ClientException {
		ReportParameter parameter = new ReportParameter();
		BranchParameter branch = new BranchParameter();
		branch.setBranchType(GlobalBranchType.RPS);
		parameter.setBranchParameter(branch);
		// Only the RPS branch's nodes count, leaving one not attempted.
		assertEquals(1, service.queryBackupStatusReport(parameter).getNotAttempted());

		parameter = new ReportParameter();
		ReportNodeGroup group = new ReportNodeGroup();
		group.setGroupType(GlobalGroupType.EDGECUSTOM);
		group.setGroupId(101);
		parameter.setGroupFilter(group);
		// A custom group is chosen by id 101, which holds only alpha; a null paging config still
		// works.
		assertEquals(Arrays.asList("alpha"), names(service.getManagedCapacityNodeDataByPaging(null, parameter)));

		parameter = new ReportParameter();
		group = new ReportNodeGroup();
		group.setGroupType(GlobalGroupType.EDGEAPP);
		// An application group is chosen by its sub type, the application bits as text; with the
		// name pattern ET one failed node remains.
		group.setGroupSubType("4");
		parameter.setGroupFilter(group);
		parameter.setNamePattern("ET");
		assertEquals(1, service.queryBackupStatusReport(parameter).getFailed());

		parameter = new ReportParameter();
		parameter.setTier(NodeTier.HighPriority);
		// ? stands for one character; with high priority one node is left, whatever its status.
		parameter.setNamePattern("?lpha");
		BackupStatusDetail detail = service.queryBackupStatusReport(parameter);
		assertEquals(1, detail.getComplete() + detail.getFailed() + detail.getNotAttempted());
	}

	@Test
	public void pagesAreSortedByTheColumnAndCut() throws ClientException {
		ReportCommonPagingConfig config = new ReportCommonPagingConfig();
		config.setSortColumnName("nodeName");
		config.setAsc(false);
		// With one failed node in total, start index 1 gives an empty page that still reports the
		// total and the requested offset.
		config.setStartIndex(1);
		config.setCount(1);
		PagingLoadResult<BackupStatusNodeInfo> page = service.queryNodeListForBackupStatus(config, new ReportParameter(),
				JSStatusExtention.JS_FAILED, -1);
		assertEquals(1, page.getTotalLength());
		assertEquals(1, page.getOffset());
		assertTrue(page.getData().isEmpty());
		config.setStartIndex(0);
		config.setCount(5);
		// Rows 0 to 4 of the not-attempted nodes, sorted by name descending: only gamma.
		page = service.queryNodeListForBackupStatus(config, new ReportParameter(), JSStatusExtention.JS_NOT_ATTEMPT, -1);
		assertEquals(Arrays.asList("gamma"), names(page));
	}

	@Test
	public void failuresReachTheBrowserAsClientExceptions() {
		try {
			// This configuration call fails in the test environment, and the failure arrives as a
			// ClientException with the general code and a message naming the database.
			service.getCmDatabaseConfiguration("db", 1433, "tcp", "", "sa", "");
			fail();
		} catch (ClientException e) {
			assertEquals(EdgeServiceErrorCode.Common_Service_General, e.getErrorCode());
			assertTrue(e.getMessage().contains("database"));
		}
		try {
			// A null parameter also fails and is wrapped the same way.
			service.queryBackupStatusReport(null);
			fail();
		} catch (ClientException e) {
			assertEquals(EdgeServiceErrorCode.Common_Service_General, e.getErrorCode());
		}
	}

	@Test
	public void aMissingPageBecomesAnEmptyOne() throws ClientException {
		DashboardServiceImpl withEmptyService = new DashboardServiceImpl() {
			private static final long serialVersionUID = 1L;

			@Override
			protected IEdgeDashboardService getReportService() {
				// The proxy answers every backend call with a new empty ReportCommonPagingResult.
				return (IEdgeDashboardService) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { IEdgeDashboardService.class }, (proxy, method, args) -> new ReportCommonPagingResult<Object>());
			}
		};
		// Even with a null paging config the page comes back with an empty data list.
		PagingLoadResult<ReportJobsLogRecord> logs = withEmptyService.queryReportJobLogs(new ReportNodeLogParameter(), null);
		assertTrue(logs.getData().isEmpty());
	}
}
