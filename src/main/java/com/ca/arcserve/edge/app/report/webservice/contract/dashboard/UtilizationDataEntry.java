/*
 * Holds a start time and an end time as two Date fields.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.Date;

/**
 * The time range that a utilization report's samples cover.
 */
public class UtilizationDataEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing checks that startTime comes before endTime, and either one may be null; the setters
	 * keep the Date object they are given, so a caller that changes it afterwards also changes
	 * this range.
	 */
	private Date startTime;
	private Date endTime;

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
