/*
 * Adds nothing to UtilizationDataEntry; the type only names the CPU kind.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The range of the CPU usage samples.
 */
public class CpuUtilizationDataEntry extends UtilizationDataEntry {
	private static final long serialVersionUID = 1L;
}
