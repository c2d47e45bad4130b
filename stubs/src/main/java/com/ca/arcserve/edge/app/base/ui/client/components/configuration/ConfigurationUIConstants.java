package com.ca.arcserve.edge.app.base.ui.client.components.configuration;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the console's configuration component.
 */
public interface ConfigurationUIConstants extends Constants {
	@DefaultStringValue("Enter valid e-mail addresses, separated by semicolons.")
	String settingsInvalidEmailFormatErrorMsg();

	@DefaultStringValue("Sending the e-mail...")
	String settingsSendMailMask();

	@DefaultStringValue("The test e-mail was sent.")
	String settingsSendTestMailSuccess();

	@DefaultStringValue("Warning")
	String warning();
}
