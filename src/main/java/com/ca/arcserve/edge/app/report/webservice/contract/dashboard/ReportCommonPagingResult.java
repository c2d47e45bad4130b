/*
 * Returns one page of rows of any type T together with the full row count and the offset at which
 * the page starts. For example, a totalCount of 45 with 20 rows per page gives 3 pages, and a
 * startIndex of 40 marks the last page, which holds 5 rows.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows with the offset and the total they come from.
 */
public class ReportCommonPagingResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<T> data;
	private int totalCount;
	private int startIndex;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
