/*
 * Holds the filter values shared by report queries: branch, node group, name pattern, node tier,
 * job status and a day count. Subclasses such as UtilizationReportParameter and
 * VirtualizationBackupFilter build on it. Each value has the same type as one FilterType constant;
 * for example, NodeGroup carries a ReportNodeGroup and ReportJobStatus carries a ReportJobStatus.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import java.io.Serializable;

/**
 * The common filter values of a report query.
 */
public class ReportParameter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; by contrast, a BranchParameter created with new starts with branch type ALL
	 * and branch id 0.
	 */
	private BranchParameter branchParameter;
	private ReportNodeGroup groupFilter;
	/**
	 * Stored as given; no wildcard or pattern syntax is parsed here.
	 */
	private String namePattern;
	private NodeTier tier;
	private ReportJobStatus jobStatus;
	/**
	 * A boxed Integer, so null is allowed; no range is checked, so zero or negative counts are
	 * stored as given.
	 */
	private Integer lastDays;

	public BranchParameter getBranchParameter() {
		return branchParameter;
	}

	public void setBranchParameter(BranchParameter branchParameter) {
		this.branchParameter = branchParameter;
	}

	public ReportNodeGroup getGroupFilter() {
		return groupFilter;
	}

	public void setGroupFilter(ReportNodeGroup groupFilter) {
		this.groupFilter = groupFilter;
	}

	public String getNamePattern() {
		return namePattern;
	}

	public void setNamePattern(String namePattern) {
		this.namePattern = namePattern;
	}

	public NodeTier getTier() {
		return tier;
	}

	public void setTier(NodeTier tier) {
		this.tier = tier;
	}

	public ReportJobStatus getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(ReportJobStatus jobStatus) {
		this.jobStatus = jobStatus;
	}

	public Integer getLastDays() {
		return lastDays;
	}

	public void setLastDays(Integer lastDays) {
		this.lastDays = lastDays;
	}
}
