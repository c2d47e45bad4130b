/*
 * Toolbar action that switches the report to a one, two or three column layout. The column count
 * is fixed at construction, and the constructor also picks the matching tooltip and icon.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.resources.client.ImageResource;

public class ReportLayoutAction extends DashboardAction {
    private String description;
    private ImageResource resource;
    private int columns;

    public ReportLayoutAction(HasReport report, int columns) {
        super(report);
        // Only 1 to 3 are handled. With assertions off, any other value is still stored but leaves
        // description and icon null.
        assert (columns >= 1 && columns <= 3) : "unsupported columns";
        this.columns = columns;
        switch (columns) {
            case 1:
                description = ComponentDashboard.getUiconstants().layoutSingleTooltip();
                resource = ComponentDashboard.getImagebundles().layoutSingle();
                break;
            case 2:
                description = ComponentDashboard.getUiconstants().layout2ColumnsTooltip();
                resource = ComponentDashboard.getImagebundles().layout2Columns();
                break;
            case 3:
                description = ComponentDashboard.getUiconstants().layout3ColumnsTooltip();
                resource = ComponentDashboard.getImagebundles().layout3Columns();
                break;
        }
    }


    @Override
    public void doAction() {
        // A report that does not implement IReportLayout ignores this action without any message.
        if (report instanceof IReportLayout) {
            ((IReportLayout)report).layoutReport(columns);
        }
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public ImageResource getIcon() {
        return resource;
    }
}
