/*
 * Drives a node-tier combo box whose options come from the tier-to-label map. The configure object
 * builds the option list once and caches it. It uses the first option as the default. getValue
 * falls back to NodeTier.All when nothing is selected.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeTierFilter extends BaseModelComboBoxFilter<NodeTier>
{

	public NodeTierFilter(FilterFactory.FilterContext context)
	{
		super(context);
	}

	@Override
	protected ModelComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<NodeTier>> comboBox)
	{
		ModelComboBoxConfigure configure = new ModelComboBoxConfigure(comboBox)
		{
			// Null until getAllValue first runs; after that the same list is returned on every
			// call.
			private List<ReportComboBoxModel<NodeTier>> datas = null;

			@Override
			protected ReportComboBoxModel<NodeTier> getDefaultValue()
			{
				// Builds the list if needed so the default can be read first. The default is
				// whichever entry the map iterates first, or null when the map is empty.
				if (datas == null)
				{
					getAllValue();
				}
				if (datas != null && datas.size() > 0)
				{
					return datas.get(0);
				}
				else
				{
					return null;
				}
			}

			@Override
			protected List<ReportComboBoxModel<NodeTier>> getAllValue()
			{
				if (datas == null)
				{
					datas = new ArrayList<ReportComboBoxModel<NodeTier>>();
					for (Map.Entry<NodeTier, String> entry : ReportItemStaticDataUtil.getTiersMap().entrySet())
					{
						ReportComboBoxModel<NodeTier> data = new ReportComboBoxModel<NodeTier>();
						data.setPropName(entry.getValue());
						data.setPropValue(entry.getKey());
						datas.add(data);

					}
				}
				return datas;
			}

			@Override
			protected String getFilterTitle()
			{
				return ComponentDashboard.getUiconstants().nodeTier();
			}

			@Override
			protected String getFilterTooltip()
			{
				return ComponentDashboard.getUiconstants().toolTipForNodeTier();
			}

		};
		return configure;
	}

	@Override
	public FilterType getType()
	{

		return FilterType.NodeTier;
	}

	@Override
	public NodeTier getValue()
	{
		// With no selection, the filter reports All instead of null.
		return super.getValue() == null ? NodeTier.All : super.getValue();
	}

}
