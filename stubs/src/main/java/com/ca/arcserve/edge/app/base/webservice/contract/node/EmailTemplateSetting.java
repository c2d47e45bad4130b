package com.ca.arcserve.edge.app.base.webservice.contract.node;

import java.io.Serializable;

/**
 * Stand-in for the console's default e-mail settings.
 */
public class EmailTemplateSetting implements Serializable {
	private static final long serialVersionUID = 1L;

	private String from_addrs;
	private String recipients;
	private String subject;

	public String getFrom_addrs() {
		return from_addrs;
	}

	public void setFrom_addrs(String from_addrs) {
		this.from_addrs = from_addrs;
	}

	public String getRecipients() {
		return recipients;
	}

	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
