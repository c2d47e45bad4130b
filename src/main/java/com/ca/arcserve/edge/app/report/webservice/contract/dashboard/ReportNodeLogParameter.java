package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import java.io.Serializable;

/**
 * Which node's job logs to read, down to a severity.
 */
public class ReportNodeLogParameter implements Serializable {
	private static final long serialVersionUID = 1L;

	private long jobID;
	private long jobType;
	private int nodeId;
	private String nodeName;
	private int branchId;
	private Severity severity;
	private ProductTypeForReport productType;

	public long getJobID() {
		return jobID;
	}

	public void setJobID(long jobID) {
		this.jobID = jobID;
	}

	public long getJobType() {
		return jobType;
	}

	public void setJobType(long jobType) {
		this.jobType = jobType;
	}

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

	public Severity getSeverity() {
		return severity;
	}

	public void setSeverity(Severity severity) {
		this.severity = severity;
	}

	public ProductTypeForReport getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeForReport productType) {
		this.productType = productType;
	}
}
