/*
 * Contract for a report action: its label text, tooltip description, icon, the work done when
 * triggered, and the button bound to it.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.google.gwt.resources.client.ImageResource;
import com.sencha.gxt.widget.core.client.button.TextButton;

public interface IAction {
    public String getText();
	public String getDescription();
	public ImageResource getIcon();
	public void doAction();
	public void setActionButton(TextButton button);
}
