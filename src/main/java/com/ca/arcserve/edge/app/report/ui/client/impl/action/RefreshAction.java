/*
 * Dashboard toolbar action that reloads the report it was built for, with its tooltip and refresh
 * icon taken from the dashboard's shared constants and image bundle.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.resources.client.ImageResource;

public class RefreshAction extends DashboardAction {

    public RefreshAction(HasReport report) {
        super(report);
    }

    /**
     * Delegates entirely to the report, and no state is kept here.
     */
    @Override    public void doAction() {
        report.refresh();
    }

    @Override public String getDescription() {
        return ComponentDashboard.getUiconstants().refreshTooltip();
    }

    @Override public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().refresh();
    }
}
