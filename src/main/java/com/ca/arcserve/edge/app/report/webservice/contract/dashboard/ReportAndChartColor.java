/*
 * Maps each chart series to a fixed six-character color string, which getColor returns; unlike the
 * strings in VolumeTrendType, these carry no leading #.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The colors that the reports draw their series in.
 */
public enum ReportAndChartColor {
	NodeStatusSuccessful("8BBA00"), NodeStatusFailed("FF0000"), NodeStatusCancelled("F6BD0F"),
	NodeStatusIncomplete("AFD8F8"), NodeStatusNotAttempted("A66EDD"), CPUUtilizateionAllNode("194E84"),
	UtilizationSelectedNode("F17022");

	/**
	 * Set once by the constructor and never changed afterwards, since there is no setter.
	 */
	private String color;

	private ReportAndChartColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}
}
