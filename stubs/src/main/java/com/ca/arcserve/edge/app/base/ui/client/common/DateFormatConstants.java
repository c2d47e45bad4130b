package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the console's date formats (DateTimeFormat patterns).
 */
public interface DateFormatConstants extends Constants {
	@DefaultStringValue("yyyy/MM/dd")
	String getDateTooltipFormat();

	@DefaultStringValue("yyyy/MM/dd HH:mm")
	String getDateTooltipFormat2();

	@DefaultStringValue("MM/dd")
	String getDateTooltipFormat3();

	@DefaultStringValue("EEE")
	String getDayTooltipFormat();

	@DefaultStringValue("yyyy/MM/dd HH:mm:ss")
	String getFullTimeDateFormat1();

	@DefaultStringValue("HH:mm yyyy/MM/dd")
	String getTimeDateFormat();

	@DefaultStringValue("HH:mm")
	String getTimeFormat();

	@DefaultStringValue("HH:mm:ss")
	String getTimeTooltipFormat();
}
