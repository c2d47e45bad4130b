/*
 * Adds nothing to UtilizationDataEntry beyond naming the memory kind.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The range of the memory usage samples.
 */
public class MemUtilizationDataEntry extends UtilizationDataEntry {
	private static final long serialVersionUID = 1L;
}
