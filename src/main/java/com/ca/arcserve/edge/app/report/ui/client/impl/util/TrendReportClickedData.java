/*
 * Holds what a click on a trend chart hit: the data point, the series it belongs to, the index of
 * each and a caller-chosen type value. Object fields start as null and the indexes as 0 until the
 * setters fill them.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.base.webservice.contract.model.Series;

public class TrendReportClickedData<T> {
	private T type;
	private DataPoint clickedDataPoint;
	private Series ownerSeries;
	private int seriesIndex;
	private int dataPointIndex;
	
	public int getSeriesIndex() {
		return seriesIndex;
	}

	public int getDataPointIndex() {
		return dataPointIndex;
	}

	public void setSeriesIndex(int seriesIndex){
		this.seriesIndex = seriesIndex;
	}
	
	public void setDataPointIndex(int dataPointIndex){
		this.dataPointIndex = dataPointIndex;
	}
	
	/**
	 * Only the data point decides this. The indexes default to 0, so they alone cannot tell an
	 * unset click from a click on the first point.
	 */
	public boolean hasValue(){
		return clickedDataPoint != null;
	}
	
	public T getType() {
		return type;
	}
	public void setType(T type) {
		this.type = type;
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
