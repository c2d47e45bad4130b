/*
 * Drives the node-group combo box filter on the report dashboard. Every instance shares one static
 * "all nodes" entry, which is the default and the only option until loadGroups runs. loadGroups
 * reads the groups held by DashboardContext and passes them to getAllGroups. getAllGroups puts the
 * default first, then the stored groups, then application groups chosen by the branch type.
 * nodeGroupLoadSucc then detaches the selection handler, refills the store, selects the first
 * entry and reattaches the handler, so the rebuild does not reach the handler.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.DashboardPortal;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ASBUAPPType;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalGroupType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeGroupFilter extends BaseModelComboBoxFilter<ReportNodeGroup>
{

	/**
	 * Built once by the static block with type ALL and subtype "0"; shared by every instance and
	 * reused as the first entry of every rebuilt list.
	 */
	private static ReportComboBoxModel<ReportNodeGroup> defaultModel = null;
	static
	{
		ReportNodeGroup defaultgroup = new ReportNodeGroup();
		defaultgroup.setGroupDisplayName(ComponentDashboard.getUiconstants().allNodes());
		defaultgroup.setGroupType(GlobalGroupType.ALL);
		defaultgroup.setGroupSubType("0");
		defaultModel = new ReportComboBoxModel<ReportNodeGroup>();
		defaultModel.setPropName(defaultgroup.getGroupDisplayName());
		defaultModel.setPropValue(defaultgroup);
	}

	public NodeGroupFilter(FilterFactory.FilterContext context)
	{
		super(context);
	}

	@Override
	protected ModelComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<ReportNodeGroup>> comboBox)
	{
		// Before groups are loaded, the default value and the option list both hold only the
		// shared "all nodes" entry; the tooltip depends on whether the context is a
		// DashboardPortal.
		ModelComboBoxConfigure configure = new ModelComboBoxConfigure(comboBox)
		{

			@Override
			protected ReportComboBoxModel<ReportNodeGroup> getDefaultValue()
			{
				return defaultModel;
			}

			@Override
			protected List<ReportComboBoxModel<ReportNodeGroup>> getAllValue()
			{
				List<ReportComboBoxModel<ReportNodeGroup>> datas = new ArrayList<ReportComboBoxModel<ReportNodeGroup>>();
				datas.add(defaultModel);
				return datas;
			}

			@Override
			protected String getFilterTitle()
			{
				return ComponentDashboard.getUiconstants().nodeGroup();
			}

			@Override
			protected String getFilterTooltip()
			{
				if (context instanceof DashboardPortal)
				{
					return ComponentDashboard.getUiconstants().toolTipForGlobalNodeGroup();
				}
				return ComponentDashboard.getUiconstants().toolTipForNodeGroup();

			}

		};
		return configure;
	}

	@Override
	public FilterType getType()
	{

		return FilterType.NodeGroup;
	}

	/**
	 * Reads the groups synchronously, so the mask is shown and removed within this call; the
	 * filter is marked ready only after the store holds the full list.
	 */
	public void loadGroups(BranchParameter branchParam)
	{
		mask(ComponentDashboard.getUiconstants().loading());
		List<ReportNodeGroup> nodeGroupInDB = DashboardContext.getInstance().getNodeGroupInDB();

		nodeGroupLoadSucc(branchParam, nodeGroupInDB);
		unmask();
		setReady(true);
	}

	private void nodeGroupLoadSucc(BranchParameter branchParam, List<ReportNodeGroup> nodeGroups)
	{

		nodeGroups = getAllGroups(branchParam, nodeGroups);
		// The handler is detached before the store is cleared and the first entry is selected, and
		// reattached at the end.
		handlerReg.removeHandler();
		box.getStore().clear();
		for (ReportNodeGroup gp : nodeGroups)
		{
			// Null entries from the stored list are skipped, so they never become combo items.
			if (gp == null)
			{
				continue;
			}
			ReportComboBoxModel<ReportNodeGroup> data = new ReportComboBoxModel<ReportNodeGroup>();
			data.setPropName(gp.getGroupDisplayName());
			data.setPropValue(gp);
			box.getStore().add(data);
		}
		// Index 0 is always the shared default from getAllGroups, so the store is never empty here
		// and the filter resets to "all nodes".
		setValue(box.getStore().get(0).getPropValue());
		handlerReg = box.addSelectionHandler(handler);

	}

	/**
	 * Example: 2 stored groups, an ASBU branch and 3 ASBU map entries give 1 + 2 + 3 + 1 = 7
	 * groups, ending with the "other" group; any other branch type besides ALL gets EDGEAPP groups
	 * instead and no "other" group. A null stored list adds nothing.
	 */
	private static List<ReportNodeGroup> getAllGroups(BranchParameter branchParam, List<ReportNodeGroup> groupsFromDB)
	{

		Map<String, ASBUAPPType> asbuAppGroupTypes = ReportItemStaticDataUtil.getDefaultASBUNodeGroupNameMap();
		Map<String, ASBUAPPType> cpmAppGroupTypes = ReportItemStaticDataUtil.getDefaultEdgeNodeGroupNameMap();
		List<ReportNodeGroup> newGroups = new ArrayList<ReportNodeGroup>();

		ReportNodeGroup defaultNodeGroup = defaultModel.getPropValue();

		newGroups.add(0, defaultNodeGroup);
		if (groupsFromDB != null)
		{
			newGroups.addAll(groupsFromDB);
		}
		// If current branch is not Global and ASBU mode, should only show CPM application groups.
		if (branchParam.getBranchType() != GlobalBranchType.ALL && branchParam.getBranchType() != GlobalBranchType.ASBU)
		{
			for (Map.Entry<String, ASBUAPPType> cpmAppGroup : cpmAppGroupTypes.entrySet())
			{
				ReportNodeGroup group = new ReportNodeGroup();
				group.setGroupDisplayName(cpmAppGroup.getKey());
				group.setGroupType(GlobalGroupType.EDGEAPP);
				// The subtype is the numeric value of the application type as a string, matching
				// the "0" subtype format of the default group.
				group.setGroupSubType(Integer.toString(cpmAppGroup.getValue().getValue()));
				newGroups.add(group);
			}
		}
		else
		{
			for (Map.Entry<String, ASBUAPPType> asbuAppGroup : asbuAppGroupTypes.entrySet())
			{
				ReportNodeGroup group = new ReportNodeGroup();
				group.setGroupDisplayName(asbuAppGroup.getKey());
				group.setGroupType(GlobalGroupType.ASBUAPP);
				group.setGroupSubType(Integer.toString(asbuAppGroup.getValue().getValue()));
				newGroups.add(group);
			}
			ReportNodeGroup asbuOther = new ReportNodeGroup();
			asbuOther.setGroupDisplayName(ReportItemStaticDataUtil.getOtherApplicationGroupName());
			asbuOther.setGroupType(GlobalGroupType.ASBUOTHER);
			asbuOther.setGroupSubType(Integer.toString(ReportItemStaticDataUtil.getOtherApplicationTypeValue()));
			newGroups.add(asbuOther);
		}

		return newGroups;
	}

}
