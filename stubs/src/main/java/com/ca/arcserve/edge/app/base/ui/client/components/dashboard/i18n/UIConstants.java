package com.ca.arcserve.edge.app.base.ui.client.components.dashboard.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the console's resource report component.
 */
public interface UIConstants extends Constants {
	@DefaultStringValue("No data to display. The nodes may not have sent their data yet.")
	String chartNoDataTextwithSRM();
}
