package com.ca.arcserve.edge.app.base.webservice.contract.log;

/**
 * Stand-in for the console's modules that run tasks.
 */
public enum Module {
	RecoveryPointSummarySync
}
