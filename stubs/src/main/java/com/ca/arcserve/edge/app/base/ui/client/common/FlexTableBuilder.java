package com.ca.arcserve.edge.app.base.ui.client.common;

import java.util.ArrayList;
import java.util.List;

import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.FlexTable.FlexCellFormatter;
import com.google.gwt.user.client.ui.HasHorizontalAlignment.HorizontalAlignmentConstant;
import com.google.gwt.user.client.ui.HasVerticalAlignment.VerticalAlignmentConstant;
import com.google.gwt.user.client.ui.Widget;

/**
 * Stand-in for the console's table builder: lays widgets row by row into a FlexTable of a fixed
 * number of columns; a widget may span several columns.
 */
public class FlexTableBuilder {
	private final FlexTable table = new FlexTable();
	private final int columns;
	private final List<Widget> widgets = new ArrayList<Widget>();
	private final List<Integer> spans = new ArrayList<Integer>();
	private HorizontalAlignmentConstant defaultHorizontalAlign;
	private VerticalAlignmentConstant defaultVerticalAlign;
	private int row;
	private int column;
	private int currentRow = -1;
	private int currentCell = -1;

	/** rows is the number of rows the table is meant for, or -1 for as many as needed. */
	public FlexTableBuilder(int rows, int columns) {
		this.columns = columns;
	}

	public FlexTableBuilder(int rows, int columns, String width) {
		this(rows, columns);
		table.setWidth(width);
	}

	public FlexTableBuilder(int rows, int columns, String width, String height) {
		this(rows, columns, width);
		table.setHeight(height);
	}

	public FlexTable getTable() {
		return table;
	}

	public void addWidget(Widget widget) {
		addWidget(widget, 1);
	}

	public void addWidget(Widget widget, int colSpan) {
		widgets.add(widget);
		spans.add(colSpan);
		place(widget, colSpan);
	}

	/** Puts the widget at index among the widgets (-1 for the end) and lays the table out again. */
	public void insertWidget(Widget widget, int index, int colSpan) {
		if (index < 0 || index > widgets.size()) {
			index = widgets.size();
		}
		widgets.add(index, widget);
		spans.add(index, colSpan);
		reconfigure();
	}

	/** Lays out again every widget added, in order, leaving out those taken off the table. */
	public void reconfigure() {
		List<Widget> present = new ArrayList<Widget>();
		List<Integer> presentSpans = new ArrayList<Integer>();
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = widgets.get(i);
			if (widget.getParent() == null || widget.getParent() == table) {
				present.add(widget);
				presentSpans.add(spans.get(i));
			}
		}
		table.removeAllRows();
		widgets.clear();
		spans.clear();
		row = 0;
		column = 0;
		for (int i = 0; i < present.size(); i++) {
			addWidget(present.get(i), presentSpans.get(i));
		}
	}

	public int getItemCount() {
		int count = 0;
		for (Widget widget : widgets) {
			if (widget.getParent() == table) {
				count++;
			}
		}
		return count;
	}

	/** The widget's position among those in the table, or -1 when it is not in it. */
	public int getWidgetIndexFromTable(Widget widget) {
		int index = 0;
		for (Widget w : widgets) {
			if (w.getParent() == table) {
				if (w == widget) {
					return index;
				}
				index++;
			}
		}
		return -1;
	}

	public boolean isContainWidget(Widget widget) {
		return widget.getParent() == table;
	}

	public void setColWidth(int col, String width) {
		table.getColumnFormatter().setWidth(col, width);
	}

	public void setDefaultHorizontalAlign(HorizontalAlignmentConstant align) {
		this.defaultHorizontalAlign = align;
	}

	public void setDefaultVerticalAlign(VerticalAlignmentConstant align) {
		this.defaultVerticalAlign = align;
	}

	public void setHeightForCurrentWidget(String height) {
		table.getFlexCellFormatter().setHeight(currentRow, currentCell, height);
	}

	public void setHorizontalAlignForCurrentWidget(HorizontalAlignmentConstant align) {
		table.getFlexCellFormatter().setHorizontalAlignment(currentRow, currentCell, align);
	}

	public void setStyleForCurrentWidget(String name, String value) {
		table.getFlexCellFormatter().getElement(currentRow, currentCell).getStyle().setProperty(name, value);
	}

	private void place(Widget widget, int colSpan) {
		int span = Math.max(1, Math.min(colSpan, columns));
		if (column > 0 && column + span > columns) {
			row++;
			column = 0;
		}
		int cell = table.getRowCount() > row ? table.getCellCount(row) : 0;
		table.setWidget(row, cell, widget);
		FlexCellFormatter formatter = table.getFlexCellFormatter();
		if (span > 1) {
			formatter.setColSpan(row, cell, span);
		}
		if (defaultHorizontalAlign != null) {
			formatter.setHorizontalAlignment(row, cell, defaultHorizontalAlign);
		}
		if (defaultVerticalAlign != null) {
			formatter.setVerticalAlignment(row, cell, defaultVerticalAlign);
		}
		currentRow = row;
		currentCell = cell;
		column += span;
		if (column >= columns) {
			row++;
			column = 0;
		}
	}
}
