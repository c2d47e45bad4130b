package com.ca.arcserve.edge.app.base.ui.client.components.log;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Stand-in for the severity icons of the console's activity log (blank placeholders).
 */
public interface LogImageBundle extends ClientBundle {
	ImageResource error();

	ImageResource information();

	ImageResource warning();
}
