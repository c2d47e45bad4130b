/*
 * Binds the common paging result to CpuUtilizationDetails rows with no extra fields.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A page of the CPU utilization drill-in.
 */
public class CpuUtilizationTrendDetailPagingResult extends ReportCommonPagingResult<CpuUtilizationDetails> {
	private static final long serialVersionUID = 1L;
}
