package com.ca.arcserve.edge.app.base.ui.client.common;

import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.google.gwt.user.client.Command;
import com.sencha.gxt.widget.core.client.box.AlertMessageBox;
import com.sencha.gxt.widget.core.client.event.HideEvent;

/**
 * Stand-in for the console's message boxes for errors.
 */
public class MessageBoxUtil {
	private static final String TITLE = "Error";

	public static void error(String message) {
		new AlertMessageBox(TITLE, message).show();
	}

	public static void handleFailure(Throwable caught) {
		handleFailure(caught, null);
	}

	/**
	 * Shows what went wrong: a service's error code and message, or the failure's own message; runs
	 * afterClose, when given, once the box is closed.
	 */
	public static void handleFailure(Throwable caught, final Command afterClose) {
		String message = caught.getMessage();
		if (caught instanceof ClientException && ((ClientException) caught).getErrorCode() != null) {
			message = ((ClientException) caught).getErrorCode() + (message == null ? "" : ": " + message);
		}
		AlertMessageBox box = new AlertMessageBox(TITLE, message == null ? caught.toString() : message);
		if (afterClose != null) {
			box.addHideHandler(new HideEvent.HideHandler() {
				@Override
				public void onHide(HideEvent event) {
					afterClose.execute();
				}
			});
		}
		box.show();
	}
}
