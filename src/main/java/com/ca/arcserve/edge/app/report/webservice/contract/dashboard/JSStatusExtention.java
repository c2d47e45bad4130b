/*
 * Its five results line up in order with BaseNodeStatusDatail's five counters.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A job result, as the status reports' drill-ins ask for it.
 */
public enum JSStatusExtention {
	JS_FINISHED, JS_FAILED, JS_CANCELLED, JS_INCOMPLETE, JS_NOT_ATTEMPT
}
