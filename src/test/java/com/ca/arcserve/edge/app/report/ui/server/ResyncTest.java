/*
 * Runs the recovery point summary resync and watches it through TaskMonitorServiceImpl. It then
 * checks that the data distribution report keeps its old figures until a resync picks up changed
 * media records. Both tests rely on the resync running as a task that the monitor lists under the
 * RecoveryPointSummarySync module, since waitForEnd polls for that task.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import com.ca.arcserve.edge.app.base.ui.server.TaskMonitorServiceImpl;
import com.ca.arcserve.edge.app.base.webservice.ManagementServerReportService;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Module;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.TaskStatus;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionOnMedia;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;

/**
 * The recovery point resync of the data distribution report.
 */
public class ResyncTest {
	/**
	 * Polls up to 100 times with 50 ms sleeps, about five seconds in all, and returns the first
	 * resync task no longer InProcess. If none ends, it throws AssertionError, so the test fails
	 * instead of hanging.
	 */
	private static Task waitForEnd(TaskMonitorServiceImpl monitor) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Task task : monitor.getTasks()) {
				if (task.getModule() == Module.RecoveryPointSummarySync && task.getStatus() != TaskStatus.InProcess) {
					return task;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("The resync task did not end");
	}

	@Test
	public void theResyncTaskEndsOkAndIsDeletedOnRequest() throws Exception {
		new DashboardServiceImpl().resyncRecoveryPointSummaryInfo();
		TaskMonitorServiceImpl monitor = new TaskMonitorServiceImpl();
		Task task = waitForEnd(monitor);
		assertEquals(TaskStatus.OK, task.getStatus());
		// After deleteTask, no listed task may carry the ended task's ID.
		monitor.deleteTask(task.getId());
		for (Task left : monitor.getTasks()) {
			assertTrue(left.getId() != task.getId());
		}
	}

	@Test
	public void afterAResyncTheReportFollowsTheMediaRecords() throws Exception {
		// The fixture is copied to a temp file so the test can rewrite it without touching the
		// source file.
		File data = File.createTempFile("environment", ".json");
		String json = new String(Files.readAllBytes(new File("src/test/resources/test-environment.json").toPath()),
				StandardCharsets.UTF_8);
		Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
		ManagementServerReportService service = new ManagementServerReportService(data);
		assertEquals(400, service.getDataDistributionOnMediaStatus(new ReportParameter()).get(0).getRawInKB());

		// Changing one record from 300 to 900 must still read 400 before the resync. Afterwards
		// the total must become 1000, up by the same 600.
		Files.write(data.toPath(), json.replace("\"rawInKB\": 300", "\"rawInKB\": 900").getBytes(StandardCharsets.UTF_8));
		assertEquals(400, service.getDataDistributionOnMediaStatus(new ReportParameter()).get(0).getRawInKB());
		service.resyncRecoveryPointSummaryInfo();
		waitForEnd(new TaskMonitorServiceImpl());
		List<DataDistributionOnMedia> media = service.getDataDistributionOnMediaStatus(new ReportParameter());
		assertEquals(1000, media.get(0).getRawInKB());
	}
}
