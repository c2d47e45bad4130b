/*
 * Holds no fields; it encloses the date range enum whose three constants
 * FilterType.RPSJobDateRange carries as its filter value.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The query of the recovery point server job report.
 */
public class RPSJobFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The time range of the jobs. */
	public enum RPSJobDateRange {
		Today, Last7Days, Last30Days
	}
}
