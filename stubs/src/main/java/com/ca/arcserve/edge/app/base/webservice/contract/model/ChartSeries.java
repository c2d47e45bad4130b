package com.ca.arcserve.edge.app.base.webservice.contract.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the console's chart data: named series of points.
 */
public class ChartSeries extends ChartModel {
	private static final long serialVersionUID = 1L;

	private List<Series> seriesList;

	public List<Series> getSeriesList() {
		return seriesList;
	}

	public void setSeriesList(List<Series> seriesList) {
		this.seriesList = seriesList;
	}

	public ChartSeries() {
		seriesList = new ArrayList<Series>();
	}

	/** Adds a series without name or color and returns its points to fill. */
	public List<DataPoint> addSeries() {
		return addSeries(null, null);
	}

	public List<DataPoint> addSeries(String name, String color) {
		Series series = new Series();
		series.setName(name);
		series.setColor(color);
		series.setDataPoints(new ArrayList<DataPoint>());
		seriesList.add(series);
		return series.getDataPoints();
	}

	public void addSeries(Series series) {
		seriesList.add(series);
	}

	public void removeSeries(Series series) {
		seriesList.remove(series);
	}

	public Series getSeries(int index) {
		return seriesList.get(index);
	}

	public int getSeriesCount() {
		return seriesList.size();
	}
}
