/*
 * A NodeNameFilter variant for alert dashboards. It replaces the node-name input's tooltip and the
 * label text with alert-specific strings, so it relies on super.addWidget having run first.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.google.gwt.user.client.ui.HorizontalPanel;

public class AlertReportNodeNameFilterDash extends NodeNameFilter {

	public AlertReportNodeNameFilterDash (FilterFactory.FilterContext context) {
		super(context);
	}

	@Override
	protected void addWidget(HorizontalPanel filterPanel) {
		super.addWidget(filterPanel);
        tfNodeNameInput.setToolTip(ComponentDashboard.getUiconstants().nodeNameDescription());
        filterLabel.setLabel(ComponentDashboard.getUiconstants().alertNodeName());
	}
}
