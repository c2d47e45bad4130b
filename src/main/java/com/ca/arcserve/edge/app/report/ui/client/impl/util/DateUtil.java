/*
 * Formats dates and derives weekdays, clock fields and week boundaries in the Edge server's time
 * zone rather than the browser's. The zone comes from EdgeVersionInfo in DashboardContext and is
 * fixed when the class loads, once as a full zone from the reported zone ID and once as a bare
 * offset with no daylight rules, so that info must be available before this class is first used.
 * Formatters pair DateTimeFormat patterns from LibraryContext with one of these zones, while day
 * and hour arithmetic is delegated to a BaseDateUtilInnerImpl from ReportUICommonClassFactory.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.webservice.contract.common.EdgeVersionInfo;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.webservice.contract.util.BaseDateUtilInnerImpl;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.i18n.client.TimeZone;

import java.util.Date;

public class DateUtil {
    /**
     * Patterns are read from LibraryContext once at class load, so a later change there is not
     * reflected in these formatters.
     */
    private final static DateTimeFormat dateFormat = DateTimeFormat.getFormat(LibraryContext.getCurrent().
            getDateFormatEdgeConstants().getTimeDateFormat()); 
    private final static DateTimeFormat fullDateFormat = DateTimeFormat.getFormat(LibraryContext.getCurrent().
            getDateFormatEdgeConstants().getFullTimeDateFormat1());
    private final static DateTimeFormat timeFormat = DateTimeFormat.getFormat(LibraryContext.getCurrent().
            getDateFormatEdgeConstants().getTimeFormat());
    private final static DateTimeFormat tooltipDateFormat = DateTimeFormat.getFormat(LibraryContext.getCurrent().
            getDateFormatEdgeConstants().getDateTooltipFormat());

    public static final int ArchiveDayOfWeek = 6;
    public static final int ArchiveWeeks = 4;

    
    // 1.get edge server timezone in json format
    public final static String TZjson = getEdgeTimeZoneJson();
    /**
     * Used by formatDate, the tooltip and time formatters and the edgeGet methods without the
     * _withOffset suffix; built from the zone ID reported by the server.
     */
    public final static TimeZone tz = TimeZone.createTimeZone(TZjson); 
    
    // 2.get edge server timezone as an offset in minutes
    public final static int TZjsonOffset = getEdgeTimeZoneOffset();
    /**
     * Fixed offset zone with no daylight saving rules, used only by the _withOffset methods.
     */
    public final static TimeZone tz_offset = TimeZone.createTimeZone(TZjsonOffset); 
    
    private static final BaseDateUtilInnerImpl innerDateUtil = ReportUICommonClassFactory.getInstance().getDateUtilImpl();
    
    public static String formatDate (Date date) {
        // Only this overload maps a null date to the none label; the other formatters pass the
        // date straight to DateTimeFormat.
        if(date == null) {
            return ComponentDashboard.getUiconstants().none();
        }
        else {
        	return dateFormat.format(date, tz);
        }
	}

    public static String formatDate (Date date, DateTimeFormat format) {
    	return format.format(date, tz);
	}

    public static String formatDate_withOffset (Date date, DateTimeFormat format) {
    	return format.format(date, tz_offset);
	}
    
    /**
     * For an offset of 19,800,000 ms, hour is 5 and minute is 30, giving the utc constant, then
     * +05:30, then the zone name in parentheses and a trailing space; the name comes from tz while
     * the numbers come from EdgeVersionInfo at call time, or 0 when it is absent.
     */
    public static String timeZoneDetail(Date date) {
    	int offset = 0;
    	String timeZoneDisplayName = tz.getLongName(date);
    	
		EdgeVersionInfo edgeVersionInfo = DashboardContext.getInstance().getEdgeVersionInfo();
    	if (edgeVersionInfo != null) {
    		offset = edgeVersionInfo.getTimeZoneOffset(); 
    	}
    	int hour = offset / (60 * 60 * 1000);
    	// hour keeps its sign through integer division, and minute takes the absolute remainder so
    	// it stays between 0 and 59.
    	int minute = Math.abs(offset / (60 * 1000)) % 60;
    	
    	NumberFormat nf = NumberFormat.getFormat("00"); 
    	String TZname = " (" + timeZoneDisplayName + ")"; 
    	String strTimeZoneLabel = LibraryContext.getCurrent().getConstants().utc() + TZname + " ";
    	
		// With a zero offset the label keeps only the utc constant and the zone name.
		if (hour != 0 || minute != 0) {
	    	strTimeZoneLabel = LibraryContext.getCurrent().getConstants().utc() + (hour > 0 ? "+" : "") 
	    			+ nf.format(hour) + ":" + nf.format(minute) + TZname + " ";
		}

		return strTimeZoneLabel;
    }
    
    public static String formatFullDate(Date date) {
    	return fullDateFormat.format(date, tz);
    }

    public static String formatDateForTooltip(Date date) {
    	return tooltipDateFormat.format(date, tz);
    }
    
    public static String formatDateForTooltip_withOffset(Date date) {
    	return tooltipDateFormat.format(date, tz_offset);
    }
    
    public static String formatTime(Date date) {
    	return timeFormat.format(date, tz);
    }
    
    public static Date addDays(Date d, int delta) {           
        return innerDateUtil.addDays(d, delta);
    }

    public static Date addHours(Date d, int delta) {           
        return innerDateUtil.addHours(d, delta);
    }

    /**
     * Fixed lengths; arithmetic with them ignores daylight saving, which the week methods below
     * correct for.
     */
    public static int getMillisecondsOfOneHour() {
       return 3600000;
    }

    public static int getMillisecondsOfOneDay() {
       return 86400000;
    }

    /* A week has 7 days. it starts from Sunday to Saturday. Saturday is the last day of the week. */
    public static String toWeekDayString(int day_of_week) {
    	// 0 and 7 both map to Sunday; any other value outside 0 to 6 gives an empty string.
    	switch (day_of_week){
    	case 0:
        case 7:
    		return ComponentDashboard.getUiconstants().sunday();
        case 1:
    		return ComponentDashboard.getUiconstants().monday();
        case 2:
    		return ComponentDashboard.getUiconstants().tuesday();
        case 3:
    		return ComponentDashboard.getUiconstants().wednesday();
        case 4:
    		return ComponentDashboard.getUiconstants().thursday();
        case 5:
    		return ComponentDashboard.getUiconstants().friday();
        case 6:
    		return ComponentDashboard.getUiconstants().saturday();
    	default:
    		return "";
    	}
    }

    public static Date precisionToDay(Date time) {
    	return innerDateUtil.precisionToDay(time);
    }

    public static Date precisionToMunites(Date time) {
    	return innerDateUtil.precisionToMunites(time);
    }

    public static int edgeGetDay(Date date) {
        // Shifts the instant by the gap between the browser's and the server's offsets, both in
        // minutes west of UTC, so the browser-local getDay reads the server's weekday; with a
        // browser on UTC and a server on UTC+5:30, diff is +330 minutes.
        int diff = (date.getTimezoneOffset() - tz.getOffset(date)) * 60000;
        Date keepDate = new Date(date.getTime() + diff);
        return keepDate.getDay();
    }
    
    public static int edgeGetDay_withOffset(Date date) {
        int diff = (date.getTimezoneOffset() - tz_offset.getOffset(date)) * 60000;
        Date keepDate = new Date(date.getTime() + diff);
        return keepDate.getDay();
    }
    
    public static int edgeGetHours(Date date) {
        // Formats the hour 0 to 23 in tz and parses it back; the format is looked up again on each
        // call.
        final DateTimeFormat dateTimeFormat = DateTimeFormat.getFormat("H"); //$NON-NLS-1$
	    return Integer.parseInt(dateTimeFormat.format(date, tz));
    }
    
    public static int edgeGetMinutes(Date date) {
        final DateTimeFormat dateTimeFormat = DateTimeFormat.getFormat("mm"); //$NON-NLS-1$
	    return Integer.parseInt(dateTimeFormat.format(date, tz));
    }
    
    public static int edgeGetYear(Date date) {
        final DateTimeFormat dateTimeFormat = DateTimeFormat.getFormat("y"); //$NON-NLS-1$
	    return Integer.parseInt(dateTimeFormat.format(date, tz));
    }
    
    public static int edgeGetMonth(Date date) {
        // Pattern M gives the month number 1 to 12, in tz.
        final DateTimeFormat dateTimeFormat = DateTimeFormat.getFormat("M"); //$NON-NLS-1$
	    return Integer.parseInt(dateTimeFormat.format(date, tz));
    }

    public static Date startDateOfCurrentWeek() {
    	Date start = null;
    	int  nRollBackDays = 0;
    	int  nRollBackHours = 0;
    	int  nRollBackMinutes = 0;

    	// Rounds now to whole minutes so no seconds remain after the subtraction below.
    	Date date = precisionToMunites(new Date());
    	nRollBackDays = edgeGetDay(date);
    	nRollBackHours = edgeGetHours(date);   			   	
    	nRollBackMinutes = edgeGetMinutes(date);   			   	

    	// Steps back weekday days, hours and minutes, for example Wednesday 14:25 minus 3 days, 14
    	// hours and 25 minutes, to reach Sunday 00:00; because a day here is always 24 hours, a
    	// daylight change in between lands on 01:00 or 23:00, which the two checks move back to
    	// midnight.
    	start = new Date(date.getTime() - nRollBackDays*getMillisecondsOfOneDay() - nRollBackHours*getMillisecondsOfOneHour() - nRollBackMinutes*60000);
    	/*Handle the case with two daylight saving changes */
       	if(edgeGetHours(start)==1)
    		return new Date(start.getTime()-getMillisecondsOfOneHour());
       	if(edgeGetHours(start)==23)
    		return new Date(start.getTime()+getMillisecondsOfOneHour());
    	return start;
    }

    public static Date endDateOfCurrentWeek() {
    	// Adds seven fixed-length days to this week's start and applies the same one-hour
    	// correction, so it lands on the next Sunday midnight.
    	Date d = startDateOfCurrentWeek();
    	/*Handle the case with two daylight saving changes */
    	Date end = new Date(d.getTime() + 7*getMillisecondsOfOneDay());
       	if(edgeGetHours(end)==1)
    		return new Date(end.getTime()-getMillisecondsOfOneHour());
       	if(edgeGetHours(end)==23)
    		return new Date(end.getTime()+getMillisecondsOfOneHour());
    	return end;
    }

    public static Date startDateOfWeekBefore() {
    	/*Handle the case with two daylight saving changes */
    	Date d = startDateOfCurrentWeek();
    	// Goes back 22 fixed-length days from this week's start, then applies the same one-hour
    	// correction.
    	Date start = new Date(d.getTime() - 22*getMillisecondsOfOneDay());
       	if(edgeGetHours(start)==1)
    		return new Date(start.getTime()-getMillisecondsOfOneHour());
       	if(edgeGetHours(start)==23)
    		return new Date(start.getTime()+getMillisecondsOfOneHour());
    	return start;
    }

    public static Date endDateOfWeekBefore() {
    	// Ends exactly where the current week begins, so this range and the current week's meet
    	// without a gap.
    	return startDateOfCurrentWeek();
    }
    
    public static String getDateTooltipFormat() {
    	return LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat();
    }
    
    public static String getDayTooltipFormat() {
    	return LibraryContext.getCurrent().getDateFormatEdgeConstants().getDayTooltipFormat();
    }
    
    public static String getTimeTooltipFormat() {
    	return LibraryContext.getCurrent().getDateFormatEdgeConstants().getTimeTooltipFormat();
    }
    
    /**
     * Joins the date tooltip pattern, the weekday name in parentheses and the time tooltip
     * pattern, all in tz; both patterns are read and compiled on each call.
     */
    public static String toSRMDayTooltip(Date date) {
        return DateTimeFormat.getFormat(getDateTooltipFormat()).format(date, DateUtil.tz) + "("
    			+ DateUtil.toWeekDayString(DateUtil.edgeGetDay(date)) + ") " 
    			+ DateTimeFormat.getFormat(getTimeTooltipFormat()).format(date, DateUtil.tz);
    }

    /**
     * Produces the same text as toSRMDayTooltip.
     */
    public static String toSRMWeekTooltip(Date date) {
        return DateTimeFormat.getFormat(getDateTooltipFormat()).format(date, DateUtil.tz) + "("
    			+ DateUtil.toWeekDayString(DateUtil.edgeGetDay(date)) + ") " 
    			+ DateTimeFormat.getFormat(getTimeTooltipFormat()).format(date, DateUtil.tz);
    }
    
    public static boolean isDistanceDivideExactlyBy30Days(Date startDate, Date endDate) {
        return innerDateUtil.isDistanceDivideExactlyBy30Days(startDate, endDate);
    }
    
    public static boolean isDistanceDivideExactlyBy7Days(Date startDate, Date endDate) {
        return innerDateUtil.isDistanceDivideExactlyBy7Days(startDate, endDate);
    }

    private static int getEdgeTimeZoneOffset() {
    	int edgeOffset = 0;
    	EdgeVersionInfo edgeVersionInfo = DashboardContext.getInstance().getEdgeVersionInfo();      
    	if (edgeVersionInfo != null) {
    		// Converts milliseconds east of UTC to minutes west of UTC, the unit and sign that
    		// TimeZone.createTimeZone(int) takes. For example, 19,800,000 ms gives -330.
    		edgeOffset = -edgeVersionInfo.getTimeZoneOffset() / 60000;
    	}
    	
    	// Stays 0, meaning UTC, when no EdgeVersionInfo is available.
    	return edgeOffset;
    }
    
    private static String getEdgeTimeZoneJson() {	
		String TZjson = null;
		EdgeVersionInfo edgeVersionInfo = DashboardContext.getInstance().getEdgeVersionInfo();
		if (edgeVersionInfo != null) {
			TZjson = edgeVersionInfo.getTimeZoneID();
		}
		
		// Null when no EdgeVersionInfo is available; it is passed as is to
		// TimeZone.createTimeZone.
		return TZjson;
	}
}
