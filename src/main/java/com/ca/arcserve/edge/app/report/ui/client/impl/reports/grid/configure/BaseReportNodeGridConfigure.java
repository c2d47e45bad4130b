/*
 * Base for report grids whose rows are report nodes: its accessor adds branchName and nodeName
 * value providers, and doInitConfigure adds those two as plain 120-wide columns that subclasses
 * get by calling super first.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseReportNodeModel;
import com.sencha.gxt.core.client.ValueProvider;

public abstract class BaseReportNodeGridConfigure<M extends BaseReportNodeModel, A extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<M>> extends ReportGridConfigureBase<M, A> {

    public interface ReportNodeGridPropertyAccess<M extends BaseReportNodeModel> extends BaseGridPropertyAccess<M> {

        ValueProvider<M, String> branchName();

        ValueProvider<M, String> nodeName();
    }

    @Override
    protected void doInitConfigure(A accessor) {
        // The server name header is bound to the branchName property.
        createSimpleValueColum("branchName", accessor.branchName(), ComponentDashboard.getUiconstants().serverName(), 120);
        createSimpleValueColum("nodeName", accessor.nodeName(), ComponentDashboard.getUiconstants().nodeNameColumn(), 120);
    }
}
