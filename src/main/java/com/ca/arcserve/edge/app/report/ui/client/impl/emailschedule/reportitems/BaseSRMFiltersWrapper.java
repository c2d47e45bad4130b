/*
 * Extends the base panel for the memory, CPU and network utilization reports nested below. It
 * limits the dummy report to four branch types and adds a week-view filter row after the standard
 * filters. inputValue and outPutValue first run the base copy, then move the week view mode
 * between the parameter and that filter.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;

public abstract class BaseSRMFiltersWrapper extends BaseFiltersWrapper {

	public BaseSRMFiltersWrapper(ReportType _type) {
		super(_type);
		// The branch types are set right after the base constructor, before getUI creates any
		// filters.
		reportDummy.setBranchType(new GlobalBranchType[]{GlobalBranchType.ALL, GlobalBranchType.ASBU, GlobalBranchType.D2D, GlobalBranchType.RPS});
	}

	@Override
	public void initSelfUI(FlexTableBuilder filterTableBuilder) {
		super.initSelfUI(filterTableBuilder);
		
		// This filter comes from the hook rather than the report model's filter list, so it is
		// always added after every model filter.
		FilterItem<WeekViewMode> filter = reportDummy.creatNewFilter(FilterType.WeekViewFilterForEmail);
		filterTableBuilder.addWidget(filter, 4);
	}

	@Override
	public void inputValue(DashBoardReportFilterData _parameter) {
		super.inputValue(_parameter);
		FilterItem<WeekViewMode> filterItem =  reportDummy.findFilter(FilterType.WeekViewFilterForEmail);
		if (filterItem != null){
			WeekViewMode viewMode = _parameter.getViewMode();
			// A null view mode leaves the filter's current value in place.
			if (viewMode != null)
				filterItem.setValue(viewMode);
		}
	}

	@Override
	public DashBoardReportFilterData outPutValue() {
		super.outPutValue();
		FilterItem<WeekViewMode> filterItem =  reportDummy.findFilter(FilterType.WeekViewFilterForEmail);
		if (filterItem != null){
			WeekViewMode viewMode = filterItem.getValue();
			if (viewMode != null)
				parameter.setViewMode(viewMode);
		}
		return parameter;
	}

	/**
	 * The nested subclasses differ only in the report type they pass up.
	 */
	public static class MemSRMFiltersWrapper extends BaseSRMFiltersWrapper{
		public MemSRMFiltersWrapper(){
			super(ReportType.MemUtilization);
		}
	
	}
	public static class CPUSRMFiltersWrapper extends BaseSRMFiltersWrapper{
		public CPUSRMFiltersWrapper(){
			super(ReportType.CpuUtilization);
		}
	}
	public static class NetSRMFiltersWrapper extends BaseSRMFiltersWrapper{
		public NetSRMFiltersWrapper(){
			super(ReportType.NetworkUtilization);
		}
	}
}
