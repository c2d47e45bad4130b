package com.ca.arcserve.edge.app.base.webservice.contract.log;

/**
 * Stand-in for the console's log severities; a log line's severity is stored as the value.
 */
public enum Severity {
	Information(0), Warning(1), Error(2), ErrorAndWarning(3);

	private int value;

	private Severity(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** The severity with this value, or null for none. */
	public static Severity parse(Integer value) {
		if (value != null) {
			for (Severity severity : values()) {
				if (severity.value == value) {
					return severity;
				}
			}
		}
		return null;
	}
}
