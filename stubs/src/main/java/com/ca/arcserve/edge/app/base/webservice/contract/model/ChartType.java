package com.ca.arcserve.edge.app.base.webservice.contract.model;

/**
 * Stand-in for the console's chart kinds; each names the chart file that the console's Flash
 * renderer would load.
 */
public enum ChartType {
	None(""), Pie("Pie2D.swf"), Bar("MSColumn2D.swf"), StackedBar("StackedColumn2D.swf"), Line("MSLine.swf"),
	Doughnut("Doughnut2D.swf");

	private String swfPath;

	private ChartType(String swfPath) {
		this.swfPath = swfPath;
	}

	public String getSwfPath() {
		return swfPath;
	}
}
