package com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper;

import com.google.gwt.event.shared.EventHandler;

/**
 * Stand-in for the console's chart click listener.
 */
public interface ChartClickHandler extends EventHandler {
	void onChartClick(ChartClickEvent event);
}
