/*
 * GWT RPC interface for scheduled report emails, bound to the relative path
 * service/emailscheduler. It lists the schedules, saves one under an operation type and returns
 * the saved data, and deletes one by schedule id and report type.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule;

import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

@RemoteServiceRelativePath("service/emailscheduler")
public interface DashBoardEmailScheduleService extends RemoteService
{
	public List<ReportScheduleEmailData> getDashBoardEmailScheduleServerData()  throws IllegalArgumentException;
	
	public ReportScheduleEmailData saveDashBoardEmailSchedule(ScheduledEmailOperType operType, ReportScheduleEmailData value) throws IllegalArgumentException, ClientException;
	
	public int delDashBoardEmailScheduleData(int scheduleId, int reportType) throws IllegalArgumentException;

}
