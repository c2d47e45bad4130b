package com.ca.arcserve.edge.app.base.webservice.contract.model;

import java.io.Serializable;

/**
 * Stand-in for the console's chart model: what a chart draws.
 */
public class ChartModel implements Serializable {
	private static final long serialVersionUID = 1L;
}
