/*
 * Two values, so ordinal 0 is Daily and 1 is Weekly.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * Whether a utilization sample covers a day or a week.
 */
public enum DateType {
	Daily, Weekly
}
