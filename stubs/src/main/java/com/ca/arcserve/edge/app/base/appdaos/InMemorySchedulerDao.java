package com.ca.arcserve.edge.app.base.appdaos;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the console's database behind the scheduler tables: the rows are kept in memory
 * for as long as the server runs.
 */
public class InMemorySchedulerDao implements IEdgeSchedulerDao {
	private final List<EdgeScheduler_Schedule> schedules = new ArrayList<EdgeScheduler_Schedule>();
	private final List<EdgeScheduler_ScheduleEmail> emails = new ArrayList<EdgeScheduler_ScheduleEmail>();
	private final List<EdgeScheduler_EmailReport> reports = new ArrayList<EdgeScheduler_EmailReport>();
	private int nextId = 1;

	@Override
	public synchronized void as_edge_schedule_list(int id, List<EdgeScheduler_Schedule> result) {
		for (EdgeScheduler_Schedule schedule : schedules) {
			if (id == 0 || schedule.getID() == id) {
				result.add(schedule);
			}
		}
	}

	@Override
	public synchronized void as_edge_schedule_create(String name, String description, int status, int scheduleType,
			String scheduleParam, Date actionTime, Date repeatFrom, int repeatType, String repeatParam,
			Date lastActionTime, int actedTimes, int ownerID, int[] id) {
		EdgeScheduler_Schedule schedule = new EdgeScheduler_Schedule();
		schedule.setID(nextId++);
		schedule.setActedTimes(actedTimes);
		schedules.add(schedule);
		fill(schedule, name, description, status, scheduleType, scheduleParam, actionTime, repeatFrom, repeatType,
				repeatParam);
		id[0] = schedule.getID();
	}

	@Override
	public synchronized void as_edge_schedule_update_for_ui(int id, String name, String description, int status,
			int scheduleType, String scheduleParam, Date actionTime, Date repeatFrom, int repeatType, String repeatParam) {
		for (EdgeScheduler_Schedule schedule : schedules) {
			if (schedule.getID() == id) {
				fill(schedule, name, description, status, scheduleType, scheduleParam, actionTime, repeatFrom,
						repeatType, repeatParam);
			}
		}
	}

	private static void fill(EdgeScheduler_Schedule schedule, String name, String description, int status,
			int scheduleType, String scheduleParam, Date actionTime, Date repeatFrom, int repeatType, String repeatParam) {
		schedule.setName(name);
		schedule.setDescription(description);
		schedule.setStatus(status);
		schedule.setScheduleType(scheduleType);
		schedule.setScheduleParam(scheduleParam);
		schedule.setActionTime(actionTime);
		schedule.setRepeatFrom(repeatFrom);
		schedule.setRepeatType(repeatType);
		schedule.setRepeatParam(repeatParam);
	}

	@Override
	public synchronized void as_edge_schedule_acted(int id) {
		for (EdgeScheduler_Schedule schedule : schedules) {
			if (schedule.getID() == id) {
				schedule.setActedTimes(schedule.getActedTimes() + 1);
			}
		}
	}

	@Override
	public synchronized void as_edge_schedule_remove(int id) {
		for (Iterator<EdgeScheduler_Schedule> it = schedules.iterator(); it.hasNext();) {
			if (it.next().getID() == id) {
				it.remove();
			}
		}
	}

	@Override
	public synchronized void as_edge_scheduleemail_create(int scheduleID, String smtpServer, String fromAddress,
			String toAddresses, String ccAddresses, int priority, String subject, String comment, int attachment,
			int[] id) {
		EdgeScheduler_ScheduleEmail email = new EdgeScheduler_ScheduleEmail();
		email.setID(nextId++);
		email.setScheduleID(scheduleID);
		emails.add(email);
		fill(email, toAddresses, ccAddresses, priority, subject, comment, attachment);
		id[0] = email.getID();
	}

	@Override
	public synchronized void as_edge_scheduleemail_update(int scheduleID, String smtpServer, String fromAddress,
			String toAddresses, String ccAddresses, int priority, String subject, String comment, int attachment) {
		for (EdgeScheduler_ScheduleEmail email : emails) {
			if (email.getScheduleID() == scheduleID) {
				fill(email, toAddresses, ccAddresses, priority, subject, comment, attachment);
			}
		}
	}

	private static void fill(EdgeScheduler_ScheduleEmail email, String toAddresses, String ccAddresses, int priority,
			String subject, String comment, int attachment) {
		email.setToAddresses(toAddresses);
		email.setCCAddresses(ccAddresses);
		email.setPriority(priority);
		email.setMailSubject(subject);
		email.setMailComment(comment);
		email.setAttachment(attachment);
	}

	@Override
	public synchronized void as_edge_scheduleemail_list_by_scheduleid(int scheduleID,
			List<EdgeScheduler_ScheduleEmail> result) {
		for (EdgeScheduler_ScheduleEmail email : emails) {
			if (email.getScheduleID() == scheduleID) {
				result.add(email);
			}
		}
	}

	@Override
	public synchronized void as_edge_scheduleemail_remove_by_scheduleid(int scheduleID) {
		for (Iterator<EdgeScheduler_ScheduleEmail> it = emails.iterator(); it.hasNext();) {
			if (it.next().getScheduleID() == scheduleID) {
				it.remove();
			}
		}
	}

	@Override
	public synchronized void as_edge_emailreport_create(int emailID, int reportID, String reportParam, int[] id) {
		EdgeScheduler_EmailReport report = new EdgeScheduler_EmailReport();
		report.setID(nextId++);
		report.setEmailID(emailID);
		report.setReportID(reportID);
		report.setReportParam(reportParam);
		reports.add(report);
		id[0] = report.getID();
	}

	@Override
	public synchronized void as_edge_emailreport_list_by_emailid(int emailID, List<EdgeScheduler_EmailReport> result) {
		for (EdgeScheduler_EmailReport report : reports) {
			if (report.getEmailID() == emailID) {
				result.add(report);
			}
		}
	}

	@Override
	public synchronized void as_edge_emailreport_remove_by_emailid(int emailID) {
		for (Iterator<EdgeScheduler_EmailReport> it = reports.iterator(); it.hasNext();) {
			if (it.next().getEmailID() == emailID) {
				it.remove();
			}
		}
	}
}
