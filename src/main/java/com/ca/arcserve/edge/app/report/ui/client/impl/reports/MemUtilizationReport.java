/*
 * Memory-utilization report that gives the shared utilization report base its memory labels, grid
 * configuration and service calls. Chart data arrives in two requests: a trend entry, and a series
 * for a chosen start and end time. The node grid pages through memory details with an RPC proxy.
 * Picking a drill-in row loads that node's memory chart for the report's current startDate and
 * endDate. Every request builds a new UtilizationReportParameter from the current filter values,
 * so it carries the filters as they stand when it is sent.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.MemoryReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationDetails;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationTrendPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.UtilizationReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.Date;

public class MemUtilizationReport extends BaseUtilizationReport<MemUtilizationDetails, UtilizationReportParameter> {

    public MemUtilizationReport(ReportModel model) {
        super(model);
        // The four label strings are looked up in the UI constants on every call and are not
        // cached, so the base class reads them through this attribution object.
        setUtilAttr(new IUtiliationAttribution() {
			
			@Override
			public String UsageFmt() {
				return ComponentDashboard.getUiconstants().memUsageFmt();
			}
			
			@Override
			public String AveUsageFmt() {
				return ComponentDashboard.getUiconstants().memAveUsageFmt();
			}

			@Override
			public String Usage() {
				return ComponentDashboard.getUiconstants().memUsage();
			}

			@Override
			public String UsageUnit() {
				return ComponentDashboard.getUiconstants().memUsageUnit();
			}
        	
        });
    }

    @Override
    public ReportGridMediator<MemUtilizationDetails, UtilizationReportParameter> createGridMediator() {
        // Column setup comes from MemoryReportGridConfigure, wrapped in a generic mediator typed
        // to memory details.
        return new ReportGridMediator<MemUtilizationDetails, UtilizationReportParameter>
            (new MemoryReportGridConfigure());
    }

    @Override
    public RpcProxy<PagingLoadConfig, PagingLoadResult<MemUtilizationDetails>> createGridProxy() {
        // The proxy is stored in the inherited gridProxy field and also returned. Each grid load
        // turns the loader's paging request into a memory paging config, adds the current filters
        // and the drill-in time selectTimeForDrillIn, and hands the result to
        // ReportGridAsyncCallback together with the loader's callback and the mediator.
        gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<MemUtilizationDetails>>() {
            @Override
            public void load(PagingLoadConfig loadConfig,
                    AsyncCallback<PagingLoadResult<MemUtilizationDetails>> callback) {
                MemUtilizationTrendPagingConfig memPagingConfigure = new MemUtilizationTrendPagingConfig();
                // The mediator copies the loader's paging settings into the memory-specific config
                // object before the service call.
                nodeGridMediator.fillReportPagingConfigure(loadConfig, memPagingConfigure);
                UtilizationReportParameter parameter = fillFilterValues(new UtilizationReportParameter());
                ComponentDashboard.getService().getMemUtilizationDetails(memPagingConfigure, parameter, selectTimeForDrillIn,
                        new ReportGridAsyncCallback<>(callback, nodeGridMediator));
            }
        };
        return gridProxy;
    }

    @Override
    protected void loadUtilizationDataEntry() {
        // Unlike the ranged load below, this trend-entry request shows no loading mask; the
        // callback is given this report to apply the result.
        ComponentDashboard.getService().getMemUtilizationDataTrendEntry(fillFilterValues(new UtilizationReportParameter()),
                new UtilizationChartEntryAsyncCallback<>(this));
    }

    @Override
    protected void loadUtilizationData(Date startTime, Date endTime) {	
    	
        // The view is masked before the ranged request starts. The chart callback is handed this
        // report so it can update it.
        mask(ComponentDashboard.getUiconstants().loading());
        ComponentDashboard.getService().getMemUtilizationData(fillFilterValues(new UtilizationReportParameter()), startTime,
                endTime, new UtilizationChartAsyncCallback<>(this));
    }

    @Override
    protected void onDrillinSelectionChanged(MemUtilizationDetails selectedDetail) {
        // A null selection sends no request and leaves the selected node name unchanged.
        if (selectedDetail == null) {
            return;
        }
        // The node name is set before the request. The node query uses the report's startDate and
        // endDate fields, not selectTimeForDrillIn as the grid proxy does.
        setSelectedNodeName(selectedDetail.getNodeName());
        mask(ComponentDashboard.getUiconstants().loading());
        ComponentDashboard
                .getService()
                .getNodeMemUtilizationData(selectedDetail, startDate, endDate,
                		new UtilizationDetailChartAsyncCallback<>(this));
    }
    

}
