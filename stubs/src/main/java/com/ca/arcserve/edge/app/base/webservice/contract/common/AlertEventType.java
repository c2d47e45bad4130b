package com.ca.arcserve.edge.app.base.webservice.contract.common;

/**
 * Stand-in for the console's alert event types, each in the group the alert filter lists it under.
 */
public enum AlertEventType {
	All(AlertEventGroup.NONE),
	BackUpJob_ForAlert(AlertEventGroup.Job),
	RestoreJob_ForAlert(AlertEventGroup.Job),
	CopyRecoveryPointJob_ForAlert(AlertEventGroup.Job),
	FileCopyJob_ForAlert(AlertEventGroup.Job),
	CatalogJob_ForAlert(AlertEventGroup.Job),
	Merge_ForAlert(AlertEventGroup.Job),
	VCMReplicate_ForAlert(AlertEventGroup.Job),
	ReplicationJob_ForAlert(AlertEventGroup.Job),
	SRM_ALERT(AlertEventGroup.Resource),
	DISK_ALERT(AlertEventGroup.Resource),
	CPM_DISCOVERY_EVENT(AlertEventGroup.CPM),
	CPM_POLICY_COMMON_FAIL(AlertEventGroup.CPM),
	AGENT_RPS_UPDTE_AVAILABLE(AlertEventGroup.Other),
	VCM_Monitor(AlertEventGroup.Other),
	SYNC_ALERT(AlertEventGroup.Other),
	UDP_GATEWAY_EVENT(AlertEventGroup.Other);

	private AlertEventGroup group;

	private AlertEventType(AlertEventGroup group) {
		this.group = group;
	}

	public enum AlertEventGroup {
		NONE, Job, CPM, Resource, Other;

		public static AlertEventGroup getGroupFromEventType(AlertEventType type) {
			return type == null ? NONE : type.group;
		}
	}
}
