/*
 * Mutable pair of a chart type and a ChartConfig that the model creates for itself.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;

/**
 * One chart a report can show: its type and its drawing settings.
 */
public class FusionChartModel {
	private ChartType chartType;
	/**
	 * Built eagerly with no setter, so it is never null and its settings change through
	 * getChartConfig.
	 */
	private ChartConfig chartConfig = new ChartConfig();

	/**
	 * Leaves the chart type null until setChartType.
	 */
	public FusionChartModel() {
	}

	public FusionChartModel(ChartType chartType) {
		this.chartType = chartType;
	}

	public ChartType getChartType() {
		return chartType;
	}

	public void setChartType(ChartType chartType) {
		this.chartType = chartType;
	}

	public ChartConfig getChartConfig() {
		return chartConfig;
	}
}
