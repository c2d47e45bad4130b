package com.ca.arcserve.edge.app.base.appdaos;


/**
 * Stand-in for the console's scheduled e-mail table row: the message a schedule sends.
 */
public class EdgeScheduler_ScheduleEmail {
	private int ID;
	private int scheduleID;
	private String toAddresses;
	private String CCAddresses;
	private int priority;
	private String mailSubject;
	private String mailComment;
	private int attachment;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public int getScheduleID() {
		return scheduleID;
	}

	public void setScheduleID(int scheduleID) {
		this.scheduleID = scheduleID;
	}

	public String getToAddresses() {
		return toAddresses;
	}

	public void setToAddresses(String toAddresses) {
		this.toAddresses = toAddresses;
	}

	public String getCCAddresses() {
		return CCAddresses;
	}

	public void setCCAddresses(String CCAddresses) {
		this.CCAddresses = CCAddresses;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getMailSubject() {
		return mailSubject;
	}

	public void setMailSubject(String mailSubject) {
		this.mailSubject = mailSubject;
	}

	public String getMailComment() {
		return mailComment;
	}

	public void setMailComment(String mailComment) {
		this.mailComment = mailComment;
	}

	public int getAttachment() {
		return attachment;
	}

	public void setAttachment(int attachment) {
		this.attachment = attachment;
	}
}
