/*
 * Adds nothing to ReportParameter; it gives utilization queries a type of their own while sharing
 * every filter.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The utilization reports' query.
 */
public class UtilizationReportParameter extends ReportParameter {
	private static final long serialVersionUID = 1L;
}
