/*
 * Holds the global branch filter's choice: a GlobalBranchType, a branch id and a display name. A
 * new instance starts with type ALL and id 0.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import java.io.Serializable;

/**
 * The global branch filter's value: a kind of branch and, when above 0, one branch of it.
 */
public class BranchParameter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to ALL, but setBranchType accepts null, which replaces that default.
	 */
	private GlobalBranchType branchType = GlobalBranchType.ALL;
	/**
	 * Defaults to 0; nothing here ties it to the branch type.
	 */
	private int branchId;
	/**
	 * Null until set; it is stored as given and not derived from the id.
	 */
	private String displayName;

	public GlobalBranchType getBranchType() {
		return branchType;
	}

	public void setBranchType(GlobalBranchType branchType) {
		this.branchType = branchType;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
