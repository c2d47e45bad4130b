/*
 * Backup-status report that shows per-node status in a paged grid and a chart of status counts.
 * The grid proxy queries nodes filtered by the chosen status and day index, masks the grid while
 * it waits, and after a normal load clears the store and reports a null node selection. Refreshing
 * the chart closes the drill-in panel, then draws either a stacked bar chart of per-day counts or
 * a pie chart of totals. In both cases it fills summaryDataList in the fixed order failed,
 * cancelled, incomplete, not attempted, successful, matching the order of the chart's data. Log
 * queries add the selected node's product type.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.BackupStatusReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.NodeStatusType;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.SummaryData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusNodeInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ProductTypeForReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportAndChartColor;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

import java.util.ArrayList;
import java.util.List;

public class NodeStatusReport extends BaseStatusReport<BackupStatusNodeInfo, ReportParameter> {
	
    public NodeStatusReport(ReportModel model) {
        super(model);
    }

    @Override public ReportGridMediator<BackupStatusNodeInfo, ReportParameter> createGridMediator() {
        return new ReportGridMediator<BackupStatusNodeInfo, ReportParameter>(new BackupStatusReportGridConfigure());
    }

    @Override public RpcProxy<PagingLoadConfig, PagingLoadResult<BackupStatusNodeInfo>> createGridProxy() {
        // Unlike the utilization reports, this proxy builds its own callback. It does not delegate
        // to ReportGridAsyncCallback, because it must unmask the grid, reset the drill-refresh
        // flag and handle export loads itself.
        gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<BackupStatusNodeInfo>>() {
            @Override
            public void load(PagingLoadConfig loadConfig, final AsyncCallback<PagingLoadResult<BackupStatusNodeInfo>> callback) {
            	  // isForPDF is copied into a final local when the request is sent, so the
            	  // callback acts on the export mode in force at that moment even if the field has
            	  // changed by the time the response arrives.
            	  final boolean forExport = isForPDF;
            	  ReportCommonPagingConfig reportPagConfig = nodeGridMediator.getPagingConfig(loadConfig);
	           		// The grid stays masked until one of the two callback paths unmasks it.
	           		nodeGridMediator.getGridReference().mask(ComponentDashboard.getUiconstants().loading());
	                ComponentDashboard.getService().queryNodeListForBackupStatus(reportPagConfig,
	                		fillFilterValues(new ReportParameter()), selectedStatus,
	                		selectedDayIndex,
	                        new BaseAsyncCallback<PagingLoadResult<BackupStatusNodeInfo>>() {
	                            @Override
	                            public void onFailure(Throwable caught) {
	                            	// Both outcomes first reset the drill-refresh flag and unmask
	                            	// the grid. The base failure handling then runs before the
	                            	// loader's callback is told of the failure.
	                            	setAlreadyRefreshDrill(false);
	                            	nodeGridMediator.getGridReference().unmask();
	                                super.onFailure(caught);
	                                callback.onFailure(caught);
	                            }

	                            @Override
	                            public void onSuccess(PagingLoadResult<BackupStatusNodeInfo> result) {
	                            	setAlreadyRefreshDrill(false);
	                            	nodeGridMediator.getGridReference().unmask();                            	
	                            	// The store is cleared first, so a null result leaves the grid
	                            	// empty instead of showing old rows. An export load leaves the
	                            	// grid and its selection alone.
	                            	if (!forExport) {
	                            		nodeGridMediator.getGridReference().getStore().clear();
	                            	}

	                            	// When the result is null, the loader's callback is never
	                            	// invoked, so the loader gets neither success nor failure for
	                            	// that request.
	                            	if (result != null) {
		                            	callback.onSuccess(result);
	                            	}
	                            	// Every finished grid load reports a null node selection,
	                            	// because the previously selected row is gone from the cleared
	                            	// store.
	                            	if (!forExport) {
	                            		onNodeSelectionChanged(null);
	                            	}
	                            }
	                        });
            }
        };
        return gridProxy;
    }
  
    @Override protected void refreshChart() {
    	// The drill-in panel is closed before any chart request, so it never shows data from an
    	// earlier refresh.
    	closeDrillinPanel();
    	// Only a current chart of type StackedBar takes the per-day path. A null current chart, or
    	// any other type, falls through to the pie query.
    	if (getCurrentChart() != null && getCurrentChart().getChartType() == ChartType.StackedBar) {    		
	        mask(ComponentDashboard.getUiconstants().loading());
	        service.queryBackupStatusDetail(fillFilterValues(new ReportParameter()),
	                new BaseAsyncCallback<BackupStatusDetail[]>() {
	                    @Override
	                    public void onFailure(Throwable caught) {
	                        super.onFailure(caught);
	                        unmask();
	                    }
	
	                    @Override
	                    public void onSuccess(BackupStatusDetail[] result) {
	                    	// The mask is lifted first, and the shared lists are cleared before
	                    	// they are refilled, so lists left over from an earlier refresh are
	                    	// never mixed with new data.
	                    	unmask();
	                    	final ChartSeries series = new ChartSeries();
	                    	summaryDataList.clear();
	                    	typeList.clear();
	                    	// The raw array is kept in barChartDataList even when it is null or
	                    	// empty.
	                    	barChartDataList = result;
	                        // A null or empty result skips configBarChart, and updateChart below
	                        // still runs with a series that has no data.
	                        if (result != null && result.length > 0) {
		                        ArrayList<SummaryData> failedDataList = new ArrayList<SummaryData>();
		                        // The five series are added in the same order as typeList and
		                        // summaryDataList below, so index i in each refers to the same
		                        // status.
		                        List<DataPoint> failedDPList = series.addSeries(ComponentDashboard.getUiconstants().failed(), ReportAndChartColor.NodeStatusFailed.getColor());                                
		                        ArrayList<SummaryData> cancelledDataList = new ArrayList<SummaryData>();
		                        List<DataPoint> canceleedDPList = series.addSeries(ComponentDashboard.getUiconstants().cancelled(), ReportAndChartColor.NodeStatusCancelled.getColor());                                
		                        ArrayList<SummaryData> inCompleteDataList = new ArrayList<SummaryData>();
		                        List<DataPoint> inCompleteDPList = series.addSeries(ComponentDashboard.getUiconstants().incomplete(), ReportAndChartColor.NodeStatusIncomplete.getColor());                                
		                        ArrayList<SummaryData> notAttempedDataList = new ArrayList<SummaryData>();
		                        List<DataPoint> notAttemptedDPList = series.addSeries(ComponentDashboard.getUiconstants().notAttempted(), ReportAndChartColor.NodeStatusNotAttempted.getColor());                                
		                        ArrayList<SummaryData> successfulDataList = new ArrayList<SummaryData>();
		                        List<DataPoint> successfulDPList = series.addSeries(ComponentDashboard.getUiconstants().successful(), ReportAndChartColor.NodeStatusSuccessful.getColor());                                
		                                                               
		                        typeList.add(ComponentDashboard.getUiconstants().failed());
		                        typeList.add(ComponentDashboard.getUiconstants().cancelled());
		                        typeList.add(ComponentDashboard.getUiconstants().incomplete());
		                        typeList.add(ComponentDashboard.getUiconstants().notAttempted());
		                        typeList.add(ComponentDashboard.getUiconstants().successful());
		                        
		                        // maxCount is a running maximum of the per-day totals. skipdays
		                        // counts only the leading days before the first non-zero total:
		                        // for totals 0, 0, 3, 0, 2 it ends at 2, maxCount at 3, and points
		                        // are added for the last three days, including the zero day.
		                        int maxCount = 0;
		                        skipdays = 0;
		                        for (BackupStatusDetail detail : result) {
		                        	int count = detail.getFailed() + detail.getCancelled() + detail.getIncomplete() + 
		                        			detail.getNotAttempted()+ detail.getComplete() ;
		                        	if (maxCount < count)
		                        		maxCount = count;
		                        	if (maxCount == 0)
	                            		skipdays++;
	                            	else {
			                        	// Each point is labelled with the day's date in tooltip
			                        	// format 2, and createDataPoint records matching summary
			                        	// data in the per-status list.
			                        	failedDPList.add(createDataPoint(DateUtil.formatDate(detail.getDate(), 
			                        			DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), detail.getFailed(), failedDataList));
			                            canceleedDPList.add(createDataPoint(DateUtil.formatDate(detail.getDate(), 
			                            		DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), detail.getCancelled(), cancelledDataList));
			                            inCompleteDPList.add(createDataPoint(DateUtil.formatDate(detail.getDate(), 
			                            		DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), detail.getIncomplete(), inCompleteDataList));
			                            notAttemptedDPList.add(createDataPoint(DateUtil.formatDate(detail.getDate(), 
			                            		DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), detail.getNotAttempted(), notAttempedDataList));
			                            successfulDPList.add(createDataPoint(DateUtil.formatDate(detail.getDate(), 
			                            		DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), detail.getComplete(), successfulDataList));
	                            	}
		                        }
		                       
		                        
		                        // The summary lists are appended in the same status order as the
		                        // series, keeping the indices aligned.
		                        summaryDataList.add(failedDataList);
		                        summaryDataList.add(cancelledDataList);
		                        summaryDataList.add(inCompleteDataList);
		                        summaryDataList.add(notAttempedDataList);
		                        summaryDataList.add(successfulDataList);
		                        
		                        // configBarChart receives the largest single-day total across all
		                        // returned days.
		                        configBarChart(maxCount);
	                        }
	                        // updateChart is called whether or not data was returned.
	                        updateChart(series); 
	                    }
	                });
    	}
    	else {
	        // The pie path asks for one aggregate BackupStatusDetail instead of a per-day array.
	        mask(ComponentDashboard.getUiconstants().loading());   	
	        service.queryBackupStatusReport(fillFilterValues(new ReportParameter()),
	                new BaseAsyncCallback<BackupStatusDetail>() {
	                    @Override
	                    public void onFailure(Throwable caught) {
	                    	unmask();
	                        super.onFailure(caught);
	                    }
	
	                    @Override
	                    public void onSuccess(BackupStatusDetail result) {
	                    	unmask();                            
	                        final ChartSeries series = new ChartSeries();
	                        // The pie uses a single series with no name; each status becomes one
	                        // coloured point in it.
	                        List<DataPoint> dpList = series.addSeries();
	                        summaryDataList.clear();
	                        // A null result leaves the series and summaryDataList empty, but the
	                        // chart is still configured as a pie and redrawn.
	                        if(result != null) {
		                        ArrayList<SummaryData> dataList = new ArrayList<SummaryData>();
		                        dpList.add(createPieChartDataPoint(NodeStatusType.Failed, result.getFailed(), dataList, ReportAndChartColor.NodeStatusFailed.getColor()));                                
		                        dpList.add(createPieChartDataPoint(NodeStatusType.Cancelled, result.getCancelled(), dataList, ReportAndChartColor.NodeStatusCancelled.getColor()));
		                        dpList.add(createPieChartDataPoint(NodeStatusType.Incomplete, result.getIncomplete(), dataList, ReportAndChartColor.NodeStatusIncomplete.getColor()));
		                        dpList.add(createPieChartDataPoint(NodeStatusType.NotAttempted, result.getNotAttempted(), dataList, ReportAndChartColor.NodeStatusNotAttempted.getColor()));
		                        dpList.add(createPieChartDataPoint(NodeStatusType.Successful, result.getComplete(), dataList, ReportAndChartColor.NodeStatusSuccessful.getColor()));
		                        // summaryDataList holds one list here, compared with five in the
		                        // bar path.
		                        summaryDataList.add(dataList);
	                        }
	                        configPieChart();            
	                        updateChart(series); 
	                    }
	                });
    	}
    }
    @Override
    protected ReportNodeLogParameter getLogParameter(){
    	// The base log parameter gets the product type parsed from selectedNodeInfo, which is
    	// dereferenced without a null check, so a node must already be selected.
    	ReportNodeLogParameter logParameter=super.getLogParameter();
    	logParameter.setProductType(ProductTypeForReport.parseInt(selectedNodeInfo.getProductType()));
    	return logParameter;
    }
}
