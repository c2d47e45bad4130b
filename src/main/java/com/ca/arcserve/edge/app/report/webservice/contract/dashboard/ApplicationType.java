/*
 * All sits beside the single applications, so it can key a combined series in a trend map.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The applications whose data the application trend report follows.
 */
public enum ApplicationType {
	All, SqlServer, Exchange, SharePoint, Oracle, Informix, Sybase, Lotus, Sap, VMWare, HyperV
}
