package com.ca.arcserve.edge.app.base.ui.client.components.policymanagement.impl.uicomponents.common;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the console's policy component.
 */
public interface PolicyUIConstants extends Constants {
	@DefaultStringValue("Synchronizing")
	String policyDeployReason_ReDeployPeriodically();
}
