/*
 * Builds one report table as a ReportContentItem: a heading, a description, a paging text, filters
 * stored as name and value pairs, column names and rows. Each add method creates its list on first
 * use and then appends, so the getters return null for any list that was never touched. addRow
 * wraps an array of cell strings in a new ReportRowItem and passes it to addOneRow, which keeps
 * the rows in call order.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a report: heading, description, filters, column names, rows and paging text.
 */
public class ReportTableData extends ReportContentItem {
	private static final long serialVersionUID = 1L;

	private String tableHeading;
	private String tableDescription;
	/**
	 * Free text rather than numbers; nothing here derives it from the row count.
	 */
	private String tablePaging;
	private List<String[]> tableFilters;
	private List<String> columnNames;
	private List<ReportRowItem> rows;

	public String getTableHeading() {
		return tableHeading;
	}

	public void setTableHeading(String tableHeading) {
		this.tableHeading = tableHeading;
	}

	public String getTableDescription() {
		return tableDescription;
	}

	public void setTableDescription(String tableDescription) {
		this.tableDescription = tableDescription;
	}

	public String getTablePaging() {
		return tablePaging;
	}

	public void setTablePaging(String tablePaging) {
		this.tablePaging = tablePaging;
	}

	public List<String[]> getTableFilters() {
		return tableFilters;
	}

	public void setTableFilters(List<String[]> tableFilters) {
		this.tableFilters = tableFilters;
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(List<String> columnNames) {
		this.columnNames = columnNames;
	}

	public List<ReportRowItem> getRows() {
		return rows;
	}

	public void setRows(List<ReportRowItem> rows) {
		this.rows = rows;
	}

	/**
	 * Uses the same two-element layout as ReportItem.addFilter, with the name at index 0 and the
	 * value at index 1.
	 */
	public void addTablefilter(String name, String value) {
		if (tableFilters == null) {
			tableFilters = new ArrayList<String[]>();
		}
		tableFilters.add(new String[] { name, value });
	}

	/**
	 * Varargs, so addColumnName("Node", "Status") adds both names in order; a call with no
	 * arguments still creates an empty list, and passing a null array throws NullPointerException
	 * in the loop.
	 */
	public void addColumnName(String... names) {
		if (columnNames == null) {
			columnNames = new ArrayList<String>();
		}
		for (String name : names) {
			columnNames.add(name);
		}
	}

	public void addOneRow(ReportRowItem row) {
		if (rows == null) {
			rows = new ArrayList<ReportRowItem>();
		}
		rows.add(row);
	}

	/**
	 * Copies each cell into a fresh ReportRowItem, so later changes to the array do not reach the
	 * table; an empty array gives a row whose cell list stays null, and a null array throws.
	 */
	public void addRow(String[] cells) {
		ReportRowItem row = new ReportRowItem();
		for (String cell : cells) {
			row.addCelltoRowItem(cell);
		}
		addOneRow(row);
	}
}
