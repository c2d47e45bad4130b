/*
 * Mutable bean that starts as a one-week view with a custom range of zero days, so a new instance
 * is usable before any setter runs; the setters are independent, so the custom unit and number
 * keep their values whatever the view.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import java.io.Serializable;

/**
 * The trend reports' time range: a fixed view, or a custom number of days, months or years.
 */
public class DataViewMode implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum ViewMode {
		Day, Week, Month, Year, All, Custom
	}

	public enum CustomViewUnit {
		Day, Month, Year
	}

	private ViewMode viewMode = ViewMode.Week;
	private CustomViewUnit customViewUnit = CustomViewUnit.Day;
	/**
	 * Boxed, so a setter may still store null over the 0.
	 */
	private Integer customNumber = 0;

	public ViewMode getViewMode() {
		return viewMode;
	}

	public void setViewMode(ViewMode viewMode) {
		this.viewMode = viewMode;
	}

	public CustomViewUnit getCustomViewUnit() {
		return customViewUnit;
	}

	public void setCustomViewUnit(CustomViewUnit customViewUnit) {
		this.customViewUnit = customViewUnit;
	}

	public Integer getCustomNumber() {
		return customNumber;
	}

	public void setCustomNumber(Integer customNumber) {
		this.customNumber = customNumber;
	}
}
