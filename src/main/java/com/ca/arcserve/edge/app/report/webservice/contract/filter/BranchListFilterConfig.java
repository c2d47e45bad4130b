/*
 * Configures the branch filter with a single flag that is true by default; because there is no
 * setter, every instance reports true.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.filter;

/**
 * Settings of the branch filter: whether D2D branches are offered.
 */
public class BranchListFilterConfig extends BaseReportFilterConfig {
	private boolean displayD2DBranchNode = true;


	public boolean isdisplayD2DBranchNode() {
		return displayD2DBranchNode;
	}

}
