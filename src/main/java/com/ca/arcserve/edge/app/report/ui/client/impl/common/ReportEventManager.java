/*
 * Lazily created singleton that routes SyncFromGlobalFilterEvent through one static HandlerManager
 * with no source. Every handler registered here receives each fired event, which carries the
 * report and the filter type.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.common;

import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.event.SyncFromGlobalFilterEvent;
import com.ca.arcserve.edge.app.report.ui.client.impl.event.SyncFromGlobalFilterEventHandler;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.event.shared.HandlerManager;

public class ReportEventManager {
	private static ReportEventManager inst = null;
	private static HandlerManager handlerManager = new HandlerManager(null);
	public static ReportEventManager getInstance() {
		if(inst==null)
			inst = new ReportEventManager();
		return inst;
	}
	public void unregisterSyncFromGlobalFilterEventHandler(SyncFromGlobalFilterEventHandler handler)
	{
		// Removal needs the same handler instance that was registered, because
		// registerSyncFromGlobalFilterEvent keeps no registration handle.
		handlerManager.removeHandler(SyncFromGlobalFilterEvent.TYPE, handler);
	}
	public void fireSyncFromGlobalFilterEvent(HasReport report, FilterType type){
		handlerManager.fireEvent(new SyncFromGlobalFilterEvent(report,type));
	}

	public void registerSyncFromGlobalFilterEvent(SyncFromGlobalFilterEventHandler handler){
		// The returned HandlerRegistration is dropped, so the only way to remove the handler is
		// unregisterSyncFromGlobalFilterEventHandler.
		handlerManager.addHandler(SyncFromGlobalFilterEvent.TYPE, handler);
	}
}
