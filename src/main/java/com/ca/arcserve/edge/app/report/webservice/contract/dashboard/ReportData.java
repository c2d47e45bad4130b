/*
 * Gathers a whole report for output: a title, a description, two time strings, a locale name and
 * the list of ReportItem entries. Items are appended one at a time with addOneReport, which
 * creates the list on first use, or the whole list is replaced through setReportList.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A report as exported, printed or mailed: its items with the time it was made.
 */
public class ReportData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String repotTitle;
	private String description;
	private String time;
	/**
	 * Because the field name starts with capitals, its accessors are getUTCTime and setUTCTime;
	 * both this field and time are plain strings, and no format is checked here.
	 */
	private String UTCTime;
	private String currentLocaleName;
	private List<ReportItem> reportList;

	public String getRepotTitle() {
		return repotTitle;
	}

	public void setRepotTitle(String repotTitle) {
		this.repotTitle = repotTitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUTCTime() {
		return UTCTime;
	}

	public void setUTCTime(String UTCTime) {
		this.UTCTime = UTCTime;
	}

	public String getCurrentLocaleName() {
		return currentLocaleName;
	}

	public void setCurrentLocaleName(String currentLocaleName) {
		this.currentLocaleName = currentLocaleName;
	}

	public List<ReportItem> getReportList() {
		return reportList;
	}

	/**
	 * Stores the list reference as given, so later addOneReport calls append into the caller's own
	 * list; if that list is unmodifiable, those calls throw.
	 */
	public void setReportList(List<ReportItem> reportList) {
		this.reportList = reportList;
	}

	/**
	 * Creates the list lazily, so getReportList returns null until an item is added or a list is
	 * set; every call appends, and duplicate or null items are kept.
	 */
	public void addOneReport(ReportItem item) {
		if (reportList == null) {
			reportList = new ArrayList<ReportItem>();
		}
		reportList.add(item);
	}
}
