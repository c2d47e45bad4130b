/*
 * Declares no fields; all its data is inherited from UtilizationData.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A network usage sample.
 */
public class NetworkUtilizationData extends UtilizationData {
	private static final long serialVersionUID = 1L;
}
