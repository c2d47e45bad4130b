package com.ca.arcserve.edge.app.base.ui.client.components.node;

import com.google.gwt.core.client.GWT;

/**
 * Stand-in for the console's node component: the texts and icons of it that the report UI uses.
 */
public class ComponentNode {
	private static final NodeUIConstants uiConstants = GWT.create(NodeUIConstants.class);
	private static final NodeImageBundle imageBundle = GWT.create(NodeImageBundle.class);

	public static NodeUIConstants getUIConsts() {
		return uiConstants;
	}

	public static NodeImageBundle getImagebundles() {
		return imageBundle;
	}
}
