/*
 * Fourteen constants with unique ids 0 to 13 in declaration order; callers keep or send the id and
 * parseInt turns it back into the constant.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * The reports of the dashboard, each with its id; Global stands for the dashboard itself.
 */
public enum ReportType {
	Global(0),
	Alert(1),
	BackupSizeTrend(2),
	ApplicationDataTrend(3),
	VolumeTend(4),
	CpuUtilization(5),
	MemUtilization(6),
	NetworkUtilization(7),
	NodeStatus(8),
	VirtualizationBackup(9),
	Archiving(10),
	DataDistributionOnMedia(11),
	ManagedCapacityReport(12),
	RPSJobStatusReport(13);

	private int id;

	private ReportType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The type with this id, or null when no type has it.
	 */
	public static ReportType parseInt(int id) {
		// Scans a fresh values() array on each call; with unique ids the first match is the only
		// one.
		for (ReportType type : values()) {
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}
}
