/*
 * Reuses the base result counts unchanged for a single archive date.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * Archive job counts by result on one date.
 */
public class ArchivingNodeStatusDetail extends BaseNodeStatusDatail {
	private static final long serialVersionUID = 1L;
}
