/*
 * Carries one alert as a serializable bean: the node it concerns, the sending host, its overall
 * event type, subject, message, last update time and acknowledgement flag. Each field has a plain
 * getter and setter with no checks.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import java.io.Serializable;
import java.util.Date;

/**
 * One alert.
 */
public class AlertReportModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so an alert whose id was never set reads 0.
	 */
	private int id;
	private String nodeName;
	private String sendHost;
	/**
	 * Same AlertEventType that AlertReportParameter filters on, so a query and the rows it returns
	 * share one event type.
	 */
	private AlertEventType overAllEventType;
	private String alertSubject;
	private String alertMessage;
	/**
	 * Null until set; the setter stores the caller's Date reference itself.
	 */
	private Date updateTime;
	/**
	 * Kept as an int, not a boolean, and reads 0 when never set.
	 */
	private int isAcknowledge;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getSendHost() {
		return sendHost;
	}

	public void setSendHost(String sendHost) {
		this.sendHost = sendHost;
	}

	public AlertEventType getOverAllEventType() {
		return overAllEventType;
	}

	public void setOverAllEventType(AlertEventType overAllEventType) {
		this.overAllEventType = overAllEventType;
	}

	public String getAlertSubject() {
		return alertSubject;
	}

	public void setAlertSubject(String alertSubject) {
		this.alertSubject = alertSubject;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public int getIsAcknowledge() {
		return isAcknowledge;
	}

	public void setIsAcknowledge(int isAcknowledge) {
		this.isAcknowledge = isAcknowledge;
	}
}
