/*
 * A dashboard action that opens the e-mail schedule dialog through EmailWindow.showScheduleDialog
 * and shows an e-mail icon with a schedule tooltip. The report given to the constructor is handed
 * to DashboardAction and not used here.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow;
import com.google.gwt.resources.client.ImageResource;

public class EmailScheduleAction extends DashboardAction {
	public EmailScheduleAction(HasReport report) {
		super(report);
	}

	@Override
	public void doAction() {
        EmailWindow.showScheduleDialog();
	}

	@Override
	public String getDescription() {
		return ComponentDashboard.getUiconstants().emailScheduleTooltip();
	}

	@Override
	public ImageResource getIcon() {
		return ComponentDashboard.getImagebundles().email();
	}
}
