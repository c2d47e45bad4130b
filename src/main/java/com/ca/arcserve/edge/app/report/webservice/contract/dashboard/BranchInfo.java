/*
 * Holds a branch's long id, its name and two ints used as bit sets.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * A branch site: the applications found there and how it is protected, as bits.
 */
public class BranchInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	/**
	 * Test one bit with a mask, e.g. (appStatus & 0x2) != 0; a value of 0 means no bit is set.
	 */
	private int appStatus;
	private int protectionType;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(int appStatus) {
		this.appStatus = appStatus;
	}

	public int getProtectionType() {
		return protectionType;
	}

	public void setProtectionType(int protectionType) {
		this.protectionType = protectionType;
	}
}
