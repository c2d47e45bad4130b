/*
 * Provides a DashboardReport with an empty drill-in and no export data. The findFilter,
 * setBaseFilterValueFromParameter and fillFilterValues overrides only delegate to the base class,
 * so filtering behaves exactly as in DashboardReport. Its only state is the branch type array,
 * which defaults to ALL, ASBU and D2D; setBranchType replaces it and getReportBranchType returns
 * it unchanged.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class DummyReport extends DashboardReport<ReportParameter>
{

	private GlobalBranchType[] branchTypes = new GlobalBranchType[] { GlobalBranchType.ALL, GlobalBranchType.ASBU,
			GlobalBranchType.D2D };

	public DummyReport(ReportModel reportModel)
	{
		super(reportModel);
	}

	@Override
	public <T> FilterItem<T> findFilter(FilterType<T> type)
	{
		return super.findFilter(type);
	}
	
	

	@Override
	protected void initDrillinPanel(DrillinPanel drillin)
	{
	}
	

	@Override
	public void setBaseFilterValueFromParameter(ReportParameter parameter)
	{
		super.setBaseFilterValueFromParameter(parameter);
	}

	@Override
	public ReportParameter fillFilterValues(ReportParameter reportFilter)
	{
		return super.fillFilterValues(reportFilter);
	}

	@Override
	public GlobalBranchType[] getReportBranchType()
	{
		return branchTypes;
	}
	
	/**
	 * Stores the caller's array reference as is, so later changes to that array, or a null, show
	 * up directly in getReportBranchType.
	 */
	public void setBranchType(GlobalBranchType[] branchTypes)
	{
		this.branchTypes = branchTypes;
	}

	/**
	 * Produces no report data; callers receive null.
	 */
	@Override
	public ReportData getReportData()
	{
		return null;
	}

	@Override
	public void getAllReportData(AsyncCallback<ReportData> callback)
	{
	}
}
