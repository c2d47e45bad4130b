/*
 * Binds the common paging result to MemUtilizationDetails rows with no extra fields.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A page of the memory utilization drill-in.
 */
public class MemUtilizationTrendDetailPagingResult extends ReportCommonPagingResult<MemUtilizationDetails> {
	private static final long serialVersionUID = 1L;
}
