/*
 * Builds one report section: a title and description, filters stored as name and value pairs, a
 * table of specific filters, the ordered content of charts and tables, and extra tables for
 * selected items. Each of the three add methods creates its list on first use and then appends, so
 * entries come out in the order they were added. Until an add method or setter has been called,
 * the matching getter returns null.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One report of a ReportData: title, filters as label and value, and its charts and tables.
 */
public class ReportItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String description;
	/**
	 * Each entry is a two-element array, with the name at index 0 and the value at index 1,
	 * exactly as addFilter builds it.
	 */
	private List<String[]> filters;
	private ReportTableData specificFilters;
	/**
	 * Holds ReportChartData and ReportTableData alike through their common base, so a reader must
	 * test the subclass before it can use chart or table fields.
	 */
	private List<ReportContentItem> content;
	private List<ReportTableData> selectedItemTableData;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<String[]> getFilters() {
		return filters;
	}

	public void setFilters(List<String[]> filters) {
		this.filters = filters;
	}

	public ReportTableData getSpecificFilters() {
		return specificFilters;
	}

	public void setSpecificFilters(ReportTableData specificFilters) {
		this.specificFilters = specificFilters;
	}

	public List<ReportContentItem> getContent() {
		return content;
	}

	public void setContent(List<ReportContentItem> content) {
		this.content = content;
	}

	public List<ReportTableData> getSelectedItemTableData() {
		return selectedItemTableData;
	}

	public void setSelectedItemTableData(List<ReportTableData> selectedItemTableData) {
		this.selectedItemTableData = selectedItemTableData;
	}

	/**
	 * A call such as addFilter("Status", "Failed") appends {"Status", "Failed"}; repeated names
	 * are kept as separate entries, and null values are stored as they are.
	 */
	public void addFilter(String name, String value) {
		if (filters == null) {
			filters = new ArrayList<String[]>();
		}
		filters.add(new String[] { name, value });
	}

	public void addContent(ReportContentItem item) {
		if (content == null) {
			content = new ArrayList<ReportContentItem>();
		}
		content.add(item);
	}

	/**
	 * Appends in call order; the list exists only after the first call or a set.
	 */
	public void addSelectedItemTableData(ReportTableData table) {
		if (selectedItemTableData == null) {
			selectedItemTableData = new ArrayList<ReportTableData>();
		}
		selectedItemTableData.add(table);
	}
}
