/*
 * Contract between the email schedule report list and one report's filter panel: build its widget,
 * load and read back DashBoardReportFilterData, identify the report, expose the filter context,
 * and re-sync filter visibility.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.user.client.ui.Widget;

public interface IFiltersWrapper {

	Widget getUI();

	void inputValue(DashBoardReportFilterData _parameter);
	
	DashBoardReportFilterData outPutValue();

	ReportType getReportType();
	
	String getReportName();
	
	FilterFactory.FilterContext getFilterContext();
	
	void refreshFiltersUI();
}
