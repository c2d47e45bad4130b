/*
 * Holds one usage sample: a DateType, a timestamp and a usage value.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.Date;

/**
 * One usage sample: a day or a week.
 */
public class UtilizationData implements Serializable {
	private static final long serialVersionUID = 1L;

	private DateType dateType;
	private Date time;
	/**
	 * Boxed, so a sample without a value can hold null; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Double usage;

	public DateType getDateType() {
		return dateType;
	}

	public void setDateType(DateType dateType) {
		this.dateType = dateType;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public Double getUsage() {
		return usage;
	}

	public void setUsage(Double usage) {
		this.usage = usage;
	}
}
