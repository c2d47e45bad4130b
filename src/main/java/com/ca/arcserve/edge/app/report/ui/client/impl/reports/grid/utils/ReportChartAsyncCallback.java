/*
 * Wraps a chart RPC so the report's mask is removed whether the call succeeds or fails, then
 * defers to the base callback.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.DashboardReport;

public class ReportChartAsyncCallback<T> extends BaseAsyncCallback<T> { 
    DashboardReport<?> report;
    /**
     * constructor
     * 
     * @param report the report to unmask when the call completes
     */
    public ReportChartAsyncCallback(DashboardReport<?> report) {
        this.report = report;
    }
    
    @Override
    public void onSuccess(T result) {
    	// Unmasks before delegating, so the report is unmasked even if the base handling throws.
    	report.unmask();
        super.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable caught) {
    	report.unmask();
        super.onFailure(caught);
    }
}
