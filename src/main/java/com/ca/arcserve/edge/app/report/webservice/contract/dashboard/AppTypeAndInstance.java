/*
 * Pairs an application type with an instance name through public fields with no accessors; both
 * are null until assigned.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * An application with the instance of it on a node.
 */
public class AppTypeAndInstance implements Serializable {
	private static final long serialVersionUID = 1L;

	public ApplicationType appType;
	public String InstanceName;
}
