/*
 * Offers two radio options, pie chart and stacked bar chart, and reports the chosen ChartType
 * under the ChartType filter type. The two descriptors are built once in a static list that every
 * instance passes to the radio group superclass.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

public class PieBarChartViewFilter extends SameTypeRadioGroupFilter<ChartType>
{

	/**
	 * The list order (pie, then stacked bar) is the order passed to the radio group superclass;
	 * the list is shared by every instance.
	 */
	private static List<RadioDesc<ChartType>> descs;

	static
	{
		descs = new ArrayList<RadioDesc<ChartType>>();
		descs.add(new RadioDesc<ChartType>(ChartType.Pie, ComponentDashboard.getUiconstants().pieChart()));
		descs.add(new RadioDesc<ChartType>(ChartType.StackedBar, ComponentDashboard.getUiconstants().barChart()));
	}

	public PieBarChartViewFilter(FilterFactory.FilterContext context)
	{
		super(descs, context);

	}

	@Override
	public FilterType getType()
	{
		return FilterType.ChartType;
	}
}
