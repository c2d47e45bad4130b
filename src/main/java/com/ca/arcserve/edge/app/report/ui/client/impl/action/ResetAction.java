/*
 * Toolbar action that asks the report to reset its filters, showing the reset tooltip and icon
 * from the dashboard's shared resources.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.resources.client.ImageResource;

public class ResetAction extends DashboardAction {

    public ResetAction(HasReport report) {
        super(report);
    }

    @Override
    public void doAction() {
        // The report decides what resetting means, and this action keeps no state.
        report.resetFilters();
    }

    @Override
    public String getDescription() {
        return ComponentDashboard.getUiconstants().resetTooltip();
    }

    @Override
    public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().reset();
    }
}
