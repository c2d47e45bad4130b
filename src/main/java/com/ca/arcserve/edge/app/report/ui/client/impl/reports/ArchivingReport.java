/*
 * Drives an archiving status report made of a node grid and a status chart, both filled by
 * asynchronous dashboard service calls built from fillFilterValues. The grid proxy loads every
 * matching node at once, filtered by the inherited selectedStatus and selectedDayIndex, and hands
 * the loader a single page. refreshChart picks by chart type: a stacked bar of daily per-status
 * counts, or a pie of overall per-status totals. Each chart reply rebuilds the inherited
 * summaryDataList in the same five-status order as the chart series, so index i of both refers to
 * one status.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.ArchiveReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.NodeStatusType;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.SummaryData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeStatusDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeStatusReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ProductTypeForReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportAndChartColor;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoadResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArchivingReport extends BaseStatusReport<ArchivingNodeInfo, ReportParameter> 
{
	public ArchivingReport(ReportModel reportModel) 
	{
		super(reportModel);
	}

	@Override
	public ReportGridMediator<ArchivingNodeInfo, ReportParameter> createGridMediator() 
	{
		return new ReportGridMediator<ArchivingNodeInfo, ReportParameter>(new ArchiveReportGridConfigure());
	}

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<ArchivingNodeInfo>> createGridProxy() 
	{
		// The proxy is kept in the inherited gridProxy field as well as returned.
		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<ArchivingNodeInfo>>()
		{

			@Override
			public void load(PagingLoadConfig loadConfig,
					AsyncCallback<PagingLoadResult<ArchivingNodeInfo>> callback) 
			{
				// Copied now, so the reply is handled by the export flag as it was when the load
				// began, even if isForPDF changes before the reply arrives.
				final boolean forExport = isForPDF;
				// The returned paging config is not used; the service call below takes no paging
				// data and returns the whole node list.
				nodeGridMediator.getPagingConfig(loadConfig);
				nodeGridMediator.getGridReference().mask(ComponentDashboard.getUiconstants().loading());

				ComponentDashboard.getService().queryArchivingNodeInfo(fillFilterValues(new ReportParameter()),selectedStatus, selectedDayIndex, new BaseAsyncCallback<ArchivingNodeInfo[]>()
				{
					
					@Override
					public void onFailure(Throwable caught)
					{
						// The drill-refresh flag is cleared on both success and failure.
						setAlreadyRefreshDrill(false);
						nodeGridMediator.getGridReference().unmask();
						super.onFailure(caught);
						// The loader callback is told of the failure after the base handling runs.
						callback.onFailure(caught);
					}

					@Override
					public void onSuccess(ArchivingNodeInfo[] result)
					{
						setAlreadyRefreshDrill(false);
						
						nodeGridMediator.getGridReference().unmask();
						// An export load leaves the grid and its selection alone.
						if (!forExport)
						{
							nodeGridMediator.getGridReference().getStore().clear();
						}
						// Only a non-null array reaches the loader, as one page whose total is the
						// array length and whose offset is 0; for example, 7 nodes give total 7
						// and offset 0.
						if(result != null)
						{
							List<ArchivingNodeInfo> listWapper = Arrays.asList(result);
							PagingLoadResult<ArchivingNodeInfo> tempWapp = new PagingLoadResultBean<ArchivingNodeInfo>(listWapper, result.length, 0);
							callback.onSuccess(tempWapp);
						}
						if (!forExport)
						{
							// After a normal load the node selection is reset to none; an export
							// load keeps it.
							onNodeSelectionChanged(null);
						}
					}
				});
			}
		};
		
		return gridProxy;
	}
	
	@Override
	protected ReportNodeLogParameter getLogParameter() {
		
		ReportNodeLogParameter parameter = super.getLogParameter();
		
		// Adds the product type parsed from the selected node's product id, so selectedNodeInfo
		// must be set before this is called.
		parameter.setProductType(ProductTypeForReport.parseInt(selectedNodeInfo.getProductId()));
		
		return parameter;
	}
	
	@Override
	protected void refreshChart()
	{
		// Only a stacked bar chart takes the per-day path; any other chart type, or no current
		// chart, gets the pie path.
		if(getCurrentChart()!= null && ChartType.StackedBar == getCurrentChart().getChartType())
		{
			mask(ComponentDashboard.getUiconstants().loading());
			
			ComponentDashboard.getService().queryArchivingNodeStatusDetail(fillFilterValues(new ReportParameter()), new BaseAsyncCallback<ArchivingNodeStatusDetail[]>(){

				@Override
				public void onFailure(Throwable caught)
				{
					super.onFailure(caught);
					unmask();
					// On failure the bar chart is updated with null.
					getCurrentChart().update(null);
				}

				@Override
				public void onSuccess(final ArchivingNodeStatusDetail[] result)
				{

					unmask();
					ChartSeries series = new ChartSeries();
					
					// The shared lists are cleared first, so an empty reply leaves no stale rows
					// from an earlier refresh.
					summaryDataList.clear();
					typeList.clear();
					barChartDataList = result;
					
					if (result != null && result.length>0)
					{
						int maxCount = 0;
						List<SummaryData> failedDataList = new ArrayList<SummaryData>();
						// Series are added as failed, cancelled, incomplete, not attempted,
						// successful; typeList and summaryDataList are filled in the same order so
						// their indexes line up.
						List<DataPoint> failedDPList = series.addSeries( ComponentDashboard.getUiconstants().failed(), ReportAndChartColor.NodeStatusFailed.getColor());
						List<SummaryData> cancelledDataList = new ArrayList<SummaryData>();
						List<DataPoint> canceleedDPList = series.addSeries( ComponentDashboard.getUiconstants().cancelled(), ReportAndChartColor.NodeStatusCancelled.getColor());
						List<SummaryData> inCompleteDataList = new ArrayList<SummaryData>();
						List<DataPoint> inCompleteDPList = series.addSeries( ComponentDashboard.getUiconstants().incomplete(), ReportAndChartColor.NodeStatusIncomplete.getColor());
						List<SummaryData> notAttempedDataList = new ArrayList<SummaryData>();
						List<DataPoint> notAttemptedDPList = series.addSeries( ComponentDashboard.getUiconstants().notAttempted(), ReportAndChartColor.NodeStatusNotAttempted.getColor());
						List<SummaryData> successfulDataList = new ArrayList<SummaryData>();
						List<DataPoint> successfulDPList = series.addSeries( ComponentDashboard.getUiconstants().successful(), ReportAndChartColor.NodeStatusSuccessful.getColor());
						typeList.add( ComponentDashboard.getUiconstants().failed());
						typeList.add( ComponentDashboard.getUiconstants().cancelled());
						typeList.add( ComponentDashboard.getUiconstants().incomplete());
						typeList.add( ComponentDashboard.getUiconstants().notAttempted());
						typeList.add( ComponentDashboard.getUiconstants().successful());
						// skipdays counts the leading days that are left out of the chart.
						skipdays = 0;
						
						for(ArchivingNodeStatusDetail item : result)
						{
							int count = item.getFailed() + item.getCancelled() + item.getIncomplete() + item.getNotAttempted() + item.getComplete();
							// maxCount is a running maximum, so only the leading run of empty days
							// is dropped; daily totals 0, 0, 3, 0 give skipdays 2 and plot the
							// last two days.
							if(maxCount < count)
							{
								maxCount = count;
							}
							
							//skip the leading days that have no data at all.
							if(maxCount == 0)
							{
								skipdays++;
								continue;
							}
							// Each status gets one point per plotted day, labelled with the day's
							// date in the tooltip date format and also handed that status's
							// summary list.
							DataPoint dp = createDataPoint(DateUtil.formatDate(item.getDate(), DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), item.getFailed(), failedDataList);
							failedDPList.add(dp);
							dp = createDataPoint(DateUtil.formatDate(item.getDate(), DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), item.getCancelled(), cancelledDataList);
							canceleedDPList.add(dp);
							dp = createDataPoint(DateUtil.formatDate(item.getDate(), DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), item.getIncomplete(), inCompleteDataList);
							inCompleteDPList.add(dp);
							dp = createDataPoint(DateUtil.formatDate(item.getDate(), DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), item.getNotAttempted(), notAttempedDataList);
							notAttemptedDPList.add(dp);
							dp = createDataPoint(DateUtil.formatDate(item.getDate(), DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())), item.getComplete(), successfulDataList);
							successfulDPList.add(dp);
						}
						
						barChartDataList = result;
						
						summaryDataList.add(failedDataList);
						summaryDataList.add(cancelledDataList);
						summaryDataList.add(inCompleteDataList);
						summaryDataList.add(notAttempedDataList);
						summaryDataList.add(successfulDataList);
						
						// The bar chart is configured with the largest daily total; daily totals
						// 3, 8, 5 pass 8.
						configBarChart(maxCount);
					}
					
					// Runs even for a null or empty reply, and then shows a series with no points.
					updateChart(series);
				}
				
			});
		}
		else
		{
			
			mask(ComponentDashboard.getUiconstants().loading());
			
			// This path calls the inherited service field rather than
			// ComponentDashboard.getService().
			service.queryArchivingNodeStatusReport(fillFilterValues(new ReportParameter()), new BaseAsyncCallback<ArchivingNodeStatusReport>()
			{
	
				@Override
				public void onFailure(Throwable caught)
				{
					unmask();
					
					super.onFailure(caught);
				}
	
				@Override
				public void onSuccess(ArchivingNodeStatusReport result)
				{
					unmask();
					
					ChartSeries series = new ChartSeries();
					
					// The pie uses one series whose points are the five status totals.
					List<DataPoint> dpList = series.addSeries();
					summaryDataList.clear();
					
					if (result != null)
					{
						List<SummaryData> dataList = new ArrayList<SummaryData>();
						
						// Slices follow the same status order as the bar series, and their summary
						// rows all go into a single list.
						dpList.add(createPieChartDataPoint(NodeStatusType.Failed, result.getFailed(), dataList, ReportAndChartColor.NodeStatusFailed.getColor()));
						dpList.add(createPieChartDataPoint(NodeStatusType.Cancelled, result.getCancelled(), dataList, ReportAndChartColor.NodeStatusCancelled.getColor()));
						dpList.add(createPieChartDataPoint(NodeStatusType.Incomplete, result.getIncomplete(), dataList, ReportAndChartColor.NodeStatusIncomplete.getColor()));
						dpList.add(createPieChartDataPoint(NodeStatusType.NotAttempted, result.getNotAttempted(), dataList, ReportAndChartColor.NodeStatusNotAttempted.getColor()));
						dpList.add(createPieChartDataPoint(NodeStatusType.Successful, result.getComplete(), dataList, ReportAndChartColor.NodeStatusSuccessful.getColor()));
						
						summaryDataList.add(dataList);
					}
					
					// The pie is configured and updated even when the reply is null, and then
					// shows an empty series.
					configPieChart();
					updateChart(series);
				}
			});
		}
	}

}
