/*
 * Holds no fields itself and serves as the home of two nested enums, the job kinds and outcomes
 * that FilterType's RPS filters carry as lists.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The jobs of the recovery point server job report.
 */
public class RPSJobDetailData implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum RPSJobType {
		BACKUP2RPS, REPLICA_IN, REPLICA_OUT, MERGE
	}

	public enum RPSJobStatus {
		SUCCESS, FAIL, WARNING
	}
}
