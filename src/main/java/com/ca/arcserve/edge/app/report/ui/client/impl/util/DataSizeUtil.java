/*
 * Converts storage sizes from bytes, kilobytes or megabytes to gigabytes rounded to two decimals,
 * formats gigabyte values with a not-available text for negatives, and builds the paging status
 * text for report grids.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.sencha.gxt.messages.client.DefaultMessages;

public class DataSizeUtil {
	private static final double KILO=(double)1024;
	private static final Double pointprecision=100d;
	
	public static String GbToString(double sizeInGB) {
		
		// Negative sizes are treated as unknown and shown as the not-available text instead of a
		// number.
		if (sizeInGB < 0) {
			return ComponentDashboard.getUiconstants().notAvailable();
		} else {
			return Double.toString(sizeInGB);
		}
	}
	
	public static String GbToStringWithPrecision(double sizeInGB) {
		
		if (sizeInGB < 0) {
			return ComponentDashboard.getUiconstants().notAvailable();
		} else {
			return Double.toString(precision(sizeInGB));
		}
	}
	
	/* Input Mb, Output Gb */
	public static double MbToPrecisionGb(double sizeInMb) {
		return precision(sizeInMb / KILO);
	}
	
	/* Input Kb, Output Gb */
	public static double KbToPrecisionGb(double sizeInKb) {
		// Divides twice by 1024, for example 3,145,728 KB gives 3.0 GB.
		return precision(sizeInKb / KILO / KILO);
	}
	
	/* Input Byte, Output Gb */
	public static double byteToPrecisionGb(long sizeInByte) {
		return precision(sizeInByte / KILO / KILO / KILO);
	}
	
	/* Round to 2 decimal places */
	public static double precision(double sizeToRound) {
		try {
			// Scales by 100, rounds to the nearest whole number and scales back, for example
			// 1.23456 becomes 123.456, then 123, then 1.23.
			return Math.round(sizeToRound * (double)pointprecision)/pointprecision;
		} catch (Throwable throughable) {
			return sizeToRound;
		}
	}
	
	 public static String DisplayingPageInfoToString(int offset, int listSize, int limit) {
	        String txt = "";
	        if (listSize > 0) {
	            // For offset 20, limit 20 and 45 rows, totalPages is 3 and activePage is 2, so the
	            // message shows 21 to 40 of 45; at offset 40 activePage equals totalPages and the
	            // last number becomes 45.
	            int totalPages = Math.max((int) Math.ceil((double) listSize / limit), 1);
	            int activePage = (int) Math.ceil((double) (offset + limit) / limit);
	            int total = activePage == totalPages ? listSize : offset + limit;
	
	            txt = DefaultMessages.getMessages().pagingToolBar_displayMsg(offset + 1, total, listSize);
	        } else {
	            txt = ComponentDashboard.getUiconstants().chartNoDataText();
	        }
	        return txt;
	 }

}
