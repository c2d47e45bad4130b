/*
 * Turns an ApplicationType into its localized display name from the dashboard's UI constants, with
 * a fallback label for any type that has no case.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;

public class ApplicationUtil {
	public static String typeToString(ApplicationType appType) {
		// Switching on a null appType throws NullPointerException before any case is tried.
		switch(appType) {
		case All:
			return ComponentDashboard.getUiconstants().appNameAllApp();
		case SqlServer:
			return ComponentDashboard.getUiconstants().appNameSQLServer();
		case Exchange:
			return ComponentDashboard.getUiconstants().appNameExchange();
		case SharePoint:
			return ComponentDashboard.getUiconstants().appNameSharePoint();
		case Oracle:
			return ComponentDashboard.getUiconstants().appNameOracle();
		case Lotus:
			return ComponentDashboard.getUiconstants().appNameLotus();
		case Sybase:
			return ComponentDashboard.getUiconstants().appNameSybase();
		case Informix:
			return ComponentDashboard.getUiconstants().appNameInformix();
		case Sap:
			return ComponentDashboard.getUiconstants().appNameSap();
		case HyperV:
			return ComponentDashboard.getUiconstants().appNameHyperV();
		case VMWare:
			return ComponentDashboard.getUiconstants().appNameVMWare();
		}
		// Reached only when appType matches none of the cases above, so a newly added enum
		// constant gets the unknown-application text instead of an error.
		return ComponentDashboard.getUiconstants().appNameUnknownApp();
	}
}
