/*
 * Lists the job outcomes a report can filter on; All is declared first, so its ordinal is 0.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The job results a report can be limited to.
 */
public enum ReportJobStatus {
	All, Successful, Failed, Cancelled, Incomplete, NotAttempted, Stop
}
