/*
 * Builds one chart model for each ChartType given, in argument order, and looks a model up by its
 * type.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import java.util.ArrayList;
import java.util.List;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;

/**
 * The charts a report can switch between; the first is shown when the report opens.
 */
public class ChartViewModel {
	private List<FusionChartModel> charts = new ArrayList<FusionChartModel>();

	/**
	 * Each duplicate type gets its own model, but getChartModel only ever returns the first one;
	 * passing no types gives an empty list.
	 */
	public ChartViewModel(ChartType... types) {
		for (ChartType type : types) {
			charts.add(new FusionChartModel(type));
		}
	}

	/**
	 * Returns the live list, so a caller that adds or removes charts changes what getChartModel
	 * searches.
	 */
	public List<FusionChartModel> getCharts() {
		return charts;
	}

	/**
	 * Returns the first chart whose getChartType() is == type, so identity decides the match;
	 * returns null when no chart matches.
	 */
	public FusionChartModel getChartModel(ChartType type) {
		for (FusionChartModel chart : charts) {
			if (chart.getChartType() == type) {
				return chart;
			}
		}
		return null;
	}
}
