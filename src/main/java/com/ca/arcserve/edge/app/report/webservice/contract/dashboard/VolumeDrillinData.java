/*
 * Adds a list of VolumeBean entries to BaseTrendNodeDetail keyed by VolumeTrendType; the list is
 * stored by reference, exactly as given.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.List;

/**
 * A node's volumes on the chosen date.
 */
public class VolumeDrillinData extends BaseTrendNodeDetail<VolumeTrendType> {
	private static final long serialVersionUID = 1L;

	private List<VolumeBean> volumes;

	public List<VolumeBean> getVolumes() {
		return volumes;
	}

	public void setVolumes(List<VolumeBean> volumes) {
		this.volumes = volumes;
	}
}
