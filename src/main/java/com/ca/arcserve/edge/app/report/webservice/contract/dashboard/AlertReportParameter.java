/*
 * Extends the shared ReportParameter query with two alert-only filters, the overall event type and
 * the acknowledgement type. Callers set the common filters through the parent and these two here.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;

/**
 * The alert report's query: the common filters with the event type and acknowledgement.
 */
public class AlertReportParameter extends ReportParameter {
	private static final long serialVersionUID = 1L;

	/**
	 * Both filters are null until set; no default is chosen here.
	 */
	private AlertEventType overAllEventType;
	private AlertAcknowledgeType ackType;

	public AlertEventType getOverAllEventType() {
		return overAllEventType;
	}

	public void setOverAllEventType(AlertEventType overAllEventType) {
		this.overAllEventType = overAllEventType;
	}

	public AlertAcknowledgeType getAckType() {
		return ackType;
	}

	public void setAckType(AlertAcknowledgeType ackType) {
		this.ackType = ackType;
	}
}
