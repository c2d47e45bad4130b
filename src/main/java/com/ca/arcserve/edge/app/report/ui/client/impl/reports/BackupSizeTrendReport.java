/*
 * Shows backup size over time per application type with a forecast, and a grid of per-node backup
 * size details for the selected date and application type. A trend attribution built in the
 * constructor maps each BackupSizeAppType to its line colour and label through the grid
 * configuration's static helpers. Chart data comes back through TrendChartAsyncCallback and paged
 * grid data through ReportGridAsyncCallback. Choosing a grid row drills into that node's own trend
 * over the date range of the loaded chart data.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.components.dashboard.i18n.UIConstants;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.BackupSizeTrendReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeAppType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.FusionChartModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

public class BackupSizeTrendReport extends BaseTrendReport<BackupSizeDetail, ReportParameter, BackupSizeAppType> {
	
	/**
	 * One shared instance, created by GWT, supplies the chart's no-data text.
	 */
	private static UIConstants UISTRINGS =  GWT.create(UIConstants.class);
	
	public BackupSizeTrendReport(ReportModel _reportModel) {
		super(_reportModel);

		// Lists every BackupSizeAppType value, in declaration order, as the chart's types.
		this.setTrendAttribution(new ITrendAttribution<BackupSizeAppType>(){

			@Override
			public String getChartColorFromAppType(BackupSizeAppType appType) {
				return BackupSizeTrendReportGridConfigure.getLineColorFromType(appType);
			}

			@Override
			public String getAppTypeString(BackupSizeAppType appType) {
				return BackupSizeTrendReportGridConfigure.getTypeString(appType);
			}

			@Override
			public BackupSizeAppType[] getTypeList() {
				return BackupSizeAppType.values();
			}});
	}

	@Override
	public ReportGridMediator<BackupSizeDetail, ReportParameter> createGridMediator() {
		return new ReportGridMediator<BackupSizeDetail, ReportParameter>(new BackupSizeTrendReportGridConfigure());
	}
	
	@Override
	protected void updateChart(ChartSeries series)
	{
		// Set before the base update, so an empty series shows this text.
		getCurrentChart().setEmptyText(UISTRINGS.chartNoDataTextwithSRM());
		super.updateChart(series);
	}
	
	@Override
	protected void setDisplayChart(FusionChartModel model)
	{
		super.setDisplayChart(model);
		// Set after the base call, so it applies to whatever chart getCurrentChart returns once
		// the new display chart is in place.
		getCurrentChart().setEmptyText(UISTRINGS.chartNoDataTextwithSRM());
	}
	
	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<BackupSizeDetail>> createGridProxy() {
		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<BackupSizeDetail>>()
				{
					@Override
					public void load(
							PagingLoadConfig loadConfig,
							AsyncCallback<PagingLoadResult<BackupSizeDetail>> callback)
					{
						// Paging is done by the service: the loader's paging config goes with the
						// filters, selectedDate and selectedAppType.
						ReportCommonPagingConfig reportPagConfig = nodeGridMediator.getPagingConfig(loadConfig);
						ComponentDashboard.getService().getBackupSizeDetails(reportPagConfig, 
								fillFilterValues(new ReportParameter()), selectedDate, selectedAppType,
								new ReportGridAsyncCallback<>(callback, nodeGridMediator));
					}
					
				};
				
				return gridProxy;
	}

	@Override
	protected ReportTableData getSpecificFilter() {
		// This report adds no table data of its own to the filters.
		return null;
	}

	@Override
	protected void refreshChart() {
		mask(ComponentDashboard.getUiconstants().loading());
		ReportParameter parment = fillFilterValues(new ReportParameter());
		
		// The trend is requested with the current forecast day count, and the callback gets this
		// report so it can apply the reply.
		ComponentDashboard.getService().getBackupSizeTrendChartData(parment, getForecastDays(), new TrendChartAsyncCallback<>(this));
	}

    @Override
	protected void onDrillinSelectionChanged(BackupSizeDetail selectedItem)
    {
		super.onDrillinSelectionChanged(selectedItem);
		// The node's trend uses the start and end dates of the loaded trendChartData, so a chart
		// load must have completed before a row is drilled into.
		ComponentDashboard.getService().getBackupSizeTrendChartDataForOneNode(selectedItem, trendChartData.getStartDate(), trendChartData.getEndDate(), getForecastDays(), new TrendDrillInSelectAsyncCallback(this, selectedItem));
	}
}
