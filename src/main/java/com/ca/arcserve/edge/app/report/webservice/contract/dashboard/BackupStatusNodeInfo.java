/*
 * Adds to a job-linked node row the last backup, recovery and disaster-recovery times and several
 * int-coded attributes: product, latest status, encryption and backup type. None of these ints is
 * mapped to an enum here, so whoever fills and reads them must agree on their codes.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.Date;

/**
 * A node's backup status row.
 */
public class BackupStatusNodeInfo extends BaseJobStatusNodeModel {
	private static final long serialVersionUID = 1L;

	/**
	 * An int code, unlike ManagedCapacityNodeData, which carries the product as
	 * ProductTypeForReport.
	 */
	private int productType;
	private Date lastBackupTime;
	/**
	 * Reads 0 when never set, which a reader cannot tell apart from a real status code of 0.
	 */
	private int mostRecentStatus;
	private Date lastRecoveryTime;
	/**
	 * Primitive int, 0 when never set.
	 */
	private int recoveryNumber;
	/**
	 * The three Date fields stay null until set.
	 */
	private Date lastDrBackupTime;
	private int encryptType;
	private int backupType;

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public Date getLastBackupTime() {
		return lastBackupTime;
	}

	public void setLastBackupTime(Date lastBackupTime) {
		this.lastBackupTime = lastBackupTime;
	}

	public int getMostRecentStatus() {
		return mostRecentStatus;
	}

	public void setMostRecentStatus(int mostRecentStatus) {
		this.mostRecentStatus = mostRecentStatus;
	}

	public Date getLastRecoveryTime() {
		return lastRecoveryTime;
	}

	public void setLastRecoveryTime(Date lastRecoveryTime) {
		this.lastRecoveryTime = lastRecoveryTime;
	}

	public int getRecoveryNumber() {
		return recoveryNumber;
	}

	public void setRecoveryNumber(int recoveryNumber) {
		this.recoveryNumber = recoveryNumber;
	}

	public Date getLastDrBackupTime() {
		return lastDrBackupTime;
	}

	public void setLastDrBackupTime(Date lastDrBackupTime) {
		this.lastDrBackupTime = lastDrBackupTime;
	}

	public int getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(int encryptType) {
		this.encryptType = encryptType;
	}

	public int getBackupType() {
		return backupType;
	}

	public void setBackupType(int backupType) {
		this.backupType = backupType;
	}
}
