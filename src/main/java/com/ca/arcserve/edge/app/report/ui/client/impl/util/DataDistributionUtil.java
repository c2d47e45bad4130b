/*
 * Turns a DeviceTypeOnMedia value into its localized data distribution label from the dashboard's
 * UI constants.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DeviceTypeOnMedia;

public class DataDistributionUtil {
	public static String deviceTypeToString(DeviceTypeOnMedia dType) {
		// Stays empty for any device type without a case, so callers get an empty string, never
		// null, for unlisted types.
		String dName = "";
		// A null dType throws NullPointerException here.
		switch(dType) {
		case FSD:
            dName = ComponentDashboard.getUiconstants().dataDistributionFSD();
			break;
		case Dedupe:
            dName = ComponentDashboard.getUiconstants().dataDistributionDedupe();
			break;
		case Tape:
            dName = ComponentDashboard.getUiconstants().dataDistributionTape();
			break;
		case Cloud:
            dName = ComponentDashboard.getUiconstants().dataDistributionCloud();
			break;
		case D2D:
            dName = ComponentDashboard.getUiconstants().dataDistributionD2D();
			break;
		case DataStoreDedupe:
            dName = ComponentDashboard.getUiconstants().dataDistributionDatastore();
			break;
		default:
			break;
		}
		return dName;
	}
}
