/*
 * Serializable bean for one scheduled report email: the schedule data together with the email ID,
 * recipients, priority, subject, comment, attachment setting and selected reports. Its accessors
 * store and return values with no checks. It overrides neither toString nor equals, so
 * EmailWindow's store tells rows apart by object identity.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule;

import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.List;

public class ReportScheduleEmailData implements Serializable, BeanModelTag
{

	private static final long serialVersionUID = 73586802108779041L;
	/**
	 * Null on a new object until set; EmailWindow.doNew sets an empty ScheduleData because its
	 * grid cells and validators read from it.
	 */
	private ScheduleData scheduleData;
	/**
	 * Stays 0 on a new object until a successful create copies in the server-assigned ID.
	 */
	private int emailID;
	private String emailTo;
	private String emailCC;
	private int emailPriority;
	private String emailSubject;
	private String emailComment;
	private int emailAttachment;
	/**
	 * List of reports that user had selected
	 */
	private List<EmailReportData> SelectedEmailReportList;

	public void setScheduleData( ScheduleData scheduleData )
	{
		this.scheduleData = scheduleData;
	}

	public ScheduleData getScheduleData()
	{
		return scheduleData;
	}

	public int getEmailID()
	{
		return emailID;
	}

	public void setEmailID( int emailID )
	{
		this.emailID = emailID;
	}

	public void setEmailPriority( int priority )
	{
		this.emailPriority = priority;
	}

	public int getEmailPriority()
	{
		return emailPriority;
	}

	public void setEmailTo( String emailTo )
	{
		this.emailTo = emailTo;
	}

	public String getEmailTo()
	{
		return emailTo;
	}

	public void setEmailCC( String emailCC )
	{
		this.emailCC = emailCC;
	}

	public String getEmailCC()
	{
		return emailCC;
	}

	public void setEmailSubject( String emailSubject )
	{
		this.emailSubject = emailSubject;
	}

	public String getEmailSubject()
	{
		return emailSubject;
	}

	public void setEmailComment( String emailComment )
	{
		this.emailComment = emailComment;
	}

	public String getEmailComment()
	{
		return emailComment;
	}

	public void setSelectedEmailReportList( List<EmailReportData> emailReportDataList )
	{
		this.SelectedEmailReportList = emailReportDataList;
	}

	public List<EmailReportData> getSelectedEmailReportList()
	{
		return SelectedEmailReportList;
	}

	public int getEmailAttachment() {
		return emailAttachment;
	}

	public void setEmailAttachment(int emailAttachment) {
		this.emailAttachment = emailAttachment;
	}
}
