package com.ca.arcserve.edge.app.base.appdaos;


/**
 * Stand-in for the console's e-mail report table row: a report that a message carries, with its filters.
 */
public class EdgeScheduler_EmailReport {
	private int ID;
	private int emailID;
	private int reportID;
	private String reportParam;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public int getEmailID() {
		return emailID;
	}

	public void setEmailID(int emailID) {
		this.emailID = emailID;
	}

	public int getReportID() {
		return reportID;
	}

	public void setReportID(int reportID) {
		this.reportID = reportID;
	}

	public String getReportParam() {
		return reportParam;
	}

	public void setReportParam(String reportParam) {
		this.reportParam = reportParam;
	}
}
