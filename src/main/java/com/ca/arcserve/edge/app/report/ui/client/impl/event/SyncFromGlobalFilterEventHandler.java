/*
 * Callback contract for SyncFromGlobalFilterEvent; the event's dispatch calls its single method.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.event;

import com.google.gwt.event.shared.EventHandler;

public interface SyncFromGlobalFilterEventHandler extends EventHandler {

    public void syncGlobalFilterToLocalFilters(SyncFromGlobalFilterEvent event);
}
