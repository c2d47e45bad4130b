package com.ca.arcserve.edge.app.base.ui.client.components.configuration;

import com.google.gwt.core.client.GWT;

/**
 * Stand-in for the console's configuration component: its service and texts.
 */
public class ComponentConfiguration {
	private static final ConfigurationServiceAsync service = GWT.create(ConfigurationService.class);
	private static final ConfigurationUIConstants uiConstants = GWT.create(ConfigurationUIConstants.class);

	public static ConfigurationServiceAsync getService() {
		return service;
	}

	public static ConfigurationUIConstants getUIConstants() {
		return uiConstants;
	}
}
