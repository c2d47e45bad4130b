/*
 * A GWT event that carries a report and a filter type. Dispatching it calls
 * syncGlobalFilterToLocalFilters on each handler, passing the event itself, so handlers read the
 * report and filter type back through the getters.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.event;

import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.event.shared.GwtEvent;

public class SyncFromGlobalFilterEvent extends GwtEvent<SyncFromGlobalFilterEventHandler> {

    /**
     * One static key shared by every instance; getAssociatedType returns it, so the event bus
     * routes these events to handlers registered under this key.
     */
    public static Type<SyncFromGlobalFilterEventHandler> TYPE = new Type<SyncFromGlobalFilterEventHandler>();
    private FilterType<?> filterType;
    private HasReport report;

    public SyncFromGlobalFilterEvent(HasReport report, FilterType<?> filterType) {
        super();
        this.report = report;
        this.filterType = filterType;
    }

    @Override
    public Type<SyncFromGlobalFilterEventHandler> getAssociatedType() {
        return TYPE;
    }

    public HasReport getReport() {
        return report;
    }

    public FilterType<?> getFilterType() {
        return filterType;
    }

    @Override
    protected void dispatch(SyncFromGlobalFilterEventHandler handler) {
        handler.syncGlobalFilterToLocalFilters(this);
    }

}
