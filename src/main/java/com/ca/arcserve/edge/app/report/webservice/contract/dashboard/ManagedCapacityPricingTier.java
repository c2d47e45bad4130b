/*
 * Pairs a display name with a numeric bound; the name is text written in the unit held by
 * ManagedCapacityPricingTiers.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * One pricing tier: a name and the size in bytes it reaches up to.
 */
public class ManagedCapacityPricingTier implements Serializable {
	private static final long serialVersionUID = 1L;

	private String displayName;
	/**
	 * A long holds byte counts up to about 9.2 exabytes; it reads 0 when unset.
	 */
	private long size;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
