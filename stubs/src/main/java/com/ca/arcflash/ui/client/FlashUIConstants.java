package com.ca.arcflash.ui.client;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the backup agent's UI.
 */
public interface FlashUIConstants extends Constants {
	@DefaultStringValue("Virtual Standby")
	String virtualStandyNameTranslate();
}
