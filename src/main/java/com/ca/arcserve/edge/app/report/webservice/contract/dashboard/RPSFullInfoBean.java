/*
 * Declares a serializable type with no fields, carrying only its fixed serialization version.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * A recovery point server.
 */
public class RPSFullInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
