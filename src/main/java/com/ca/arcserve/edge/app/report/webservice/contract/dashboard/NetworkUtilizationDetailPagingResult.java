/*
 * Binds the common paging result to NetworkUtilizationDetails rows with no extra fields.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A page of the network utilization drill-in.
 */
public class NetworkUtilizationDetailPagingResult extends ReportCommonPagingResult<NetworkUtilizationDetails> {
	private static final long serialVersionUID = 1L;
}
