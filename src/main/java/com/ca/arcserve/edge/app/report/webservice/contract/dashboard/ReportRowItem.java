/*
 * Holds one table row as an ordered list of cell strings.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of a report table.
 */
public class ReportRowItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<String> cells;

	public List<String> getCells() {
		return cells;
	}

	public void setCells(List<String> cells) {
		this.cells = cells;
	}

	/**
	 * Creates the list on first use and then appends, so cells keep their call order; getCells
	 * returns null until the first call or a set.
	 */
	public void addCelltoRowItem(String cell) {
		if (cells == null) {
			cells = new ArrayList<String>();
		}
		cells.add(cell);
	}
}
