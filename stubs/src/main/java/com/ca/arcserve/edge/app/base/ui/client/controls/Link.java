package com.ca.arcserve.edge.app.base.ui.client.controls;

import com.google.gwt.dom.client.AnchorElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.ui.Widget;

/**
 * Stand-in for the console's link: an anchor in a span; its look is the style of a LinkType.
 */
public class Link extends Widget {
	private final AnchorElement anchor = Document.get().createAnchorElement();

	public Link() {
		setElement(Document.get().createSpanElement());
		anchor.setHref("javascript:;");
		getElement().appendChild(anchor);
	}

	public void setText(String text) {
		anchor.setInnerText(text == null ? "" : text);
	}

	public void setType(LinkType type) {
		anchor.addClassName(type.getStyleName());
	}

	/** Sets the anchor's style, dropping the link look when empty. */
	@Override
	public void setStyleName(String style) {
		anchor.setClassName(style);
	}
}
