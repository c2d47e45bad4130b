/*
 * Describes one virtual machine row on top of BaseJobStatusNodeModel: the hypervisor and proxy
 * names, four int type codes, the last backup time, a second date field mst_rpt, and the most
 * recent status as an int. The codes are stored as raw numbers, and nothing here maps them to
 * names or checks their range.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.Date;

/**
 * A virtual machine's backup status row.
 */
public class VirtualizationBackupBean extends BaseJobStatusNodeModel {
	private static final long serialVersionUID = 1L;

	private String hypervisorName;
	private String proxyName;
	/**
	 * vmType, osType, protectType and recoveryPointType are primitive ints, so one that was never
	 * set reads as 0 rather than null.
	 */
	private int vmType;
	private int osType;
	private int protectType;
	private int recoveryPointType;
	/**
	 * Null until set, so a reader must handle a machine that has no backup time.
	 */
	private Date lastBackupTime;
	/**
	 * Another Date that is null until set; nothing here relates it to lastBackupTime.
	 */
	private Date mst_rpt;
	/**
	 * An int code that defaults to 0 when never set; no enum is applied to it here.
	 */
	private int mostRecentStatus;

	public String getHypervisorName() {
		return hypervisorName;
	}

	public void setHypervisorName(String hypervisorName) {
		this.hypervisorName = hypervisorName;
	}

	public String getProxyName() {
		return proxyName;
	}

	public void setProxyName(String proxyName) {
		this.proxyName = proxyName;
	}

	public int getVmType() {
		return vmType;
	}

	public void setVmType(int vmType) {
		this.vmType = vmType;
	}

	public int getOsType() {
		return osType;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

	public int getProtectType() {
		return protectType;
	}

	public void setProtectType(int protectType) {
		this.protectType = protectType;
	}

	public int getRecoveryPointType() {
		return recoveryPointType;
	}

	public void setRecoveryPointType(int recoveryPointType) {
		this.recoveryPointType = recoveryPointType;
	}

	public Date getLastBackupTime() {
		return lastBackupTime;
	}

	public void setLastBackupTime(Date lastBackupTime) {
		this.lastBackupTime = lastBackupTime;
	}

	public Date getMst_rpt() {
		return mst_rpt;
	}

	public void setMst_rpt(Date mst_rpt) {
		this.mst_rpt = mst_rpt;
	}

	public int getMostRecentStatus() {
		return mostRecentStatus;
	}

	public void setMostRecentStatus(int mostRecentStatus) {
		this.mostRecentStatus = mostRecentStatus;
	}
}
