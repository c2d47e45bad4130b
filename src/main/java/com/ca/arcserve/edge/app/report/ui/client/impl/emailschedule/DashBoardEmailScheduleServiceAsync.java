/*
 * Async counterpart that client code calls; it matches each method of
 * DashBoardEmailScheduleService with a trailing callback. Each call returns at once, and the
 * callback later receives the result or the failure.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface DashBoardEmailScheduleServiceAsync
{
	
	void getDashBoardEmailScheduleServerData(AsyncCallback<List<ReportScheduleEmailData>> callback)  throws IllegalArgumentException;

	
	void saveDashBoardEmailSchedule(ScheduledEmailOperType operType, ReportScheduleEmailData value, AsyncCallback<ReportScheduleEmailData> callback)  throws IllegalArgumentException;

	
	/**
	 * The callback's Integer carries the int returned by the synchronous delete method.
	 */
	void delDashBoardEmailScheduleData(int scheduleId, int reportType, AsyncCallback<Integer> callback) throws IllegalArgumentException;

}
