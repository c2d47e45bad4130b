/*
 * Carries what the print view renders: a main HTML string, an image name and a title. All three
 * are stored exactly as given, with no escaping or checks.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * What the print view shows.
 */
public class ReportPrintInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mainHtml;
	private String imgName;
	/**
	 * The underscore in the name produces the bean accessors getReport_title and setReport_title;
	 * renaming only the field would not change them.
	 */
	private String report_title;

	public String getMainHtml() {
		return mainHtml;
	}

	public void setMainHtml(String mainHtml) {
		this.mainHtml = mainHtml;
	}

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public String getReport_title() {
		return report_title;
	}

	public void setReport_title(String report_title) {
		this.report_title = report_title;
	}
}
