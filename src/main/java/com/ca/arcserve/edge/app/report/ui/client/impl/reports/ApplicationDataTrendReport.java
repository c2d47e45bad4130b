/*
 * Trend report for application data: a chart of data points per application type plus a paged grid
 * of application details. The constructor supplies the color, label and type list used for each
 * ApplicationType. refreshChart requests data points for the current filters and forecast days.
 * When trend data arrives, the application multi-selector filter takes its types. Selecting a
 * drill-in item fetches that item's points over the loaded chart's date range. Grid loads request
 * details for the selected date and application types, using the inherited selectedAppType,
 * selectedDate, trendChartData and nodeGridMediator.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.AppMultiSelectorFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.AppTrendReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.AppTrendReportConfig;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ApplicationUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseTrendChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.ArrayList;
import java.util.List;

public class ApplicationDataTrendReport extends BaseTrendReport<ApplicationDetails, ReportParameter, ApplicationType> {

	public ApplicationDataTrendReport(ReportModel model) {
		super(model);
		// getTypeList returns every ApplicationType constant, including All.
		this.setTrendAttribution(new ITrendAttribution<ApplicationType>() {
			public String getChartColorFromAppType(ApplicationType appType) {
				return AppTrendReportConfig.getAppColor((appType));
			}

			public String getAppTypeString(ApplicationType appType) {
				return ApplicationUtil.typeToString(appType);
			}

			public ApplicationType[] getTypeList() {
				return ApplicationType.values();
			}
		});
	}

	@Override
	public ReportGridMediator<ApplicationDetails, ReportParameter> createGridMediator() {
		return new ReportGridMediator<ApplicationDetails, ReportParameter>(
				new AppTrendReportGridConfigure());
	}

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<ApplicationDetails>> createGridProxy() {

		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<ApplicationDetails>>() {

			@Override
			public void load(PagingLoadConfig loadConfig,
					AsyncCallback<PagingLoadResult<ApplicationDetails>> callback) {
				// nodeGridMediator copies offset, limit and sort from the grid's load config into
				// the application trend paging config.
				AppTrendPagingConfig appTrendPageConfigure = new AppTrendPagingConfig();
				nodeGridMediator.fillReportPagingConfigure(loadConfig,
						appTrendPageConfigure);
				
				List<ApplicationType> appTypes = new ArrayList<ApplicationType>();
				// All expands to ten explicit types, and any other selection sends only itself. A
				// new ApplicationType is left out of All unless it is added to this list.
				if (selectedAppType == ApplicationType.All) {
					appTypes.add(ApplicationType.SqlServer);
					appTypes.add(ApplicationType.Exchange);
					appTypes.add(ApplicationType.SharePoint);
					appTypes.add(ApplicationType.Oracle);
					appTypes.add(ApplicationType.Lotus);
					appTypes.add(ApplicationType.Sybase);
					appTypes.add(ApplicationType.Informix);
					appTypes.add(ApplicationType.Sap);
					appTypes.add(ApplicationType.HyperV);
					appTypes.add(ApplicationType.VMWare);
				} else {
					appTypes.add(selectedAppType);
				}
				
				// Filter values are rebuilt on every load. ReportGridAsyncCallback passes the
				// outcome to the loader's callback along with nodeGridMediator.
				ComponentDashboard.getService().getApplicationDetails(
						appTrendPageConfigure, fillFilterValues(new ReportParameter()),
						selectedDate, appTypes, new ReportGridAsyncCallback<>(
								callback, nodeGridMediator));
			}
		};
		return gridProxy;
	}

	@Override
	protected void refreshChart() {
		// The report is masked with loading text until TrendChartAsyncCallback receives the data
		// points.
		mask(ComponentDashboard.getUiconstants().loading());
		ComponentDashboard.getService().getAppDataPoints(fillFilterValues(new ReportParameter()), getForecastDays(), 
			new TrendChartAsyncCallback<>(this));
	}

	@Override
	protected void onDrillinSelectionChanged(ApplicationDetails selectedItem) {
		super.onDrillinSelectionChanged(selectedItem);
		// Uses the date range of the loaded chart, so trendChartData must be set.
		ComponentDashboard
				.getService()
				.getNodeAppDataPoints(
						selectedItem,
						trendChartData.getStartDate(),
						trendChartData.getEndDate(),
						getForecastDays(),
						new TrendDrillInSelectAsyncCallback(
								this,
								selectedItem));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onLoadDataTrendEntryFinished(
			BaseTrendChartData<ApplicationType> trendData) {
		// The filter is given every type in the trend data, or null when no data was returned,
		// before the base class handles the data.
		FilterItem<List<ApplicationType>> filter = this
				.findFilter(FilterType.AppMultiSelector);
		if (trendData != null) {
			filter.setValue(trendData.getAllTypes());
		} else {
			filter.setValue(null);
		}
		super.onLoadDataTrendEntryFinished(trendData);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected boolean onFilterValueChanged(FilterItem filter, Object value) {
		// Filters the base class handles stop here. A change in the application selector redraws
		// the chart over the loaded chart's start and end dates. If no chart data is loaded,
		// nothing is redrawn, but the change still counts as handled.
		if (super.onFilterValueChanged(filter, value)) {
			return true;
		}
		boolean handled = false;
		if (filter instanceof AppMultiSelectorFilter) {
			if (trendChartData!=null) {
				this.updateChart(trendChartData.getStartDate(), trendChartData.getEndDate());
			}
			handled = true;
		}
		return handled;
	}

	@Override
	protected ReportTableData getSpecificFilter() {
		ReportTableData specificFiltersList = null;
		FilterItem filter = this.findFilter(FilterType.AppMultiSelector);
		if (filter != null) {
			AppMultiSelectorFilter appFilter = (AppMultiSelectorFilter)filter;
			specificFiltersList = appFilter.generateTableData();
		}
		return specificFiltersList;
	}
}
