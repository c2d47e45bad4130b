/*
 * Fixes the generic trend chart to ApplicationType keys, one series per application.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The application data trend chart.
 */
public class AppTrendData extends BaseTrendChartData<ApplicationType> {
	private static final long serialVersionUID = 1L;
}
