/*
 * Content panel with a close tool button in its header. Callers attach handlers to that button,
 * and can disable and hide it, optionally together with the whole header, or show both again.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.common;

import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.button.ToolButton;
import com.sencha.gxt.widget.core.client.event.SelectEvent;

public class DrillinPanel extends ContentPanel{
	private ToolButton closeButton = new ToolButton("x-tool-close");
	
	
	public DrillinPanel(){
		closeButton.ensureDebugId("66080926-8db9-4244-8d79-77382b990207");
		closeButton.ensureDebugId("84cd535e-f00c-4df0-a4b4-7d95051a89a9");
		getHeader().addTool(closeButton);
	}
	
	
	public void addCloseButtonHideHandler(SelectEvent.SelectHandler handler)
	{
		closeButton.addSelectHandler(handler);
	}
	public void setCloseButtonDisabled(boolean hideTitle)
	{
		closeButton.disable();
		closeButton.hide();
		if(hideTitle)
			getHeader().hide();
	}
	
	public void setCloseButtonEnaabled()
	{
		closeButton.enable();
		closeButton.show();
		// The header is shown again even if setCloseButtonDisabled left it visible.
		getHeader().show();
	}
}
