package com.ca.arcserve.edge.app.base.appdaos;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the console's scheduler tables: schedules, the e-mail each sends and the reports
 * each e-mail carries. Lists are filled into the list passed; new ids come back in the one-element
 * array passed.
 */
public interface IEdgeSchedulerDao {
	/** Every schedule for id 0, else the one with that id. */
	void as_edge_schedule_list(int id, List<EdgeScheduler_Schedule> schedules);

	void as_edge_schedule_create(String name, String description, int status, int scheduleType, String scheduleParam,
			Date actionTime, Date repeatFrom, int repeatType, String repeatParam, Date lastActionTime, int actedTimes,
			int ownerID, int[] id);

	void as_edge_schedule_update_for_ui(int id, String name, String description, int status, int scheduleType,
			String scheduleParam, Date actionTime, Date repeatFrom, int repeatType, String repeatParam);

	/** Counts one more run of the schedule. */
	void as_edge_schedule_acted(int id);

	void as_edge_schedule_remove(int id);

	void as_edge_scheduleemail_create(int scheduleID, String smtpServer, String fromAddress, String toAddresses,
			String ccAddresses, int priority, String subject, String comment, int attachment, int[] id);

	void as_edge_scheduleemail_update(int scheduleID, String smtpServer, String fromAddress, String toAddresses,
			String ccAddresses, int priority, String subject, String comment, int attachment);

	void as_edge_scheduleemail_list_by_scheduleid(int scheduleID, List<EdgeScheduler_ScheduleEmail> emails);

	void as_edge_scheduleemail_remove_by_scheduleid(int scheduleID);

	void as_edge_emailreport_create(int emailID, int reportID, String reportParam, int[] id);

	void as_edge_emailreport_list_by_emailid(int emailID, List<EdgeScheduler_EmailReport> reports);

	void as_edge_emailreport_remove_by_emailid(int emailID);
}
