/*
 * Offers two radio options, pie chart or table, and reports them as ChartType.Pie or
 * ChartType.None under the ChartTable filter type. The descriptors sit in a static list built once
 * and shared by every instance.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

public class PieTableChartViewFilter extends SameTypeRadioGroupFilter<ChartType>
{

	private static List<RadioDesc<ChartType>> descs;

	static
	{
		descs = new ArrayList<RadioDesc<ChartType>>();
		descs.add(new RadioDesc<ChartType>(ChartType.Pie, ComponentDashboard.getUiconstants().pieChart()));
		// Choosing the table maps to ChartType.None, meaning no chart is drawn.
		descs.add(new RadioDesc<ChartType>(ChartType.None, ComponentDashboard.getUiconstants().showTable()));
	}

	public PieTableChartViewFilter(FilterFactory.FilterContext context)
	{
		super(descs, context);
	}

	@Override
	public FilterType getType()
	{
		return FilterType.ChartTable;
	}
}
