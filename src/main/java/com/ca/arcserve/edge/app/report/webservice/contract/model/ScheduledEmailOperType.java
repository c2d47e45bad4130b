/*
 * Three plain constants with no id of their own, unlike ReportType.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * What saving an e-mail schedule does: create it, update it, or send it once as a test.
 */
public enum ScheduledEmailOperType {
	ForCreate, ForUpdate, ForTest
}
