/*
 * Describes which slice of a grid to fetch: the offset of the first row, how many rows to return,
 * and the column and direction to sort by.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * One page of a grid: offset, size and sort.
 */
public class ReportCommonPagingConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	private int startIndex;
	private int count;
	private String sortColumnName;
	/**
	 * Boxed, so besides true and false it can be null; unboxing a null value throws
	 * NullPointerException, so any reader must check it first.
	 */
	private Boolean asc;

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getSortColumnName() {
		return sortColumnName;
	}

	public void setSortColumnName(String sortColumnName) {
		this.sortColumnName = sortColumnName;
	}

	public Boolean getAsc() {
		return asc;
	}

	public void setAsc(Boolean asc) {
		this.asc = asc;
	}
}
