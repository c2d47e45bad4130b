/*
 * Declares no fields, so an instance serializes with no data beyond its type.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * Application data sizes at one time.
 */
public class ApplicationData implements Serializable {
	private static final long serialVersionUID = 1L;
}
