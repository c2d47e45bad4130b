package com.ca.arcserve.edge.app.base.ui.client.components.log;

import com.google.gwt.core.client.GWT;

/**
 * Stand-in for the console's activity log component: its texts and severity icons.
 */
public class ComponentActivityLog {
	public static final LogUIConstants CONSTANTS = GWT.create(LogUIConstants.class);
	public static final LogImageBundle IMAGES = GWT.create(LogImageBundle.class);
}
