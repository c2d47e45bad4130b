/*
 * Holds one log entry as read for a report: a numeric id and severity, the time, the message text,
 * the server and agent host names, a job id and a session number. All fields are plain properties,
 * and nothing here converts the severity to a level or formats the time.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.Date;

/**
 * One line of a job's log.
 */
public class ReportJobsLogRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * A raw int, whereas ReportNodeLogParameter holds a Severity object; nothing here maps one to
	 * the other.
	 */
	private int severity;
	private Date logTime;
	private String msgText;
	private String serverHost;
	private String agentHost;
	/**
	 * Boxed, so it can be null as well as holding an id; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer jobId;
	/**
	 * Kept as a string, so no numeric range or format is enforced.
	 */
	private String sessionNumber;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	public String getMsgText() {
		return msgText;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public String getServerHost() {
		return serverHost;
	}

	public void setServerHost(String serverHost) {
		this.serverHost = serverHost;
	}

	public String getAgentHost() {
		return agentHost;
	}

	public void setAgentHost(String agentHost) {
		this.agentHost = agentHost;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public String getSessionNumber() {
		return sessionNumber;
	}

	public void setSessionNumber(String sessionNumber) {
		this.sessionNumber = sessionNumber;
	}
}
