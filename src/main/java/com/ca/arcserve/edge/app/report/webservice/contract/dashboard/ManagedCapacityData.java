/*
 * Combines the total protected size, as a double and as a preformatted string, with the tier table
 * it is set against.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The protected data's total size against the pricing tiers.
 */
public class ManagedCapacityData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The number and its formatted string are set separately and nothing keeps them in agreement,
	 * so update both together.
	 */
	private double totalDataSize;
	private String formatedTotalDataSize;
	/**
	 * Null until set; with no tiers the total has nothing to be placed against.
	 */
	private ManagedCapacityPricingTiers pricingTiers;

	public double getTotalDataSize() {
		return totalDataSize;
	}

	public void setTotalDataSize(double totalDataSize) {
		this.totalDataSize = totalDataSize;
	}

	public String getFormatedTotalDataSize() {
		return formatedTotalDataSize;
	}

	public void setFormatedTotalDataSize(String formatedTotalDataSize) {
		this.formatedTotalDataSize = formatedTotalDataSize;
	}

	public ManagedCapacityPricingTiers getPricingTiers() {
		return pricingTiers;
	}

	public void setPricingTiers(ManagedCapacityPricingTiers pricingTiers) {
		this.pricingTiers = pricingTiers;
	}
}
