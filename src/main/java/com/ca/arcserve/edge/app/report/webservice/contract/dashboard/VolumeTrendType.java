/*
 * Names the used and free volume series and gives each a color string, with a leading #, which
 * getColor returns.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The series of the volume trend, each drawn in its own color.
 */
public enum VolumeTrendType {
	VolumeUsed("#194e84"), VolumeFree("#4b913a");

	private String color;

	private VolumeTrendType(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}
}
