/*
 * Common contract for the schedule panels: load values from ScheduleData, write them back into it,
 * and report whether the input passes the panel's checks.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule;

import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;

public interface IScheduleDataAccessor {
	void fromScheduleData(ScheduleData scheduleData);
	void toScheduleData(ScheduleData scheduleData);
	boolean isValidate();
}
