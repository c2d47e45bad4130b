/*
 * Stores each choice's int once, in the constructor, and returns it from getValue; the -1 of All
 * lies outside the 0 and 1 used for the flag.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * Which alerts a report shows by acknowledgement; the value is the alert's acknowledge flag
 * (Display: not acknowledged, Hidden: acknowledged). All matches either.
 */
public enum AlertAcknowledgeType {
	All(-1), Display(0), Hidden(1);

	private int value;

	private AlertAcknowledgeType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
