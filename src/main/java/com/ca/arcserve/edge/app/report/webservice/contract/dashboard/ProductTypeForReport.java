/*
 * Gives each protecting product a fixed int and maps an int back to the product.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The product that protects a node.
 */
public enum ProductTypeForReport {
	UNKNOWN(0), D2D(1), ARCSERVER(2), HBBU(3), LinuxD2D(4);

	private int value;

	private ProductTypeForReport(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The product with this value; UNKNOWN for any other value.
	 */
	public static ProductTypeForReport parseInt(int value) {
		// Scans the five values in declaration order; e.g. 3 returns HBBU, while 7 returns
		// UNKNOWN, as does 0.
		for (ProductTypeForReport type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
