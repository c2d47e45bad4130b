/*
 * A GWT widget event cell for report grids that reacts only to click events. It renders nothing
 * itself and passes each click to an onClick hook that subclasses override. bindToElement marks a
 * child element with the class name for a declared consumed event.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.base.ui.client.common.cell.WidgetEventCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.BrowserEvents;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;

public class WidgetCellForReport<C> extends WidgetEventCell<C> {

    public WidgetCellForReport(String... consumedEvents) {
        super(consumedEvents);
    }

    /**
     * Returns null, so this class produces no cell content itself.
     */
    public Object render(Cell.Context context, C value) {
        return null;
    }

    
    @Override
    protected void handleBrowserEvent(Cell.Context context, C value, NativeEvent event, ValueUpdater<C> valueUpdater) {
        String eventType = event.getType();
        // Other consumed event types reach this method but are ignored; only clicks go to onClick.
        if (eventType.equals(BrowserEvents.CLICK)) {
            onClick(value, event);
        }
    }
    
    /**
     * overwrite this method to handle click event
     * @param value value
     * @param event event
     */
    protected void onClick(C value, NativeEvent event){
    	
    }
    
    /**
     * binding element and event
     * @param element element
     * @param consumedEvent consumedEvent
     */
    protected void bindToElement(Element element, String consumedEvent) {
        // The check runs only when assertions are enabled; otherwise an undeclared event is still
        // bound.
        assert getConsumedEvents().contains(consumedEvent) : "the event " + consumedEvent + " is not declared as consumed events!";
        // The class name comes from the base cell's mapping for that event and is added to the
        // element.
        String eventClassName = getEventClassName(consumedEvent);
        element.addClassName(eventClassName);
    }
}
