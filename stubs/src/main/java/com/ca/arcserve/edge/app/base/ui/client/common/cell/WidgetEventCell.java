package com.ca.arcserve.edge.app.base.ui.client.common.cell;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;

/**
 * Stand-in for the console's widget cell with events: an event reaches handleBrowserEvent when it
 * happens on an element marked with that event's class name.
 */
public abstract class WidgetEventCell<C> extends WidgetCell<C> {
	public WidgetEventCell(String... consumedEvents) {
		super(consumedEvents);
	}

	protected String getEventClassName(String eventType) {
		return "widget-cell-" + eventType;
	}

	@Override
	public void onBrowserEvent(Cell.Context context, Element parent, C value, NativeEvent event,
			ValueUpdater<C> valueUpdater) {
		String className = getEventClassName(event.getType());
		Element target = Element.as(event.getEventTarget());
		while (target != null && target != parent) {
			if (target.hasClassName(className)) {
				handleBrowserEvent(context, value, event, valueUpdater);
				return;
			}
			target = target.getParentElement();
		}
	}

	protected abstract void handleBrowserEvent(Cell.Context context, C value, NativeEvent event,
			ValueUpdater<C> valueUpdater);
}
