/*
 * One series of a trend chart, tagged with a caller-chosen type. It keeps the raw date/value pairs
 * alongside the DataPoint objects kept for drawing.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.util.ValuePair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrendReportDataSeries<A> {
	private A type;
	private List<ValuePair<Date, Double>> dataPoints;
	private List<DataPoint> chartPoints;
	
	public TrendReportDataSeries(){
		chartPoints = new ArrayList<>();
	}
	
	public A getType() {
		return type;
	}
	public void setType(A type) {
		this.type = type;
	}
		
	/**
	 * dataPoints is created on the first call, so getDataPoints returns null for a series that
	 * never received a pair. chartPoints, by contrast, exists from the constructor on.
	 */
	public void addValuePair(ValuePair<Date, Double> pair){
		if(dataPoints == null){
			dataPoints = new ArrayList<ValuePair<Date,Double>>();
		}
		dataPoints.add(pair);
	}

	public List<ValuePair<Date, Double>> getDataPoints() {
		return dataPoints;
	}
		
	public List<DataPoint> getChartPoints(){
		return chartPoints;
	}
	
	public void addChartPoints(DataPoint dp){
		chartPoints.add(dp);
	}

}
