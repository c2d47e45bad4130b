/*
 * Fixes the generic chart's series key to BackupSizeAppType.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The backup size trend chart.
 */
public class BackupSizeTrendData extends BaseTrendChartData<BackupSizeAppType> {
	private static final long serialVersionUID = 1L;
}
