/*
 * Adds nothing to UtilizationDataEntry beyond naming the network kind.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The range of the network usage samples.
 */
public class NetworkUtilizationDataEntry extends UtilizationDataEntry {
	private static final long serialVersionUID = 1L;
}
