/*
 * Maps the localized compressed and raw labels to chart colors.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;

import java.util.HashMap;
import java.util.Map;

public class DataDistributionReportConfig {
	private static Map<String, String> dataColors = new HashMap<String, String>();
	
	static {
		dataColors.put(ComponentDashboard.getUiconstants().compressed(),"#1E90FF");
		dataColors.put(ComponentDashboard.getUiconstants().raw(),"#800080");
	}
	
	/**
	 * Returns the shared map itself; lookups must use the same localized strings.
	 */
	public static Map<String, String> getColorsPool() {
		return dataColors;
	}
}
