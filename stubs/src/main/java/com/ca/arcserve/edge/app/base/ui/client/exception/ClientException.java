package com.ca.arcserve.edge.app.base.ui.client.exception;

import java.io.Serializable;

/**
 * Stand-in for the console's RPC failure: what the browser is told went wrong, as an error code
 * and a message.
 */
public class ClientException extends Exception implements Serializable {
	private static final long serialVersionUID = 1L;

	private String errorCode;

	public ClientException() {
	}

	public ClientException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
