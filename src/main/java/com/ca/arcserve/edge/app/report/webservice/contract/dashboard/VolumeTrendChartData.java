/*
 * Reads the two volume series out of the VolumeTrendType-keyed data points that BaseTrendChartData
 * holds.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.List;

/**
 * The volume trend chart.
 */
public class VolumeTrendChartData extends BaseTrendChartData<VolumeTrendType> {
	private static final long serialVersionUID = 1L;

	public List<AppDataPoint> getFreeSpaceTrendDataPoints() {
		// Returns null both when there are no data points at all and when there is no VolumeFree
		// entry; getTrendDataPoints is called twice, once for the null check and once for the
		// lookup.
		return getTrendDataPoints() == null ? null : getTrendDataPoints().get(VolumeTrendType.VolumeFree);
	}

	public List<AppDataPoint> getUsedSpaceTrendDataPoints() {
		return getTrendDataPoints() == null ? null : getTrendDataPoints().get(VolumeTrendType.VolumeUsed);
	}
}
