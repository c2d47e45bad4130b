/*
 * Adds a size in megabytes and the last successful backup time to a node row keyed by
 * BackupSizeAppType.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.Date;

/**
 * A node's backup size on the chosen date.
 */
public class BackupSizeDetail extends BaseTrendNodeDetail<BackupSizeAppType> {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so it reads 0 both when unset and for a zero-size backup.
	 */
	private long sizeInMb;
	private Date lastSuccBackupTime;

	public long getSizeInMb() {
		return sizeInMb;
	}

	public void setSizeInMb(long sizeInMb) {
		this.sizeInMb = sizeInMb;
	}

	public Date getLastSuccBackupTime() {
		return lastSuccBackupTime;
	}

	public void setLastSuccBackupTime(Date lastSuccBackupTime) {
		this.lastSuccBackupTime = lastSuccBackupTime;
	}
}
