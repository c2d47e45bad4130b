/*
 * Network-utilization report built on the shared utilization base. It supplies network label
 * strings, a network grid configuration, and service calls for the trend entry, a time-ranged
 * series, paged node details and one node's drill-in chart. Grid loads and chart loads each build
 * a new UtilizationReportParameter from the current filters when they are issued. A drill-in
 * selection loads the chosen node's network data for the report's startDate and endDate.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.NetworkReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.UtilizationReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.Date;

public class NetworkUtilizationReport extends
		BaseUtilizationReport<NetworkUtilizationDetails, UtilizationReportParameter> {

	public NetworkUtilizationReport(ReportModel model) {
		super(model);
		// The label getters ask the UI constants on each call; the unit label comes from the
		// memUsageUnit constant.
		setUtilAttr(new IUtiliationAttribution() {

			@Override
			public String UsageFmt() {
				return ComponentDashboard.getUiconstants().usageFmt();
			}

			@Override
			public String AveUsageFmt() {
				return ComponentDashboard.getUiconstants().averageNetworkUtilization();
			}

			@Override
			public String Usage() {
				return ComponentDashboard.getUiconstants().networkUtilizationPercent();
			}

			@Override
			public String UsageUnit() {
				return ComponentDashboard.getUiconstants().memUsageUnit();
			}

		});

	}

	@Override
	public ReportGridMediator<NetworkUtilizationDetails, UtilizationReportParameter> createGridMediator() {
		return new ReportGridMediator<NetworkUtilizationDetails, UtilizationReportParameter>(
				new NetworkReportGridConfigure());
	}

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<NetworkUtilizationDetails>> createGridProxy() {
		// Each grid load creates a network paging config, lets the mediator fill it from the
		// loader's request, and sends it with the filters and selectTimeForDrillIn.
		// ReportGridAsyncCallback carries the result back to the loader's callback along with the
		// mediator. The proxy is kept in the inherited gridProxy field as well as returned.
		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<NetworkUtilizationDetails>>() {
			@Override
			public void load(PagingLoadConfig loadConfig,
					AsyncCallback<PagingLoadResult<NetworkUtilizationDetails>> callback) {
				NetworkUtilizationPagingConfig netPageConfigure = new NetworkUtilizationPagingConfig();
				nodeGridMediator.fillReportPagingConfigure(loadConfig, netPageConfigure);
				UtilizationReportParameter parameter = fillFilterValues(new UtilizationReportParameter());
				ComponentDashboard.getService().getNetworkUtilizationDetails(netPageConfigure, parameter,
						selectTimeForDrillIn,
						new ReportGridAsyncCallback<>(callback, nodeGridMediator));
			}
		};
		return gridProxy;
	}

	@Override
	protected void loadUtilizationDataEntry() {
		// The trend-entry request is sent without masking the view; the callback gets this report
		// so it can apply the entry data.
		ComponentDashboard.getService().getNetworkUtilizationDataTrendEntry(
				fillFilterValues(new UtilizationReportParameter()),
				new UtilizationChartEntryAsyncCallback<>(this));
	}

	@Override
	protected void loadUtilizationData(Date startTime, Date endTime) {
		// Masking comes before the ranged request; the chart callback receives this report for the
		// update.
		mask(ComponentDashboard.getUiconstants().loading());
		ComponentDashboard.getService().getNetworkUtilizationData(fillFilterValues(new UtilizationReportParameter()),
				startTime, endTime, new UtilizationChartAsyncCallback<>(this));
	}

	@Override
	protected void onDrillinSelectionChanged(NetworkUtilizationDetails netDetail) {
		// A null selection triggers no request and keeps the previous node name.
		if (netDetail == null) {
			return;
		}
		// The node name is recorded before the detail request is sent. The request uses startDate
		// and endDate rather than the drill-in time.
		setSelectedNodeName(netDetail.getNodeName());
		mask(ComponentDashboard.getUiconstants().loading());
		ComponentDashboard.getService().getNodeNetworkUtilizationData(netDetail, startDate, endDate,
				new UtilizationDetailChartAsyncCallback<>(this));
	}

}
