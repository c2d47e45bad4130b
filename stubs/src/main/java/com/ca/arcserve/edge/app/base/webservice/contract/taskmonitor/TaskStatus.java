package com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor;

/**
 * Stand-in for the console's task states.
 */
public enum TaskStatus {
	InProcess, OK, Warning, Error
}
