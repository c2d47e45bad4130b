/*
 * Subclasses supply the two formatters; the shared arithmetic reads and builds dates through
 * Date's deprecated field methods, hence the suppressed warning.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.util;

import java.util.Date;

/**
 * Date arithmetic shared by the client and the server, in the local time zone; the formats are
 * each side's own.
 */
@SuppressWarnings("deprecation")
public abstract class BaseDateUtilInnerImpl {
	private static final long MILLISECONDS_OF_ONE_DAY = 24L * 3600000L;

	public abstract String formatDate(Date date);

	public abstract String formatDateForTooltip(Date date);

	/** The same time of day, delta calendar days later (earlier when negative). */
	public Date addDays(Date d, int delta) {
		Date result = new Date(d.getTime());
		// Date rolls out-of-range days over, so January 31 plus 1 gives February 1 and plus -31
		// gives December 31.
		result.setDate(result.getDate() + delta);
		return result;
	}

	public Date addHours(Date d, int delta) {
		// The long factor widens delta first, so even 1,000,000 hours, 3.6e12 ms, cannot overflow
		// int.
		return new Date(d.getTime() + delta * 3600000L);
	}

	/** The start of the day that time falls on. */
	public Date precisionToDay(Date time) {
		return new Date(time.getYear(), time.getMonth(), time.getDate());
	}

	/** The time with its seconds and milliseconds dropped. */
	public Date precisionToMunites(Date time) {
		return new Date(time.getYear(), time.getMonth(), time.getDate(), time.getHours(), time.getMinutes());
	}

	public boolean isDistanceDivideExactlyBy30Days(Date startDate, Date endDate) {
		return daysBetween(startDate, endDate) % 30 == 0;
	}

	public boolean isDistanceDivideExactlyBy7Days(Date startDate, Date endDate) {
		return daysBetween(startDate, endDate) % 7 == 0;
	}

	/** Whole days from start to end, rounded so that a daylight saving hour doesn't count. */
	private long daysBetween(Date startDate, Date endDate) {
		// A 14-day span that loses an hour to daylight saving is 335 hours or 13.96 days, which
		// rounds to 14 and so divides by 7.
		return Math.round((double) (endDate.getTime() - startDate.getTime()) / MILLISECONDS_OF_ONE_DAY);
	}
}
