package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.core.client.GWT;

/**
 * Stand-in for the console's base library context: its texts, date formats and help links.
 */
public class LibraryContext {
	private static final LibraryContext current = new LibraryContext();

	private final LibraryConstants constants = GWT.create(LibraryConstants.class);
	private final DateFormatConstants dateFormats = GWT.create(DateFormatConstants.class);
	private final ExternalLinks links = GWT.create(ExternalLinks.class);

	public static LibraryContext getCurrent() {
		return current;
	}

	public LibraryConstants getConstants() {
		return constants;
	}

	public DateFormatConstants getDateFormatEdgeConstants() {
		return dateFormats;
	}

	public ExternalLinks getExtenerLinks() {
		return links;
	}
}
