/*
 * Two fixed ranges, with no custom length as DataViewMode has.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * The utilization reports' time range.
 */
public enum WeekViewMode {
	CurrentWeek, Last4Week
}
