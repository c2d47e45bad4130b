package com.ca.arcflash.ui.client;

import com.google.gwt.core.client.GWT;

/**
 * Stand-in for the backup agent UI's context: the texts of it that the report UI uses.
 */
public class UIContext {
	public static final FlashUIConstants Constants = GWT.create(FlashUIConstants.class);
}
