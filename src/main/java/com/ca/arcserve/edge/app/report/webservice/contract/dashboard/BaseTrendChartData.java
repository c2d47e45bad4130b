/*
 * Holds a chart as three dates, one list of points per series type, and the list of all types. The
 * map keys and allTypes share the type parameter A, which subclasses fix to an enum such as
 * ApplicationType.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A trend chart: each series' points from the start date to the last (forecast) date.
 */
public class BaseTrendChartData<A> implements Serializable {
	private static final long serialVersionUID = 1L;

	private Date startDate;
	private Date endDate;
	/**
	 * Can lie after endDate when forecast points extend a series; nothing here checks the order of
	 * the three dates.
	 */
	private Date finalDate;
	/**
	 * A type listed in allTypes may have no entry here, in which case Map.get returns null for it.
	 */
	private Map<A, List<AppDataPoint>> trendDataPoints;
	private List<A> allTypes;

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getFinalDate() {
		return finalDate;
	}

	public void setFinalDate(Date finalDate) {
		this.finalDate = finalDate;
	}

	public Map<A, List<AppDataPoint>> getTrendDataPoints() {
		return trendDataPoints;
	}

	public void setTrendDataPoints(Map<A, List<AppDataPoint>> trendDataPoints) {
		this.trendDataPoints = trendDataPoints;
	}

	public List<A> getAllTypes() {
		return allTypes;
	}

	public void setAllTypes(List<A> allTypes) {
		this.allTypes = allTypes;
	}
}
