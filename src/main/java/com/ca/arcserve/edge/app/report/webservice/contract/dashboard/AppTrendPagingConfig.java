/*
 * Reuses the common paging settings unchanged under a type named for this drill-in.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A page of the application trend drill-in.
 */
public class AppTrendPagingConfig extends ReportCommonPagingConfig {
	private static final long serialVersionUID = 1L;
}
