/*
 * Declares no fields; an instance carries nothing beyond its type.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * The range of the application data samples.
 */
public class ApplicationDataEntry implements Serializable {
	private static final long serialVersionUID = 1L;
}
