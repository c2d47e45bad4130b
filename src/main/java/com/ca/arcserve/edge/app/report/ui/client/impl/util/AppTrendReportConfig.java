/*
 * Holds fixed display settings for application trend charts: a line color for each
 * ApplicationType, one selection color and a month unit of 30, all read through static getters.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;

import java.util.HashMap;
import java.util.Map;

public class AppTrendReportConfig {
	/**
	 * Filled once by the static block below and never written afterwards; each ApplicationType
	 * listed there gets its own hex color string.
	 */
	private static final Map<ApplicationType, String> appTrendLineColors = new HashMap<ApplicationType, String>();
	private static final String selectionColor = "#FF0000";
	private static final int monthUnit = 30;
	
	static {
		appTrendLineColors.put(ApplicationType.All, "#f17022");
		appTrendLineColors.put(ApplicationType.SharePoint, "#194e84");
		appTrendLineColors.put(ApplicationType.Oracle, "#757116");
		appTrendLineColors.put(ApplicationType.VMWare, "#b96a9a");
		appTrendLineColors.put(ApplicationType.Lotus, "#932216");
		appTrendLineColors.put(ApplicationType.Exchange, "#9500b3");
		appTrendLineColors.put(ApplicationType.SqlServer, "#4b913a");
		appTrendLineColors.put(ApplicationType.Informix, "#5e1c36");
		appTrendLineColors.put(ApplicationType.HyperV, "#566a73");
		appTrendLineColors.put(ApplicationType.Sybase, "#2e008f");
		appTrendLineColors.put(ApplicationType.Sap, "#003e6d");
	}
	
	/**
	 * A plain map lookup, so an appType with no entry, or null, yields null rather than a default
	 * color.
	 */
	public static String getAppColor(ApplicationType appType) {
		return appTrendLineColors.get(appType);
	}
	
	public static int getMonthUnit() {
		return monthUnit;
	}

	public static String getSelectionColor() {
		return selectionColor;
	}
}
