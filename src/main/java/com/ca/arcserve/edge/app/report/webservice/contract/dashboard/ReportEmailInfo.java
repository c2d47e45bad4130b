/*
 * Carries one e-mail request: the sender, recipients, copy list, subject, comment text, an
 * attachment code, a priority and the ReportData to send. Each set of addresses is a single string
 * with no parsing here, and every field stays null or zero until it is set.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * A report to send by e-mail now, with the message's addresses and settings.
 */
public class ReportEmailInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String from;
	private String to;
	private String cc;
	private String subject;
	private String comment;
	/**
	 * An int code that is interpreted by whatever reads it; it is 0 when never set.
	 */
	private int attachment;
	/**
	 * Null until set, because no default from EmailPriority is assigned.
	 */
	private EmailPriority priority;
	private ReportData reportData;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getAttachment() {
		return attachment;
	}

	public void setAttachment(int attachment) {
		this.attachment = attachment;
	}

	public EmailPriority getPriority() {
		return priority;
	}

	public void setPriority(EmailPriority priority) {
		this.priority = priority;
	}

	public ReportData getReportData() {
		return reportData;
	}

	public void setReportData(ReportData reportData) {
		this.reportData = reportData;
	}

	/**
	 * Three priority levels; their declaration order of HIGH, NORMAL and LOW gives them ordinals
	 * 0, 1 and 2.
	 */
	public enum EmailPriority {
		HIGH, NORMAL, LOW
	}
}
