package com.ca.arcserve.edge.app.base.scheduler;

/**
 * Stand-in for the console's scheduler failure.
 */
public class EdgeSchedulerException extends Exception {
	private static final long serialVersionUID = 1L;

	public EdgeSchedulerException(String message) {
		super(message);
	}
}
