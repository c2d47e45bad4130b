package com.ca.arcserve.edge.app.base.webservice;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;

/**
 * Stand-in for the console's base web service on the management server: the part of it that the
 * report dashboard calls.
 */
public interface IEdgeService {
	/** Starts a task that recomputes the recovery point summaries; the task monitor reports it. */
	void resyncRecoveryPointSummaryInfo() throws EdgeServiceFault;
}
