/*
 * Exercises the server side of e-mail schedules from end to end. It covers the text form that
 * EmailScheduleUtil gives to repeat settings and report filters, the create, list, update and
 * delete cycle of DashBoardEmailScheduleServiceImpl, and one run of EmailSchedulerJob. The
 * schedule helper builds each schedule, and listed finds it again by name in the full list the
 * service returns. The sending test needs the system property report.outbox to name a folder. It
 * finds the job's message by comparing that folder's file names before and after the run, then
 * parses the new file as a MIME message.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData.RepeatMethodType;
import com.ca.arcserve.edge.app.report.schedulers.EmailSchedulerJob;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailReportData;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.ReportScheduleEmailData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.EmailAttachmentType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalGroupType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;

/**
 * E-mail schedules as the schedule servlet keeps them, and their sending.
 */
public class EmailScheduleTest {
	/**
	 * JUnit 4 builds a new test instance for each test method, so each test gets its own service
	 * object.
	 */
	private final DashBoardEmailScheduleServiceImpl service = new DashBoardEmailScheduleServiceImpl();

	/**
	 * Writes weekly and monthly repeat data to text with createRepeatMethodParameter and reads it
	 * back with parseRawRepeatData into an existing ScheduleData. It then checks the repeat-until
	 * text for the forever and numberOfTimes cases.
	 */
	@Test
	public void repeatSettingsRoundTrip() {
		ScheduleData weekly = new ScheduleData();
		weekly.getRepeatMethodData().setRepeatMethodType(RepeatMethodType.everySelectedDaysOfWeek);
		weekly.getRepeatMethodData().setRepeatTuesday(true);
		weekly.getRepeatMethodData().setRepeatSunday(true);
		// The target is given the weekly type before parsing. Tuesday and Sunday must come back
		// true, and Monday, never set, must stay false.
		ScheduleData read = new ScheduleData();
		read.getRepeatMethodData().setRepeatMethodType(RepeatMethodType.everySelectedDaysOfWeek);
		EmailScheduleUtil.parseRawRepeatData(EmailScheduleUtil.createRepeatMethodParameter(weekly), read);
		assertTrue(read.getRepeatMethodData().isRepeatTuesday() && read.getRepeatMethodData().isRepeatSunday());
		assertFalse(read.getRepeatMethodData().isRepeatMonday());

		// The same read object is reused for the monthly case, so the asserts show that parsing
		// the monthly text sets dayNumber to 15 and leaves everyDays null.
		ScheduleData monthly = new ScheduleData();
		monthly.getRepeatMethodData().setRepeatMethodType(RepeatMethodType.everySelectedDaysOfMonth);
		monthly.getRepeatMethodData().setDayNumber(15);
		EmailScheduleUtil.parseRawRepeatData(EmailScheduleUtil.createRepeatMethodParameter(monthly), read);
		assertEquals(Integer.valueOf(15), read.getRepeatMethodData().getDayNumber());
		assertNull(read.getRepeatMethodData().getEveryDays());

		// Forever yields an empty parameter, while numberOfTimes with a count of 3 yields the
		// single pair numberOfTimes=3.
		monthly.setRepeatUntilType(ScheduleData.RepeatUnitlType.forever);
		assertEquals("", EmailScheduleUtil.createRepeatUntilParameter(monthly));
		monthly.setRepeatUntilType(ScheduleData.RepeatUnitlType.numberOfTimes);
		monthly.setNumberOfTimes(3);
		assertEquals("numberOfTimes=3", EmailScheduleUtil.createRepeatUntilParameter(monthly));
	}

	/**
	 * Marshals a filter with every field but tier set, unmarshals the text and expects each value
	 * back unchanged. The unset tier must come back null, and empty text must give a filter with
	 * no branch parameter.
	 */
	@Test
	public void reportFiltersRoundTrip() {
		DashBoardReportFilterData filter = new DashBoardReportFilterData();
		BranchParameter branch = new BranchParameter();
		branch.setBranchType(GlobalBranchType.D2D);
		branch.setBranchId(4);
		// The display names hold '&' and '=' on purpose, so the round trip fails if the marshalled
		// text lets such characters mix with its own structure.
		branch.setDisplayName("East & West");
		filter.setBranchParameter(branch);
		ReportNodeGroup group = new ReportNodeGroup();
		group.setGroupId(7);
		group.setGroupType(GlobalGroupType.ASBUAPP);
		group.setGroupSubType("6");
		group.setGroupDisplayName("SQL=Exchange");
		filter.setGroupFilter(group);
		filter.setNamePattern("db*");
		filter.setLastDays(7);
		filter.setEvent(AlertEventType.Merge_ForAlert);
		filter.setAck(AlertAcknowledgeType.Hidden);
		filter.setChartType(ChartType.StackedBar);
		filter.setVmType(VMType.HyperV);

		DashBoardReportFilterData read = EmailScheduleUtil.unMarshalFilterParams(EmailScheduleUtil.marshalFilterParams(filter));
		assertEquals("East & West", read.getBranchParameter().getDisplayName());
		assertEquals(GlobalBranchType.D2D, read.getBranchParameter().getBranchType());
		assertEquals(4, read.getBranchParameter().getBranchId());
		assertEquals("SQL=Exchange", read.getGroupFilter().getGroupDisplayName());
		assertEquals(GlobalGroupType.ASBUAPP, read.getGroupFilter().getGroupType());
		assertEquals("6", read.getGroupFilter().getGroupSubType());
		assertEquals("db*", read.getNamePattern());
		assertEquals(Integer.valueOf(7), read.getLastDays());
		assertEquals(AlertEventType.Merge_ForAlert, read.getEvent());
		assertEquals(AlertAcknowledgeType.Hidden, read.getAck());
		assertEquals(ChartType.StackedBar, read.getChartType());
		assertEquals(VMType.HyperV, read.getVmType());
		assertNull(read.getTier());
		assertNull(EmailScheduleUtil.unMarshalFilterParams("").getBranchParameter());
	}

	/**
	 * Builds a schedule that repeats every day, forever, starting now, mailed to one address with
	 * a CSV attachment. Each ID in reports becomes one EmailReportData whose filter covers the
	 * last 7 days. The subject equals the name, which the sending test checks.
	 */
	private static ReportScheduleEmailData schedule(String name, int... reports) {
		ReportScheduleEmailData data = new ReportScheduleEmailData();
		ScheduleData schedule = new ScheduleData();
		schedule.setScheduleName(name);
		schedule.setScheduleDescription("every day");
		schedule.getRepeatMethodData().setRepeatMethodType(RepeatMethodType.everyNumberOfDays);
		schedule.getRepeatMethodData().setEveryDays(1);
		schedule.setRepeatUntilType(ScheduleData.RepeatUnitlType.forever);
		schedule.setScheduleTime(new Date());
		schedule.setStartFromDate(new Date());
		data.setScheduleData(schedule);
		data.setEmailTo("admins@example.com");
		data.setEmailCC("");
		data.setEmailSubject(name);
		data.setEmailComment("Scheduled reports");
		data.setEmailAttachment(EmailAttachmentType.CSV.getValue());
		data.setEmailPriority(1);
		List<EmailReportData> list = new ArrayList<EmailReportData>();
		for (int report : reports) {
			EmailReportData item = new EmailReportData();
			item.setReportID(report);
			DashBoardReportFilterData filter = new DashBoardReportFilterData();
			filter.setLastDays(7);
			item.setEmailFilterData(filter);
			list.add(item);
		}
		data.setSelectedEmailReportList(list);
		return data;
	}

	/**
	 * Returns the first schedule in the service's full list whose name matches, or null when none
	 * does. Lookups are only meaningful while names are unique among saved schedules.
	 */
	private static ReportScheduleEmailData listed(DashBoardEmailScheduleServiceImpl service, String name) {
		for (ReportScheduleEmailData data : service.getDashBoardEmailScheduleServerData()) {
			if (data.getScheduleData().getScheduleName().equals(name)) {
				return data;
			}
		}
		return null;
	}

	/**
	 * Takes one schedule through its whole life: create it with an end date, list and compare it,
	 * update its subject and report list, then delete it and expect it gone from the list.
	 */
	@Test
	public void schedulesAreSavedListedUpdatedAndDeleted() throws Exception {
		ReportScheduleEmailData nightly = schedule("nightly", ReportType.Alert.getId(), ReportType.NodeStatus.getId());
		// Thirty days ahead in milliseconds. The 30L makes the product a long, because 30 * 24 *
		// 3600 * 1000 = 2,592,000,000 exceeds the int maximum of 2,147,483,647 and would wrap.
		Date end = new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
		nightly.getScheduleData().setRepeatUntilType(ScheduleData.RepeatUnitlType.untilDate);
		nightly.getScheduleData().setEndDate(end);
		// The ID returned by the create call must match the one in the listed copy, and the end
		// date must survive storage exactly.
		ReportScheduleEmailData saved = service.saveDashBoardEmailSchedule(ScheduledEmailOperType.ForCreate, nightly);
		ReportScheduleEmailData read = listed(service, "nightly");
		assertEquals(ScheduleData.RepeatUnitlType.untilDate, read.getScheduleData().getRepeatUntilType());
		assertEquals(end, read.getScheduleData().getEndDate());
		assertEquals(saved.getScheduleData().getScheduleID(), read.getScheduleData().getScheduleID());
		assertEquals("admins@example.com", read.getEmailTo());
		assertEquals(2, read.getSelectedEmailReportList().size());
		// Index 1 checks that the filter of the second report is stored too, not only the first.
		assertEquals(Integer.valueOf(7), read.getSelectedEmailReportList().get(1).getEmailFilterData().getLastDays());
		assertEquals(Integer.valueOf(1), read.getScheduleData().getRepeatMethodData().getEveryDays());

		// The listed copy is edited and saved back with ForUpdate. Removing index 0 drops the
		// Alert report, so only NodeStatus must remain, and the end date must be kept even though
		// it was not touched.
		read.setEmailSubject("nightly status");
		read.getSelectedEmailReportList().remove(0);
		service.saveDashBoardEmailSchedule(ScheduledEmailOperType.ForUpdate, read);
		read = listed(service, "nightly");
		assertEquals("nightly status", read.getEmailSubject());
		assertEquals(end, read.getScheduleData().getEndDate());
		assertEquals(Arrays.asList(ReportType.NodeStatus.getId()),
				Arrays.asList(read.getSelectedEmailReportList().get(0).getReportID()));

		// Deletion takes both the schedule ID and the e-mail ID, each read from the listed copy.
		service.delDashBoardEmailScheduleData(read.getScheduleData().getScheduleID(), read.getEmailID());
		assertNull(listed(service, "nightly"));
	}

	/**
	 * Saves a daily schedule with two reports and runs EmailSchedulerJob once for its ID. It
	 * expects exactly one new message file in the outbox, both reports in the CSV attachment, and
	 * a run count of 1 on the stored schedule.
	 */
	@Test
	public void aDueScheduleSendsOneMessageWithItsReportsAndCountsTheRun() throws Exception {
		ReportScheduleEmailData saved = service.saveDashBoardEmailSchedule(ScheduledEmailOperType.ForCreate,
				schedule("due now", ReportType.NodeStatus.getId(), ReportType.DataDistributionOnMedia.getId()));
		// mkdirs makes sure the folder exists, since File.list returns null for a missing
		// directory.
		File outbox = new File(System.getProperty("report.outbox"));
		outbox.mkdirs();
		// Snapshot of the existing names, so files left by other tests do not count; removeAll
		// below leaves only what this run wrote.
		List<String> before = Arrays.asList(outbox.list());

		EmailSchedulerJob.getInstance().execute(saved.getScheduleData().getScheduleID());

		List<String> after = new ArrayList<String>(Arrays.asList(outbox.list()));
		after.removeAll(before);
		assertEquals(1, after.size());
		MimeMessage message;
		try (InputStream in = new FileInputStream(new File(outbox, after.get(0)))) {
			// The Session with empty properties is only needed to parse the stored message from
			// the stream.
			message = new MimeMessage(Session.getInstance(new Properties()), in);
		}
		assertEquals("due now", message.getSubject());
		// The schedule sets no sender, yet the message must come from this address.
		assertEquals("reports@example.com", message.getFrom()[0].toString());
		// Body part 1 is read as the CSV attachment and decoded as UTF-8 before the content
		// checks.
		String csv = new String(((MimeMultipart) message.getContent()).getBodyPart(1).getInputStream().readAllBytes(), "UTF-8");
		assertTrue(csv.contains("\"Node Backup Status\""));
		assertTrue(csv.contains("\"Data Distribution on Media\""));
		// Report rows must be written as quoted, comma-separated fields, as this expected row of
		// three values shows.
		assertTrue(csv.contains("\"FSD\",\"200 KB\",\"400 KB\""));
		// The schedule is listed again after the run, so the count checked is the stored state and
		// not the object saved earlier.
		assertEquals(1, listed(service, "due now").getScheduleData().getActedTimes());
	}
}
