/*
 * Wraps an array of tiers and the unit string their names use.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The tiers in ascending size, with the unit their names use.
 */
public class ManagedCapacityPricingTiers implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The setter stores the array reference, so later changes to that array show through;
	 * ascending order is not checked here.
	 */
	private ManagedCapacityPricingTier[] pricingTiers;
	private String unit;

	public ManagedCapacityPricingTier[] getPricingTiers() {
		return pricingTiers;
	}

	public void setPricingTiers(ManagedCapacityPricingTier[] pricingTiers) {
		this.pricingTiers = pricingTiers;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
