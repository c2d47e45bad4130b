/*
 * Same fields as the base counts, under a backup-specific name.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * Backup job counts by result.
 */
public class BackupStatusDetail extends BaseNodeStatusDatail {
	private static final long serialVersionUID = 1L;
}
