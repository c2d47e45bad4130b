/*
 * ButtonGroup whose content is a single FlexTableBuilder table with a fixed number of columns.
 * Widgets are added to, located in and removed from that table instead of the group, and the item
 * count comes from the builder.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.common;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.widget.core.client.button.ButtonGroup;

public class ButtonGroupWithTable extends ButtonGroup {

	// items are laid out in a table instead of being added to the group directly
	FlexTableBuilder tableBuilder;

	public ButtonGroupWithTable(int columns) {
		super();

		this.tableBuilder = new FlexTableBuilder(-1, columns);
		setWidget(tableBuilder.getTable());

	}

	public int getItemCount() {
		return tableBuilder.getItemCount();
	}

	public void setCelSpacing(int space) {

		// Sets the spacing between the table's cells.
		tableBuilder.getTable().setCellSpacing(space);

	}

	public void addToTable(Widget w) {
		tableBuilder.addWidget(w);

	}

	public int getWidgetIndexFromTable(Widget w) {
		return tableBuilder.getWidgetIndexFromTable(w);
	}

	public void removeFromTable(Widget w) {
		tableBuilder.getTable().remove(w);
	}

}
