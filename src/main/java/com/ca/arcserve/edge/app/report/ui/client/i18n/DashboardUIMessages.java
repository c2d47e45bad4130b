/*
 * Declares the dashboard's parameterised texts, each method returning its @DefaultMessage pattern
 * with the {n} placeholders filled from the arguments in order.
 */
package com.ca.arcserve.edge.app.report.ui.client.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * The report dashboard's texts with values in them.
 */
public interface DashboardUIMessages extends Messages {
	@DefaultMessage("Job logs of {0} ({1})")
	String logListSubTitle(String nodeName, String branchName);

	@DefaultMessage("Nodes: {0}")
	String nodeListSubTitle(String status);

	@DefaultMessage("{0}: {1} nodes ({2}%)")
	String nodeStatusPieChartDetailTitle(String status, String count, String percent);

	/**
	 * The placeholders are not in argument order: for ("Mon", "10", "failed", "3") it yields "Mon:
	 * 3 of 10 nodes failed".
	 */
	@DefaultMessage("{0}: {3} of {1} nodes {2}")
	String nodeStatusBarChartDetailTitle(String date, String total, String status, String count);

	@DefaultMessage("The {0} file could not be made.")
	String generateReportFileFailed(String format);
}
