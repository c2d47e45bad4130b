package com.ca.arcserve.edge.app.base.ui.client.controls;

import com.sencha.gxt.widget.core.client.Portlet;

/**
 * Stand-in for the console's report frame: a collapsible portlet of a set height that can be
 * shown maximized, filling the portal's height.
 */
public class PortletForReport extends Portlet {
	private final int normalHeight;

	public PortletForReport(int height) {
		this.normalHeight = height;
		setCollapsible(true);
		setHeight(height);
	}

	public void setExpanded(boolean expanded) {
		if (expanded) {
			expand();
		} else {
			collapse();
		}
	}

	public void setMaximized(boolean maximized) {
		if (maximized) {
			setHeight("100%");
		} else {
			setHeight(normalHeight);
		}
	}
}
