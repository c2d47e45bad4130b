/*
 * Describes one node's share of the capacity: protection result, protecting product, policy,
 * installed applications, last good backup, and four sizes kept only as formatted strings. Because
 * the sizes are strings, totals cannot be summed from these rows without parsing them.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.Date;
import java.util.List;

/**
 * A node's share of the managed capacity.
 */
public class ManagedCapacityNodeData extends BaseReportNodeModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Uses the nested ProtectionStatus enum and is null until set.
	 */
	private ProtectionStatus status;
	/**
	 * Typed as the enum, unlike the int product codes in other rows; ProductTypeForReport.parseInt
	 * turns such an int into this type, giving UNKNOWN for unmatched values.
	 */
	private ProductTypeForReport protectedBy;
	private String policyName;
	/**
	 * The enum allows ApplicationType.All to appear in this list; the setter stores the caller's
	 * list itself.
	 */
	private List<ApplicationType> installedApps;
	private Date lastSuccessfulBackupTime;
	/**
	 * These four are display strings only; the numbers they were formatted from are not kept here.
	 */
	private String formatedRawDataSize;
	private String formatedNtfsVolumeSize;
	private String formatedSyncDataSize;
	private String formatedVirtualDiskProvisionSize;

	public ProtectionStatus getStatus() {
		return status;
	}

	public void setStatus(ProtectionStatus status) {
		this.status = status;
	}

	public ProductTypeForReport getProtectedBy() {
		return protectedBy;
	}

	public void setProtectedBy(ProductTypeForReport protectedBy) {
		this.protectedBy = protectedBy;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public List<ApplicationType> getInstalledApps() {
		return installedApps;
	}

	public void setInstalledApps(List<ApplicationType> installedApps) {
		this.installedApps = installedApps;
	}

	public Date getLastSuccessfulBackupTime() {
		return lastSuccessfulBackupTime;
	}

	public void setLastSuccessfulBackupTime(Date lastSuccessfulBackupTime) {
		this.lastSuccessfulBackupTime = lastSuccessfulBackupTime;
	}

	public String getFormatedRawDataSize() {
		return formatedRawDataSize;
	}

	public void setFormatedRawDataSize(String formatedRawDataSize) {
		this.formatedRawDataSize = formatedRawDataSize;
	}

	public String getFormatedNtfsVolumeSize() {
		return formatedNtfsVolumeSize;
	}

	public void setFormatedNtfsVolumeSize(String formatedNtfsVolumeSize) {
		this.formatedNtfsVolumeSize = formatedNtfsVolumeSize;
	}

	public String getFormatedSyncDataSize() {
		return formatedSyncDataSize;
	}

	public void setFormatedSyncDataSize(String formatedSyncDataSize) {
		this.formatedSyncDataSize = formatedSyncDataSize;
	}

	public String getFormatedVirtualDiskProvisionSize() {
		return formatedVirtualDiskProvisionSize;
	}

	public void setFormatedVirtualDiskProvisionSize(String formatedVirtualDiskProvisionSize) {
		this.formatedVirtualDiskProvisionSize = formatedVirtualDiskProvisionSize;
	}

	/** The result of the node's last protection. */
	public enum ProtectionStatus {
		/**
		 * Ordered from best to worst, so ordinal 0 is success and 2 is error.
		 */
		ProtectedSuccessful, ProtectedWithWarning, ProtectedWithError
	}
}
