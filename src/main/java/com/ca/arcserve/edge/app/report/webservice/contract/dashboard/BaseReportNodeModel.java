/*
 * Gives every report row its node id and name and its branch id and name; job, trend, utilization,
 * capacity and distribution rows all extend it.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * A managed node that a report row is about, with its branch.
 */
public class BaseReportNodeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids are primitive ints, so an unset id reads 0 and cannot be told from a real id of 0.
	 */
	private int nodeId;
	private String nodeName;
	private int branchId;
	private String branchName;

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
}
