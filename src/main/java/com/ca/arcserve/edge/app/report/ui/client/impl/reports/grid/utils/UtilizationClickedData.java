/*
 * Holds what a click on a utilization chart hit: the data point, the series it belongs to, and
 * their indexes.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.base.webservice.contract.model.Series;

public class UtilizationClickedData {
	private DataPoint clickedDataPoint;
	private Series ownerSeries;

	/**
	 * Both indexes stay 0 until set, so they cannot on their own show whether anything was
	 * clicked.
	 */
	private int seriesIndex;
	private int dataPointIndex;

	public int getSeriesIndex() {
		return seriesIndex;
	}

	public int getDataPointIndex() {
		return dataPointIndex;
	}

	public void setSeriesIndex(int seriesIndex) {
		this.seriesIndex = seriesIndex;
	}

	public void setDataPointIndex(int dataPointIndex) {
		this.dataPointIndex = dataPointIndex;
	}

	/**
	 * Checks only the clicked data point; the owner series and indexes may still be unset when
	 * this is true.
	 */
	public boolean hasValue() {
		return clickedDataPoint != null;
	}

	public DataPoint getClickedDataPoint() {
		return clickedDataPoint;
	}

	public Series getOwnerSeries() {
		return ownerSeries;
	}

	public void setClickedDataPoint(DataPoint clickedDataPoint) {
		this.clickedDataPoint = clickedDataPoint;
	}

	public void setOwnerSeries(Series ownerSeries) {
		this.ownerSeries = ownerSeries;
	}
}
