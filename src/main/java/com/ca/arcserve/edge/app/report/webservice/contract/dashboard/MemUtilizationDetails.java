/*
 * Adds physical memory capacity, page file usage and capacity, and the operating system to a
 * utilization row.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node's memory usage.
 */
public class MemUtilizationDetails extends BaseNodeUtilizationDetail {
	private static final long serialVersionUID = 1L;

	private Long memCapacity;
	/**
	 * Boxed Longs, so each can be null; a share is usage over capacity, e.g. 2048/8192 = 25%,
	 * which needs a guard for a null or zero capacity.
	 */
	private Long pageFileUsage;
	private Long pageFileCapacity;
	private String os;

	public Long getMemCapacity() {
		return memCapacity;
	}

	public void setMemCapacity(Long memCapacity) {
		this.memCapacity = memCapacity;
	}

	public Long getPageFileUsage() {
		return pageFileUsage;
	}

	public void setPageFileUsage(Long pageFileUsage) {
		this.pageFileUsage = pageFileUsage;
	}

	public Long getPageFileCapacity() {
		return pageFileCapacity;
	}

	public void setPageFileCapacity(Long pageFileCapacity) {
		this.pageFileCapacity = pageFileCapacity;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}
}
