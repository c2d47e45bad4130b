/*
 * A single shared ReportModelUtils, built once with the dashboard's UI constants and handed out by
 * getInstance; the protected constructor lets subclasses extend it.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.model;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModelUtils;

public class UIReportModelUtils extends ReportModelUtils {

	private static final ReportModelUtils instance = new UIReportModelUtils();
	
	protected UIReportModelUtils() {
		super(ComponentDashboard.getUiconstants());
	}
	
	public static final ReportModelUtils getInstance() {
		return instance;
	}
}
