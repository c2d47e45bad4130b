/*
 * Server side of the dashboard's email schedules: it reads, creates, updates, test-sends and
 * deletes scheduled report emails through one static scheduler DAO. Each schedule spans three
 * linked tables: the schedule row, an email row keyed by schedule ID, and report rows keyed by
 * email ID. Reads walk that chain downward, and creates fill it in the same order because each
 * step needs the ID the previous one produced. After a write or delete the scheduler is updated as
 * well, but failures there are only logged, so the database change stands.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import com.ca.arcserve.edge.app.base.appdaos.EdgeScheduler_EmailReport;
import com.ca.arcserve.edge.app.base.appdaos.EdgeScheduler_Schedule;
import com.ca.arcserve.edge.app.base.appdaos.EdgeScheduler_ScheduleEmail;
import com.ca.arcserve.edge.app.base.appdaos.IEdgeSchedulerDao;
import com.ca.arcserve.edge.app.base.dao.impl.DaoFactory;
import com.ca.arcserve.edge.app.base.scheduler.EdgeSchedulerException;
import com.ca.arcserve.edge.app.base.scheduler.impl.SchedulerUtilsImpl;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.ui.server.BaseServiceImpl;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.report.schedulers.EmailSchedulerJob;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.DashBoardEmailScheduleService;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailReportData;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.ReportScheduleEmailData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class DashBoardEmailScheduleServiceImpl extends BaseServiceImpl implements DashBoardEmailScheduleService {

	/**
	 * Static, so every instance shares it; every read and write in this class goes through it.
	 */
	private static IEdgeSchedulerDao scheduleDao = DaoFactory.getDao(IEdgeSchedulerDao.class);
	private static Logger logger = Logger.getLogger(DashBoardEmailScheduleServiceImpl.class);
	
	@Override
	public List<ReportScheduleEmailData> getDashBoardEmailScheduleServerData() {
		List<EdgeScheduler_Schedule> scheduleRaws = new ArrayList<EdgeScheduler_Schedule>();
		scheduleDao.as_edge_schedule_list(0, scheduleRaws);
		
		List<ReportScheduleEmailData> scheduleemailDatas = new ArrayList<ReportScheduleEmailData>(scheduleRaws.size());
		
		for(EdgeScheduler_Schedule scheduleRaw : scheduleRaws){
			
			ReportScheduleEmailData scheduleEmailData = new ReportScheduleEmailData();
			ScheduleData scheduleData = new ScheduleData();
			scheduleEmailData.setScheduleData(scheduleData);
			
			int scheduleID = scheduleRaw.getID();
			scheduleData.setScheduleID(scheduleID);
			scheduleData.setScheduleName(scheduleRaw.getName());
			scheduleData.setScheduleDescription(scheduleRaw.getDescription());
			scheduleData.setActedTimes(scheduleRaw.getActedTimes());
			// parseInt maps the stored integer column back to the enum before the raw parameter
			// string is parsed into the same ScheduleData.
			scheduleData.getRepeatMethodData().setRepeatMethodType(ScheduleData.RepeatMethodType.parseInt(scheduleRaw.getScheduleType()));
			
			scheduleEmailData.getScheduleData().setStartFromDate(scheduleRaw.getRepeatFrom());
			scheduleEmailData.getScheduleData().setScheduleTime(scheduleRaw.getActionTime());
			// The end date defaults to the current time; a stored end date replaces it below.
			scheduleEmailData.getScheduleData().setEndDate(new Date());
			
			
			String repeatMethodParameter = scheduleRaw.getScheduleParam();
			EmailScheduleUtil.parseRawRepeatData(repeatMethodParameter, scheduleEmailData.getScheduleData());
			

			//Repeat type
			scheduleData.setRepeatUntilType(ScheduleData.RepeatUnitlType.parseInt(scheduleRaw.getRepeatType()));
			
			// Runs after setRepeatUntilType, so the type is already on scheduleData when the raw
			// until-parameter string is applied.
			EmailScheduleUtil.parseRawRepeatUntilData(scheduleRaw.getRepeatParam(), scheduleData);
			
			//Fill email infomation
			List<EdgeScheduler_ScheduleEmail> emailRaws = new ArrayList<EdgeScheduler_ScheduleEmail>();
			scheduleDao.as_edge_scheduleemail_list_by_scheduleid(scheduleID, emailRaws);
			// Only the first email row for the schedule is used; saveSchedule creates one per
			// schedule. A schedule with none comes back with no email fields and no report list
			// set.
			if(emailRaws.size() > 0){
				EdgeScheduler_ScheduleEmail emailRaw = emailRaws.get(0);
				int emailID = emailRaw.getID();
				
				scheduleEmailData.setEmailID(emailID);
				scheduleEmailData.setEmailTo(emailRaw.getToAddresses());
				scheduleEmailData.setEmailCC(emailRaw.getCCAddresses());
				scheduleEmailData.setEmailPriority(emailRaw.getPriority());
				scheduleEmailData.setEmailSubject(emailRaw.getMailSubject());
				scheduleEmailData.setEmailComment(emailRaw.getMailComment());
				scheduleEmailData.setEmailAttachment(emailRaw.getAttachment());
				
				//Fill email report info
				List<EdgeScheduler_EmailReport> reportRaws = new ArrayList<EdgeScheduler_EmailReport>();
				// Report rows hang off the email row, so this lookup needs the emailID read just
				// above.
				scheduleDao.as_edge_emailreport_list_by_emailid(emailID, reportRaws);
				List<EmailReportData> reportDatas = new ArrayList<EmailReportData>();
				scheduleEmailData.setSelectedEmailReportList(reportDatas);
				for(EdgeScheduler_EmailReport reportRaw : reportRaws){
					int emailIDfromDB = reportRaw.getEmailID();
					int reportID = reportRaw.getReportID();
					String emailReportPram = reportRaw.getReportParam();
					
					EmailReportData emailReportData = new EmailReportData();
					emailReportData.setEmailID(emailIDfromDB);
					emailReportData.setReportID(reportID);
					// Turns the stored filter string back into a filter object; the save paths do
					// the reverse with marshalFilterParams.
					emailReportData.setEmailFilterData(EmailScheduleUtil.unMarshalFilterParams(emailReportPram));
					reportDatas.add(emailReportData);
					
				}
			}
			scheduleemailDatas.add(scheduleEmailData);
		}
		logger.info("Loading Email Scheduler DBO TEST");
		return scheduleemailDatas;
	}

	@Override
	public ReportScheduleEmailData saveDashBoardEmailSchedule(ScheduledEmailOperType operType, ReportScheduleEmailData emailScheduleData) throws ClientException {
		
		ReportScheduleEmailData emailSchedulerSchduleData = null;
			try {
				if(operType == ScheduledEmailOperType.ForCreate){
					emailSchedulerSchduleData = saveSchedule(emailScheduleData);
				}else if(operType == ScheduledEmailOperType.ForUpdate){
					emailSchedulerSchduleData = updateSchedule(emailScheduleData);
				}else if(operType == ScheduledEmailOperType.ForTest){
					testScheduledEmail(emailScheduleData);
				}
			} catch (EdgeServiceFault exception) {
				logger.error("update email schedule data fail",exception);
				// The EdgeServiceFault, thrown on the test path, is logged and converted by the
				// base class into the exception reported to the client.
				throw proccessServiceException(exception);
			}
		return emailSchedulerSchduleData;
	}
	
	/**
	 * Rewrites an existing schedule in place. The schedule row is updated by its ID with freshly
	 * built repeat strings, and the email row is updated by schedule ID. The report rows are then
	 * deleted and recreated from the selected list. The status is set to enabled on every update,
	 * and the data passed in is returned.
	 */
	private ReportScheduleEmailData updateSchedule(ReportScheduleEmailData emailScheduleData){
		
		//Update the schedule table
		
		ScheduleData scheduleData = emailScheduleData.getScheduleData();
		scheduleData.setScheduleStatus(ScheduleData.ScheduleStatus.enabled);
		String repeatMethodParameter =EmailScheduleUtil.createRepeatMethodParameter(scheduleData);
		String repeatUntilParameter = EmailScheduleUtil.createRepeatUntilParameter(scheduleData);
		
		scheduleDao.as_edge_schedule_update_for_ui
		(
				scheduleData.getScheduleID(),
				scheduleData.getScheduleName(), 
				scheduleData.getScheduleDescription(), 
				scheduleData.getScheduleStatus().getValue(),
				scheduleData.getRepeatMethodData().getRepeatMethodType().getValue(), 
				repeatMethodParameter, 
				scheduleData.getScheduleTime(), 
				scheduleData.getStartFromDate(), 
				scheduleData.getRepeatUntilType().getValue(), 
				repeatUntilParameter
		);
		
		//Update the schedule email table
		scheduleDao.as_edge_scheduleemail_update
		(
				scheduleData.getScheduleID(),
				"", 
				"",	
				emailScheduleData.getEmailTo(), 
				emailScheduleData.getEmailCC(), 
				emailScheduleData.getEmailPriority(), 
				emailScheduleData.getEmailSubject(), 
				emailScheduleData.getEmailComment(), 
				emailScheduleData.getEmailAttachment()
		);
		
		//Fill parameter & Update the email report table
		List<EmailReportData> emailReportDataList = emailScheduleData.getSelectedEmailReportList();	
		
		boolean bFirst=true;
		int reportID=0;
		int emailID=0;
		
		int nSelectedEmailReport = emailReportDataList.size();
		if(nSelectedEmailReport > 0)
		{
			//Remove all records link with this scheduleemail from email table.
			int[] emailReportID = new int[1];
			
			for(EmailReportData uiReportData : emailReportDataList){
				
				reportID = uiReportData.getReportID();
				emailID = uiReportData.getEmailID();
				
				// The remove uses the email ID of the first selected report only, so all items are
				// expected to carry the same email ID. The loop then recreates one row per item.
				if(bFirst){
					scheduleDao.as_edge_emailreport_remove_by_emailid(emailID);
					bFirst = false;
				}
				//Create the records
				if(emailID > 0)
				{
					// Items with an email ID of zero or less get no row. emailReportID only
					// receives each new key and is overwritten on each pass.
					scheduleDao.as_edge_emailreport_create(emailID, reportID, EmailScheduleUtil.marshalFilterParams(uiReportData.getEmailFilterData()),emailReportID);
				}
				
			}
		}
		else
		{
			// With an empty selection the email ID comes from the schedule data itself, so
			// clearing every report still deletes the old links.
			emailID=emailScheduleData.getEmailID();
			//No selected templates: just remove the records link with this scheduleemail.
			scheduleDao.as_edge_emailreport_remove_by_emailid(emailID);
		}//end if(nSelectedEmailReport > 0)
		
		try {
			// The scheduler is updated only when both singletons exist. A failure there is logged
			// and not thrown, so the database update already made is kept.
			if (SchedulerUtilsImpl.getInstance() != null && EmailSchedulerJob.getInstance() != null) {
				SchedulerUtilsImpl.getInstance().updateScheduler(EmailSchedulerJob.getInstance(), scheduleData);
			}
		} catch (EdgeSchedulerException e) {
			logger.error(e.getMessage(), e);
		}
		
		return emailScheduleData;

	}

	/**
	 * Inserts a new schedule in dependency order: the schedule row first, then the email row under
	 * its new ID, then one report row per selected report under the new email ID. Both generated
	 * IDs are written back into emailScheduleData, which is returned.
	 */
	private ReportScheduleEmailData saveSchedule(ReportScheduleEmailData emailScheduleData){
		//Save the schedule
		ScheduleData scheduleData = emailScheduleData.getScheduleData();
		// A missing end date is set to the current time before the repeat-until string is built
		// from scheduleData.
		if(emailScheduleData.getScheduleData().getEndDate() == null)
		{
			//default endtime,as long as later time now
			scheduleData.setEndDate(new Date());
		}
		scheduleData.setScheduleStatus(ScheduleData.ScheduleStatus.enabled);
		String repeatMethodParameter = EmailScheduleUtil.createRepeatMethodParameter(scheduleData);
		String repeatUntilParameter = EmailScheduleUtil.createRepeatUntilParameter(scheduleData);
		
		// One-element arrays serve as out parameters that the DAO fills with the generated key.
		// scheduleID[0] is read right after the create call and then passed to the email insert.
		int[] scheduleID = new int[1];
		int actedItems = 0;
		scheduleDao.as_edge_schedule_create
		(
				scheduleData.getScheduleName(),
				scheduleData.getScheduleDescription(), 
				scheduleData.getScheduleStatus().getValue(), 
				scheduleData.getRepeatMethodData().getRepeatMethodType().getValue(), 
				repeatMethodParameter,
				scheduleData.getScheduleTime(), 
				scheduleData.getStartFromDate(), 
				scheduleData.getRepeatUntilType().getValue(),
				repeatUntilParameter,
				null,
				actedItems,
				0,
				scheduleID
		);
		scheduleData.setScheduleID(scheduleID[0]);
		
		//Save the email data
		int[] emailID = new int[1];
		scheduleDao.as_edge_scheduleemail_create(
				scheduleID[0],
				"", 
				"",	
				emailScheduleData.getEmailTo(), 
				emailScheduleData.getEmailCC(), 
				emailScheduleData.getEmailPriority(), 
				emailScheduleData.getEmailSubject(), 
				emailScheduleData.getEmailComment(), 
				emailScheduleData.getEmailAttachment(),
				emailID);
		emailScheduleData.setEmailID(emailID[0]);
		
		List<EmailReportData> emailReportDataList = emailScheduleData.getSelectedEmailReportList();

		int reportID=0;
		int[] reportDBID = new int[1];
		
		//Save each selected report data
		for(EmailReportData emailReportItemData : emailReportDataList){
			
			reportID = emailReportItemData.getReportID();
			// Every report row takes the newly created email ID, not any email ID the item
			// carries; reportDBID is overwritten on each pass.
			scheduleDao.as_edge_emailreport_create(emailID[0], reportID, EmailScheduleUtil.marshalFilterParams(emailReportItemData.getEmailFilterData()),reportDBID);
		
		}
		
		try {
			// Same guarded scheduler update as in updateSchedule; a failure leaves the inserted
			// rows in place.
			if(SchedulerUtilsImpl.getInstance() != null && EmailSchedulerJob.getInstance() != null){
				SchedulerUtilsImpl.getInstance().updateScheduler(EmailSchedulerJob.getInstance(), scheduleData);
			}
		} catch (EdgeSchedulerException e) {
			logger.error(e.getMessage(), e);
		}
		return emailScheduleData;
	}
	
	/**
	 * Sends the email once without writing to the database. The UI data is copied into unsaved
	 * EdgeScheduler_ScheduleEmail and EdgeScheduler_EmailReport objects, with filters marshalled
	 * to the same string form the saved rows hold. These are handed to a new EmailSchedulerJob,
	 * and its EdgeServiceFault is left for saveDashBoardEmailSchedule to convert.
	 */
	private void testScheduledEmail(ReportScheduleEmailData emailScheduleData) throws EdgeServiceFault{
		EmailSchedulerJob testJob = new EmailSchedulerJob();
		EdgeScheduler_ScheduleEmail emailData = new EdgeScheduler_ScheduleEmail();
		emailData.setToAddresses(emailScheduleData.getEmailTo());
		emailData.setCCAddresses(emailScheduleData.getEmailCC());
		emailData.setPriority(emailScheduleData.getEmailPriority());
		emailData.setMailSubject(emailScheduleData.getEmailSubject());
		emailData.setMailComment(emailScheduleData.getEmailComment());
		emailData.setAttachment(emailScheduleData.getEmailAttachment());
		
		List<EmailReportData> uiReportDataList = emailScheduleData.getSelectedEmailReportList();
		List<EdgeScheduler_EmailReport> serverReportDatas = new ArrayList<EdgeScheduler_EmailReport>();
		for(EmailReportData uiReportData : uiReportDataList){
			EdgeScheduler_EmailReport serverReport = new EdgeScheduler_EmailReport();
			serverReport.setEmailID(uiReportData.getEmailID());
			serverReport.setReportID(uiReportData.getReportID());
			serverReport.setReportParam(EmailScheduleUtil.marshalFilterParams(uiReportData.getEmailFilterData()));
			serverReportDatas.add(serverReport);
		}
		testJob.processScheduledEmail(emailData, serverReportDatas);
	}
	
	@Override
	public int delDashBoardEmailScheduleData(int schID, int emailID) throws IllegalArgumentException {
		scheduleDao.as_edge_schedule_remove(schID);
		try {
			List<Integer> ids = new ArrayList<Integer>();
			ids.add(Integer.valueOf(schID));
			if(SchedulerUtilsImpl.getInstance() != null && EmailSchedulerJob.getInstance() != null){
				SchedulerUtilsImpl.getInstance().removeIDs(EmailSchedulerJob.getInstance(), ids);
			}
		} catch (EdgeSchedulerException e) {
			logger.error(e.getMessage(), e);
		}
		
		scheduleDao.as_edge_scheduleemail_remove_by_scheduleid(schID);
		scheduleDao.as_edge_emailreport_remove_by_emailid(emailID);
		return 0;
	}

}
