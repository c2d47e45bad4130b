package com.ca.arcserve.edge.app.base.webservice.contract.common;

/**
 * Stand-in for the console's string helpers.
 */
public class StringUtil {
	public static boolean isEmptyOrNull(String value) {
		return value == null || value.isEmpty();
	}
}
