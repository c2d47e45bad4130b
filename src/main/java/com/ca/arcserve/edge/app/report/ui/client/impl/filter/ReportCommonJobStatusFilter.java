/*
 * Drives a job-status combo box built from status strings, with All as the default. As each model
 * is added, beforeModelAdd keeps the Stop entry in mergeStopData. syncFromEventType shows the
 * filter only for job-group alert events. It keeps the Stop option in the store only for
 * Merge_ForAlert, so the store must be built before syncFromEventType is called.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobStatus;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.List;

public class ReportCommonJobStatusFilter extends BaseSimpleComboBoxFilter<ReportJobStatus>
{
	/**
	 * The model whose value is Stop, captured as it is added; it is kept here so it can be taken
	 * out of the store and put back later.
	 */
	private ReportComboBoxModel<ReportJobStatus> mergeStopData;

	public ReportCommonJobStatusFilter(FilterFactory.FilterContext context)
	{
		super(context);
	}

	@Override
	protected SimpleComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<ReportJobStatus>> comboBox)
	{
		SimpleComboBoxConfigure configure = new SimpleComboBoxConfigure(comboBox)
		{

			@Override
			protected String getFilterTitle()
			{
				return ComponentDashboard.getUiconstants().status();
			}

			@Override
			protected String getFilterTooltip()
			{
				// This filter has no tooltip.
				return null;
			}

			@Override
			protected String getDefaultString()
			{
				return ReportItemStaticDataUtil.getJobStatusString(ReportJobStatus.All);
			}

			@Override
			protected List<String> getAllStrings()
			{
				return ReportItemStaticDataUtil.ListJobStatusStrings();
			}

			@Override
			protected ReportJobStatus getPropValueFromString(String propNameString)
			{
				return ReportItemStaticDataUtil.getJobStatusFromString(propNameString);
			}

			@Override
			protected void beforeModelAdd(ReportComboBoxModel<ReportJobStatus> data)
			{
				if (data.getPropValue() == ReportJobStatus.Stop)
				{
					mergeStopData = data;
				}
			}

		};
		return configure;
	}

	@Override
	public FilterType getType()
	{
		return FilterType.ReportJobStatus;
	}

	void syncFromEventType(AlertEventType eventType){
		if(AlertEventType.AlertEventGroup.getGroupFromEventType(eventType) == AlertEventType.AlertEventGroup.Job)
		{
			setDisplay(true);
			if( eventType != AlertEventType.Merge_ForAlert){
				// A selected Stop entry is reset first, so the box does not keep a value that is
				// about to leave the store.
				if(box.getValue() == mergeStopData){
					reset();
				}
				box.getStore().remove(mergeStopData);
			}
			else{
				// Checking the store first prevents a second copy of Stop when merge events are
				// synced repeatedly.
				if(box.getStore().findModel(mergeStopData) == null){
					box.getStore().add(mergeStopData);
				}
			}
		}
		else{
			setDisplay(false);
		}
	}
}
