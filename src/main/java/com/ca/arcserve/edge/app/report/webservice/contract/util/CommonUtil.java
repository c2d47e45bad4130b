/*
 * A static lookup that walks the first report item's content for a chart image.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.util;

import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportContentItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;

/**
 * Helpers on the report data that the server side shares.
 */
public class CommonUtil {
	/**
	 * The chart image file named in the first report item, or null when it has none.
	 */
	public static String getImageFileName(ReportData reportData) {
		// reportData itself must not be null; only its list may be.
		if (reportData.getReportList() == null || reportData.getReportList().isEmpty()) {
			return null;
		}
		// Only the first item is searched; charts in later items are never returned.
		ReportItem item = reportData.getReportList().get(0);
		if (item.getContent() != null) {
			for (ReportContentItem content : item.getContent()) {
				// Non-chart content and charts without a file name are skipped, so the first named
				// chart wins.
				if (content instanceof ReportChartData && ((ReportChartData) content).getImgFileName() != null) {
					return ((ReportChartData) content).getImgFileName();
				}
			}
		}
		return null;
	}
}
