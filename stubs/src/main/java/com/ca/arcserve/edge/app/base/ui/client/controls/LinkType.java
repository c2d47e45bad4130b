package com.ca.arcserve.edge.app.base.ui.client.controls;

/**
 * Stand-in for the console's link looks, each a style name.
 */
public enum LinkType {
	Data("link-data");

	private String styleName;

	private LinkType(String styleName) {
		this.styleName = styleName;
	}

	public String getStyleName() {
		return styleName;
	}
}
