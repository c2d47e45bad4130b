/*
 * Extends BaseJobStatusNodeModel with the severity and product type used to choose which log
 * records to read.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;

/**
 * Which node's job logs to read, down to a severity.
 */
public class ReportNodeLogParameter extends BaseJobStatusNodeModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; being an object, it can also hold no severity at all.
	 */
	private Severity severity;
	private ProductTypeForReport productType;

	public Severity getSeverity() {
		return severity;
	}

	public void setSeverity(Severity severity) {
		this.severity = severity;
	}

	public ProductTypeForReport getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeForReport productType) {
		this.productType = productType;
	}
}
