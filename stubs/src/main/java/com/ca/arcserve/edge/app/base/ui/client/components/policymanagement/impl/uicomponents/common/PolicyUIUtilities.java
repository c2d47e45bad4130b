package com.ca.arcserve.edge.app.base.ui.client.components.policymanagement.impl.uicomponents.common;

import com.google.gwt.core.client.GWT;

/**
 * Stand-in for the console's policy component: the texts of it that the report UI uses.
 */
public class PolicyUIUtilities {
	public static final PolicyUIConstants uiConstants = GWT.create(PolicyUIConstants.class);
}
