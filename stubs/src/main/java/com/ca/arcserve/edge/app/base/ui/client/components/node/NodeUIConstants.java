package com.ca.arcserve.edge.app.base.ui.client.components.node;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the console's node component that the schedule panels use.
 */
public interface NodeUIConstants extends Constants {
	@DefaultStringValue("Day of the month")
	String dayOfTheMonth();

	@DefaultStringValue("days")
	String days();

	@DefaultStringValue("Every")
	String every();

	@DefaultStringValue("Every number of days")
	String everyNumOfDays();

	@DefaultStringValue("Every selected day of the month")
	String everySelDayOfMonth();

	@DefaultStringValue("Every selected day of the week")
	String everySelDayOfWeek();

	@DefaultStringValue("Friday")
	String friday();

	@DefaultStringValue("Monday")
	String monday();

	@DefaultStringValue("Select at least one day of the week.")
	String msgNoWeekDaySelected();

	@DefaultStringValue("Enter a number of days from 1 to 999.")
	String rangeRepeatDays();

	@DefaultStringValue("Enter a day of the month from 1 to 31.")
	String rangeScheduleDayNum();

	@DefaultStringValue("Repeat")
	String repeatMethod();

	@DefaultStringValue("Saturday")
	String saturday();

	@DefaultStringValue("The day of the month to run on")
	String schedulePanelScheduleDayNumTxtToolTip();

	@DefaultStringValue("Scheduled time")
	String scheduledTime();

	@DefaultStringValue("Sunday")
	String sunday();

	@DefaultStringValue("Thursday")
	String thursday();

	@DefaultStringValue("Tuesday")
	String tuesday();

	@DefaultStringValue("Warning")
	String warning();

	@DefaultStringValue("Wednesday")
	String wednesday();
}
