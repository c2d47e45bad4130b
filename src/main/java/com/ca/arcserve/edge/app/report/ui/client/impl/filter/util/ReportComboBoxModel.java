/*
 * Pairs a display string with a value of any type T, so one combo box can list enum constants,
 * numbers or strings.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter.util;

/**
 * An entry of a filter's combo box: the value with the name shown for it.
 */
public class ReportComboBoxModel<T> {
	private String propName;
	private T propValue;

	/**
	 * Leaves both the name and the value null until the setters run.
	 */
	public ReportComboBoxModel() {
	}

	public ReportComboBoxModel(String propName, T propValue) {
		this.propName = propName;
		this.propValue = propValue;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public T getPropValue() {
		return propValue;
	}

	public void setPropValue(T propValue) {
		this.propValue = propValue;
	}
}
