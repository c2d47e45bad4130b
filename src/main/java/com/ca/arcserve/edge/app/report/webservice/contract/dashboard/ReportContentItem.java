/*
 * Empty serializable base shared by ReportChartData and ReportTableData, so that one list can hold
 * both.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * A part of a report item: a chart or a table.
 */
public class ReportContentItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
