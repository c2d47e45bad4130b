/*
 * Static helpers for the trend charts. Some build tooltip and drill-in title text from a date and
 * a data size, using DateUtil, CommonFormatterUtil and the localized constants reached through
 * ComponentDashboard. Others pick chart settings from the current DataViewMode and point count,
 * without touching any shared state.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DataViewMode;
import com.google.gwt.i18n.client.NumberFormat;

import java.util.Date;

public class TrendReportUtil {
	/**
	 * The one threshold used by getLabelStep. It is compared both with point counts and with the
	 * day count of a custom view.
	 */
	private static int TwoMonthDays = 60;
	
	/**
	 * The text is the date, its weekday in parentheses, then the localized size label, then the
	 * size formatted by getformattedGBSizeString.
	 */
	public static String formatTooltipString(Date date, double valueGB) {
		String dsString = getformattedGBSizeString(valueGB);
		
		return DateUtil.formatDateForTooltip(date) + "(" + DateUtil.toWeekDayString(DateUtil.edgeGetDay(date)) + "), " 
		        + ComponentDashboard.getUiconstants().dataSizeFmt() + dsString;
	}

	/**
	 * Values of 1 GB or more become a byte count formatted by CommonFormatterUtil, and the cast to
	 * long drops any fraction of a byte. Smaller values stay in GB under the localized number
	 * pattern, so 0.25 is shown with the GB unit rather than converted to bytes.
	 */
	public static String getformattedGBSizeString(double valueGB) {
		String dsString = "";
		if(valueGB >= 1){
			dsString = CommonFormatterUtil.getDataSizeString((long)(valueGB * CommonFormatterUtil.GB));
		}else{
			dsString = NumberFormat.getFormat(ComponentDashboard.getUiconstants().numberFormat()).format(valueGB) + " "+ ComponentDashboard.getUiconstants().dataSizeUnitGB();
		}
		return dsString;
	}
	
	public static String getDrillinTitle(Date time, String type, double valueMB){
		// The size arrives in MB and is turned into bytes before formatting. Unlike the tooltip,
		// there is no separate path for values below 1.
		String dsString = CommonFormatterUtil.getDataSizeString((long)(valueMB * CommonFormatterUtil.MB));
		return DateUtil.formatDateForTooltip(time) + " (" + DateUtil.toWeekDayString(DateUtil.edgeGetDay(time)) + "), " + type + ", " + ComponentDashboard.getUiconstants().dataSizeFmt() + dsString;
	}
	
	/**
	 * Picks the label step from the view mode and point count. A Year view gives 30 with 90 points
	 * and 7 with 40. A Custom view of two or more months gives 15 with 90 points and 7 with 40,
	 * but one month gives 1. An All view gives 30 with 400 points, 7 with 100, and falls through
	 * to 1 with 50. Week, Month and custom ranges under 60 days also end at 1.
	 */
	public static int getLabelStep(DataViewMode viewMode, int dataPointsCount){
		DataViewMode.ViewMode vm = viewMode.getViewMode();
		if(vm == DataViewMode.ViewMode.Year || (vm == DataViewMode.ViewMode.Custom && viewMode.getCustomViewUnit() == DataViewMode.CustomViewUnit.Year)){
			if(dataPointsCount > TwoMonthDays){
				return 30;
			}else{
				return 7;
			}
		}else if(vm == DataViewMode.ViewMode.Custom && viewMode.getCustomViewUnit() == DataViewMode.CustomViewUnit.Month){
			
			if(viewMode.getCustomNumber() >= 2){
				if(dataPointsCount > TwoMonthDays){
					return 15;
				}else {
					return 7;
				}
				
			}else{
				return 1;
			}
			
		}else if(vm == DataViewMode.ViewMode.Day || (vm == DataViewMode.ViewMode.Custom && (viewMode.getCustomViewUnit() == DataViewMode.CustomViewUnit.Day && viewMode.getCustomNumber() >= TwoMonthDays))){
			if(dataPointsCount > TwoMonthDays){
				return 7;
			}else{
				return 1;
			}
		}else if(vm == DataViewMode.ViewMode.All){
			if(dataPointsCount > 365){
				return 30;
			}else if (dataPointsCount > TwoMonthDays){
				return 7;
			}
		}
		
		return 1;
	}
	
	/**
	 * Thick points are chosen for Year and All, for custom ranges of more than 60 days or more
	 * than 2 months, and for any custom year range. Exactly 60 days or exactly 2 months stays
	 * thin, as does every other mode.
	 */
	public static boolean isForecastLineDataPointsThick(DataViewMode viewMode){
		switch(viewMode.getViewMode()){
		case Week:
			return false;
		case Month:
			return false;
		case Year:
			return true;
		case All:
			return true;
		case Custom:
			switch(viewMode.getCustomViewUnit()){
			case Day:
				return viewMode.getCustomNumber() > 60;
			case Month:
				return viewMode.getCustomNumber() > 2;
			case Year:
				return true;
			default:
				return false;
			}
		default:
			return false;
		}
	}
}
