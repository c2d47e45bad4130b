/*
 * Adds a usage figure, the protecting product and a tier to a node row; the CPU, memory and
 * network details extend it.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node's resource usage over the chosen range.
 */
public class BaseNodeUtilizationDetail extends BaseReportNodeModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so usage can be null, while protectedBy and tier are primitive ints that read 0
	 * when unset.
	 */
	private Long usage;
	private int protectedBy;
	private int tier;

	public Long getUsage() {
		return usage;
	}

	public void setUsage(Long usage) {
		this.usage = usage;
	}

	public int getProtectedBy() {
		return protectedBy;
	}

	public void setProtectedBy(int protectedBy) {
		this.protectedBy = protectedBy;
	}

	public int getTier() {
		return tier;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}
}
