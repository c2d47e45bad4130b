/*
 * Has exactly the per-date detail's fields, including its single date.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * Archive job counts by result over the range.
 */
public class ArchivingNodeStatusReport extends BaseNodeStatusDatail {
	private static final long serialVersionUID = 1L;
}
