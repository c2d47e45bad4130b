/*
 * Builds the CPU-utilization dashboard report on BaseUtilizationReport. The constructor installs
 * CPU-specific labels. The overrides supply the grid mediator, the RPC proxy for the paged
 * node-detail grid, and the service calls for three chart views: the trend entry view, a chart for
 * a chosen time window, and a per-node chart for a selected grid row. Each request builds a fresh
 * UtilizationReportParameter from the current filters through fillFilterValues, so filter changes
 * take effect on the next load. Chart replies return through callbacks that receive this report.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.CPUReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.UtilizationReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.Date;

public class CpuUtilizationReport extends BaseUtilizationReport<CpuUtilizationDetails, UtilizationReportParameter>
{

	public CpuUtilizationReport(ReportModel reportModel)
	{
		super(reportModel);
		// Supplies CPU wording from the UI constants through setUtilAttr; each getter reads the
		// constants when called rather than caching them.
		setUtilAttr(new IUtiliationAttribution()
		{

			@Override
			public String UsageFmt()
			{
				return ComponentDashboard.getUiconstants().cpuUsageFmt();
			}

			@Override
			public String AveUsageFmt()
			{
				return ComponentDashboard.getUiconstants().cpuAveUsageFmt();
			}

			@Override
			public String Usage()
			{
				return ComponentDashboard.getUiconstants().cpuUsage();
			}

			@Override
			public String UsageUnit()
			{
				return ComponentDashboard.getUiconstants().cpuUsageUnit();
			}
		});
	}

	@Override
	public ReportGridMediator<CpuUtilizationDetails, UtilizationReportParameter> createGridMediator()
	{
		return new ReportGridMediator<CpuUtilizationDetails, UtilizationReportParameter>(new CPUReportGridConfigure());
	}

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<CpuUtilizationDetails>> createGridProxy()
	{
		// The proxy is also kept in the gridProxy field, so the instance returned here is the one
		// the report holds.
		this.gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<CpuUtilizationDetails>>()
		{

			@Override
			public void load(PagingLoadConfig loadConfig, final AsyncCallback<PagingLoadResult<CpuUtilizationDetails>> callback)
			{
				CpuUtilizationTrendPagingConfig cpuPagingConfigure = new CpuUtilizationTrendPagingConfig();
				// Copies the grid's paging request into the CPU paging config; nodeGridMediator
				// must be set before the first load or this line throws a NullPointerException.
				nodeGridMediator.fillReportPagingConfigure(loadConfig, cpuPagingConfigure);
				UtilizationReportParameter parameter = fillFilterValues(new UtilizationReportParameter());
				// Sends paging, filters and selectTimeForDrillIn together; ReportGridAsyncCallback
				// receives both the grid callback and the mediator.
				ComponentDashboard.getService().getCpuUtilizationDetails(cpuPagingConfigure, parameter, selectTimeForDrillIn,
						new ReportGridAsyncCallback<>(callback, nodeGridMediator));
			}
		};
		return gridProxy;
	}

	@Override
	protected void loadUtilizationDataEntry()
	{
		ComponentDashboard.getService().getCpuUtilizationDataTrendEntry(fillFilterValues(new UtilizationReportParameter()),
				new UtilizationChartEntryAsyncCallback<>(this));
	}

	@Override
	protected void loadUtilizationData(Date startTime, Date endTime)
	{
		// Masks the report with the loading text before the asynchronous chart request is sent.
		mask(ComponentDashboard.getUiconstants().loading());
		UtilizationReportParameter parameter = fillFilterValues(new UtilizationReportParameter());
		
		ComponentDashboard.getService().getCpuUtilizationData(parameter, startTime, endTime,
				new UtilizationChartAsyncCallback<>(this));
		
	}

	@Override
	protected void onDrillinSelectionChanged(CpuUtilizationDetails selectedDetail)
	{
		// A null selection, for example from an empty grid, loads nothing and leaves the node name
		// and detail chart unchanged.
		if (selectedDetail == null)
		{
			return;
		}
		// The node name is recorded before the request; the detail chart uses the report's current
		// startDate and endDate.
		setSelectedNodeName(selectedDetail.getNodeName());
		mask(ComponentDashboard.getUiconstants().loading());
		ComponentDashboard.getService().getNodeCpuUtilizationData(selectedDetail, startDate, endDate,
				new UtilizationDetailChartAsyncCallback<>(this));
	}
}
