/*
 * Describes the small chart beside a main chart: an array of content strings, the current level as
 * an int and a unit string.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The small chart beside a report's main chart.
 */
public class ReportLeftChartData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The setter stores the array by reference and the getter returns that same array, so a
	 * caller's later changes to it show up here.
	 */
	private String[] contents;
	/**
	 * Not checked against the length of contents or for sign; any value is stored as given.
	 */
	private int currentLevel;
	private String unit;

	public String[] getContents() {
		return contents;
	}

	public void setContents(String[] contents) {
		this.contents = contents;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
