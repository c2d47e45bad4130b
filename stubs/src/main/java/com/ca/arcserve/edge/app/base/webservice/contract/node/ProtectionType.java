package com.ca.arcserve.edge.app.base.webservice.contract.node;

/**
 * Stand-in for the console's kinds of protection of a branch, as bits.
 */
public enum ProtectionType {
	WIN_D2D(0x1), RPS(0x2);

	private int value;

	private ProtectionType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
