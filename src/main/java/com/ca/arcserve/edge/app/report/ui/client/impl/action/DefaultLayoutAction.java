/*
 * Supplies the default-layout toolbar action, taking its tooltip and icon from the dashboard's
 * constants and image bundle.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.resources.client.ImageResource;

public class DefaultLayoutAction extends DashboardAction {

    public DefaultLayoutAction(HasReport holder) {
        super(holder);
    }

    @Override
    public void doAction() {

    }

    @Override
    public String getDescription() {
        return ComponentDashboard.getUiconstants().defaultLayoutTooltip();
    }

    @Override
    public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().defaultLayout();
    }
}
