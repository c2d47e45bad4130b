/*
 * Each constant holds its own power of two, so any set of formats combines into one int without
 * overlap.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * The formats a report can be attached to an e-mail in; a message's attachment setting is the OR
 * of their bit values.
 */
public enum EmailAttachmentType {
	CSV(1), PDF(2), HTML(4), XML(8);

	private int value;

	private EmailAttachmentType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static boolean hasAttachmentType(int attachment, EmailAttachmentType type) {
		// For CSV with XML, 1|8 = 9: PDF gives 9&2 = 0, false; XML gives 9&8 = 8, true.
		return (attachment & type.value) != 0;
	}
}
