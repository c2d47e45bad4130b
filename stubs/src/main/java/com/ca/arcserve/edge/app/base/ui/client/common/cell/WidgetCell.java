package com.ca.arcserve.edge.app.base.ui.client.common.cell;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.ui.Widget;

/**
 * Stand-in for the console's grid cell that shows a widget: the widget's HTML is written into the
 * cell, or the text of any other value.
 */
public abstract class WidgetCell<T> extends AbstractCell<T> {
	public WidgetCell(String... consumedEvents) {
		super(consumedEvents);
	}

	/** The widget (or other value) to show for this value. */
	public abstract Object render(Cell.Context context, T value);

	@Override
	public void render(Cell.Context context, T value, SafeHtmlBuilder sb) {
		if (value == null) {
			return;
		}
		Object shown = render(context, value);
		if (shown instanceof Widget) {
			sb.appendHtmlConstant(((Widget) shown).getElement().getString());
		} else if (shown != null) {
			sb.appendEscaped(shown.toString());
		}
	}
}
