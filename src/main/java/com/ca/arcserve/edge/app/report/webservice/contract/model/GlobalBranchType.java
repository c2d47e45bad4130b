/*
 * Each constant carries a fixed id, 0 to 3, that callers send instead of the constant, as
 * getBranchSites does in the service test.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * The kinds of branch site the global branch filter offers; ALL asks for every branch.
 */
public enum GlobalBranchType {
	ALL(0), ASBU(1), D2D(2), RPS(3);

	private int id;

	private GlobalBranchType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
