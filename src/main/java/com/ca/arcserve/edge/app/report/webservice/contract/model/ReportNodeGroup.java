/*
 * Mutable bean carried as a ReportParameter's group filter; the service test picks an EDGECUSTOM
 * group by id 101 and an EDGEAPP group by sub type "4", so which field counts follows the type.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import java.io.Serializable;

/**
 * A node group of the node group filter. The sub type holds the application bits of an
 * application group; the id names a group defined on the management server.
 */
public class ReportNodeGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	private int groupId;
	private GlobalGroupType groupType;
	private String groupSubType;
	/**
	 * Label only; getNodeGroups fills it, Finance for the first group in the test records.
	 */
	private String groupDisplayName;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public GlobalGroupType getGroupType() {
		return groupType;
	}

	public void setGroupType(GlobalGroupType groupType) {
		this.groupType = groupType;
	}

	public String getGroupSubType() {
		return groupSubType;
	}

	public void setGroupSubType(String groupSubType) {
		this.groupSubType = groupSubType;
	}

	public String getGroupDisplayName() {
		return groupDisplayName;
	}

	public void setGroupDisplayName(String groupDisplayName) {
		this.groupDisplayName = groupDisplayName;
	}
}
