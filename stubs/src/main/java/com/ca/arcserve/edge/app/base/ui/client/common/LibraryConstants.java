package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the console's base library.
 */
public interface LibraryConstants extends Constants {
	@DefaultStringValue("UTC")
	String utc();
}
