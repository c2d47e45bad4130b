package com.ca.arcserve.edge.app.base.webservice.contract.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the console's chart series: a name, a color and points, drawn thick or thin.
 */
public class Series implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String color;
	private int lineThickness;
	private boolean includeInLegend;
	private List<DataPoint> dataPoints;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getLineThickness() {
		return lineThickness;
	}

	public void setLineThickness(int lineThickness) {
		this.lineThickness = lineThickness;
	}

	public boolean isIncludeInLegend() {
		return includeInLegend;
	}

	public void setIncludeInLegend(boolean includeInLegend) {
		this.includeInLegend = includeInLegend;
	}

	public List<DataPoint> getDataPoints() {
		return dataPoints;
	}

	public void setDataPoints(List<DataPoint> dataPoints) {
		this.dataPoints = dataPoints;
	}

	public Series() {
		lineThickness = NORMAL_THICKNESS;
		includeInLegend = true;
	}

	private static final int NORMAL_THICKNESS = 2;

	public int getNumDataPoints() {
		return dataPoints == null ? 0 : dataPoints.size();
	}

	public void setToThick() {
		lineThickness = NORMAL_THICKNESS * 2;
	}

	public void setToThin() {
		lineThickness = 1;
	}

	public void resetThickness() {
		lineThickness = NORMAL_THICKNESS;
	}
}
