package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.google.gwt.user.datepicker.client.CalendarUtil;

import java.util.Date;

public class AxisDateUtil {
	private static final double hourUnit = (double)1/24;
	private static final int dayUnit = 1;
	private static final int weekUnit = 7;
	private static final int monthUnit = 30;
	private static final int yearUnit = 365;
	
	public static double getHourUnit() {
		return hourUnit;
	}
	
	public static int getDayUnit() {
		return dayUnit;
	}
	
	public static int getWeekUnit() {
		return weekUnit;
	}
	
	public static int getMonthUnit() {
		return monthUnit;
	}
	
	public static int getYearUnit() {
		return yearUnit;
	}
	
	/* Calculate the Axis days by fromDate, toDate */
	public static int getAutoDailyUnit(Date fromDate, Date toDate) {
		// Equal or reversed dates fall back to the weekly unit.
		if(!fromDate.before(toDate)) {
			return getWeekUnit();
		} else {
			long elapsedMillis = toDate.getTime() - fromDate.getTime();
			// The cast to long is needed because 30 * 86,400,000 = 2,592,000,000 is larger than
			// the int maximum of 2,147,483,647.
			if(elapsedMillis <= (long) monthUnit * DateUtil.getMillisecondsOfOneDay()) {
				/* up to a month, divided by week */
				return getWeekUnit();
			} else {
				int toYear = DateUtil.edgeGetYear(toDate);
				int fromYear = DateUtil.edgeGetYear(fromDate);
				int toMonth = DateUtil.edgeGetMonth(toDate);
				int fromMonth = DateUtil.edgeGetMonth(fromDate);
				
				// Whole calendar months are counted, ignoring days. For example, Jan 2020 to Mar
				// 2022 gives 2*12 + 3 - 1 = 26, which is at most 30, so the month unit applies.
				if((toYear - fromYear) * 12 + toMonth - fromMonth <= monthUnit) {
					/* more than a month and up to 30 calendar months, divided by month */
					return getMonthUnit();
				} else {
					/* longer ranges, divided by year */
					return getYearUnit();
				}
			}
		}
	}
	
	public static int getAllUnit(Date fromDate, Date toDate) {
		if(!fromDate.before(toDate)) {
			return getWeekUnit();
		} else {
			// Both end days are counted: Mar 1 to Mar 3 gives 2 + 1 = 3 axis points.
			int elapsedDays = CalendarUtil.getDaysBetween(fromDate, toDate);
			/* details in the X Axis */
			return elapsedDays + 1;
		}
	}
	
	/* Calculate the Axis hours by fromDate, toDate */
	public static double getAutoHourlyUnit(Date fromDate, Date toDate) {
		if(!fromDate.before(toDate)) {
			// The result is in days, so 1/24 (about 0.0417) stands for one hour.
			return getHourUnit();
		} else {
			long elapsedMillis = toDate.getTime() - fromDate.getTime();
			if(elapsedMillis <= DateUtil.getMillisecondsOfOneDay()) {
				/* up to a day, divided by hour */
				return getHourUnit();
			} else {
				/* more than a day */
				return getDayUnit();
			}
		}
	}
}
