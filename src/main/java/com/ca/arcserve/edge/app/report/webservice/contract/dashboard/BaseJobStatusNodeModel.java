/*
 * Adds a job id and job type to the node and branch fields; both are primitive longs that read 0
 * when unset.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node row with the last job behind it, whose logs the drill-in shows.
 */
public class BaseJobStatusNodeModel extends BaseReportNodeModel {
	private static final long serialVersionUID = 1L;

	private long jobID;
	private long jobType;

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
}
