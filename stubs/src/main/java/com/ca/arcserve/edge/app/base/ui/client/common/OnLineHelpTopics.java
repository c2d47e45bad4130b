package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.user.client.Window;

/**
 * Stand-in for the console's online help: opens a help page in a new window.
 */
public class OnLineHelpTopics {
	public static void showHelpURL(String url) {
		Window.open(url, "_blank", "");
	}
}
