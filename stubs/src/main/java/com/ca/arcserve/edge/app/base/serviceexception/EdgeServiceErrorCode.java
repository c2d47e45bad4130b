package com.ca.arcserve.edge.app.base.serviceexception;

/**
 * Stand-in for the console's service error codes.
 */
public class EdgeServiceErrorCode {
	public static final String Common_Service_General = "Common_Service_General";
}
