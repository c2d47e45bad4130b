package com.ca.arcserve.edge.app.base.serviceexception;

/**
 * Stand-in for the console's web service fault: a failure of the management server's service,
 * with its error code.
 */
public class EdgeServiceFault extends Exception {
	private static final long serialVersionUID = 1L;

	private String errorCode;

	public EdgeServiceFault(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
