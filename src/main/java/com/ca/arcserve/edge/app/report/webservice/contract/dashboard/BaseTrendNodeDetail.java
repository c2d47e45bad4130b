/*
 * Adds one generic field, typed by A, naming the series a node row belongs to.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node's share of one trend series.
 */
public class BaseTrendNodeDetail<A> extends BaseReportNodeModel {
	private static final long serialVersionUID = 1L;

	private A type;

	public A getType() {
		return type;
	}

	public void setType(A type) {
		this.type = type;
	}
}
