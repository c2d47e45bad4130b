package com.ca.arcserve.edge.app.base.webservice.contract.common;

import java.io.Serializable;

/**
 * Stand-in for the console's version information: the management server's time zone.
 */
public class EdgeVersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String timeZoneID;
	private int timeZoneOffset;

	public String getTimeZoneID() {
		return timeZoneID;
	}

	public void setTimeZoneID(String timeZoneID) {
		this.timeZoneID = timeZoneID;
	}

	public int getTimeZoneOffset() {
		return timeZoneOffset;
	}

	public void setTimeZoneOffset(int timeZoneOffset) {
		this.timeZoneOffset = timeZoneOffset;
	}
}
