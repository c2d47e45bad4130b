package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The volume trend chart.
 */
public class VolumeTrendChartData extends BaseTrendChartData<VolumeTrendType> {
	private static final long serialVersionUID = 1L;
}
