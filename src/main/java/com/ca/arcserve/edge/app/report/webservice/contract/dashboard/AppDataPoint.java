/*
 * Holds one dated value of a trend series with three flags that tell a chart how to treat it:
 * whether the value is absent, whether it is a forecast, and whether it is the final real sample.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.Date;

/**
 * One point of a trend series; a forecast point lies after the last real one.
 */
public class AppDataPoint implements Serializable {
	private static final long serialVersionUID = 1L;

	private Date date;
	/**
	 * Primitive, so a point with no data still reads 0.0; nullData is what separates a true zero
	 * from a missing value.
	 */
	private double dataSize;
	private boolean nullData;
	/**
	 * All three flags default to false, so a new point counts as present, real data until set
	 * otherwise.
	 */
	private boolean forecastData;
	private boolean lastRealDataPoint;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public double getDataSize() {
		return dataSize;
	}

	public void setDataSize(double dataSize) {
		this.dataSize = dataSize;
	}

	public boolean isNullData() {
		return nullData;
	}

	public void setNullData(boolean nullData) {
		this.nullData = nullData;
	}

	public boolean isForecastData() {
		return forecastData;
	}

	public void setForecastData(boolean forecastData) {
		this.forecastData = forecastData;
	}

	public boolean isLastRealDataPoint() {
		return lastRealDataPoint;
	}

	public void setLastRealDataPoint(boolean lastRealDataPoint) {
		this.lastRealDataPoint = lastRealDataPoint;
	}
}
