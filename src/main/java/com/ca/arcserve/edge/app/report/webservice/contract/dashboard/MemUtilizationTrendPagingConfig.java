/*
 * Adds nothing to the common paging settings; only the type differs.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A page of the memory utilization drill-in.
 */
public class MemUtilizationTrendPagingConfig extends ReportCommonPagingConfig {
	private static final long serialVersionUID = 1L;
}
