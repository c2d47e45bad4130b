package com.ca.arcserve.edge.app.base.ui.client.projectinterfaces.interfaces;

/**
 * Stand-in for the console's view of the report component: other components open a report
 * through it.
 */
public interface IEdgeAppReportUI {
	/** The reports as the console names them; the same names as the report contract's. */
	enum ReportType {
		Global, Alert, BackupSizeTrend, ApplicationDataTrend, VolumeTend, CpuUtilization, MemUtilization,
		NetworkUtilization, NodeStatus, VirtualizationBackup, Archiving, DataDistributionOnMedia,
		ManagedCapacityReport, RPSJobStatusReport
	}

	String getReportsComponentName();

	void setReportToOpenWhenActivate(ReportType reportToOpenWhenActivate);
}
