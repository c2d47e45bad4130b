/*
 * Serializable type with no fields of its own; only the serialization version of 1 is fixed here.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The chart of the recovery point server job report.
 */
public class RPSJobChartData implements Serializable {
	private static final long serialVersionUID = 1L;
}
