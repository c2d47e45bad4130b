/*
 * Adapts a caller's callback so the mediator's grid is unmasked before the result or error is
 * passed on. The base class handlers are not called; only the wrapped callback receives the
 * outcome.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * we want to make sure grid unmask
 * 
 *
 * @param <T>
 */
public class ReportGridAsyncCallback<T> extends BaseAsyncCallback<T> { 
    ReportGridMediator<?,?> gridMediator;
    AsyncCallback<T> outterCallback;
    /**
     * constructor
     * 
     * @param gridMediator gridMediator
     * @param callback callback
     */
    public ReportGridAsyncCallback(AsyncCallback<T> callback,  ReportGridMediator<?,?> gridMediator) {
        this.gridMediator = gridMediator;
        this.outterCallback = callback;
    }
    
    @Override
    public void onSuccess(T result) {
        // The mediator must already have built or been given its grid, or getGridReference returns
        // null here.
        gridMediator.getGridReference().unmask();
        outterCallback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable caught) {
        gridMediator.getGridReference().unmask();
        outterCallback.onFailure(caught);
    }
}
