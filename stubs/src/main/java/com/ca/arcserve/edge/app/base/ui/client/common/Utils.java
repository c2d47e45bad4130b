package com.ca.arcserve.edge.app.base.ui.client.common;

import java.util.Date;

import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

/**
 * Stand-in for the console's UI helpers.
 */
public class Utils {
	/** The time in the browser's time zone, with the zone's offset. */
	public static String formatDateTimeWithTimeZone(Date date) {
		if (date == null) {
			return "";
		}
		return DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getFullTimeDateFormat1()
				+ " ZZZZ").format(date);
	}

	public static String htmlEscape(String text) {
		return text == null ? "" : SafeHtmlUtils.htmlEscape(text);
	}
}
