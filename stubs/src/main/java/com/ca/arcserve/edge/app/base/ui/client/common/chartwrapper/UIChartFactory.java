package com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;

/**
 * Stand-in for the console's chart factory.
 */
public class UIChartFactory {
	private static final UIChartFactory instance = new UIChartFactory();

	public static UIChartFactory getInstance() {
		return instance;
	}

	public UIChart create(ChartType type, ChartConfig config) {
		return new UIChart(type, config);
	}
}
