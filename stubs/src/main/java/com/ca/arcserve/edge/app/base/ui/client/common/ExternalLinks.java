package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the console's help links; the help pages belong to the console and are not part of this component.
 */
public interface ExternalLinks extends Constants {
	@DefaultStringValue("help/email.html")
	String getEmailDialogHelp();

	@DefaultStringValue("help/email-schedule-edit.html")
	String getEmailSchdulerEditHelp();

	@DefaultStringValue("help/email-schedule.html")
	String getEmailSchdulerMainHelp();

	@DefaultStringValue("help/email-schedule-new.html")
	String getEmailSchdulerNewHelp();
}
