/*
 * Holds the report ID, the e-mail ID and the filter data for one report, and is Serializable so it
 * can cross the client-server boundary.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule;

import java.io.Serializable;

import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;

/**
 * One report of an e-mail schedule: which report, for which message, with the filters it is sent
 * with.
 */
public class EmailReportData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer rather than an int, so it stays null until it is set.
	 */
	private Integer emailID;
	private int reportID;
	/**
	 * Null until set; EmailScheduleUtil turns this kind of object into a stored string and back.
	 */
	private DashBoardReportFilterData emailFilterData;

	public Integer getEmailID() {
		return emailID;
	}

	public void setEmailID(Integer emailID) {
		this.emailID = emailID;
	}

	public int getReportID() {
		return reportID;
	}

	public void setReportID(int reportID) {
		this.reportID = reportID;
	}

	public DashBoardReportFilterData getEmailFilterData() {
		return emailFilterData;
	}

	public void setEmailFilterData(DashBoardReportFilterData emailFilterData) {
		this.emailFilterData = emailFilterData;
	}
}
