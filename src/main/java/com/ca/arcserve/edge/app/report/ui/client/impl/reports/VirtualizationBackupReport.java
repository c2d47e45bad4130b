/*
 * Drives a dashboard report of the most recent virtual machine backup status: a pie chart of job
 * counts per status, a drill-in grid of backups for a chosen status, and an export of both.
 * refreshChart asks the service for per-status totals filtered by VM type, then turns them into
 * five pie points. It also fills the shared summary list in the same Failed, Cancelled,
 * Incomplete, NotAttempted, Successful order as the keys of mapStatusResult. createDrillinTitle
 * maps a slice index through that list and map to set selectedStatus, which the grid proxy sends
 * with each page load. generateReportData reads the same summary list and grid to assemble the
 * exported report.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.ReportItemStaticDataUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.VMStatusReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.NodeStatusType;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.SummaryData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.JSStatusExtention;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ProductTypeForReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportAndChartColor;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.client.Scheduler.ScheduledCommand;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.core.client.Style.LayoutRegion;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.MarginData;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VirtualizationBackupReport extends
		BaseStatusReport<VirtualizationBackupBean, VirtualizationBackupFilter> {
	// keep the summary data when the pie chart is shown.
	private static List<SummaryData> summaryDataList = new ArrayList<SummaryData>();
	/**
	 * Keys 0 to 4 follow the order in which refreshChart adds pie points, so a pie data-point
	 * index doubles as a key here. Lookups by NodeStatusType ordinal rely on those ordinals
	 * matching the same keys.
	 */
	private Map<Integer, StatusAttribute> mapStatusResult = new TreeMap<Integer, StatusAttribute>();

	/**
	 * Bundles what a status needs for display and querying: the enum value, a localized name for
	 * labels and summary rows, a chart color, and the job status sent to the drill-in query.
	 */
	class StatusAttribute {
		NodeStatusType statusType;
		String statusName;
		String statusColor;
		JSStatusExtention jsStatus;

		public StatusAttribute(NodeStatusType statusType, String statusName,
				String statusColor, JSStatusExtention jsStatus) {
			this.statusType = statusType;
			this.statusName = statusName;
			this.statusColor = statusColor;
			this.jsStatus = jsStatus;
		}

		public NodeStatusType getStatusType() {
			return statusType;
		}

		public String getStatusName() {
			return statusName;
		}

		public String getStatusColor() {
			return statusColor;
		}

		public JSStatusExtention getJsStatus() {
			return jsStatus;
		}
	}

	@Override
	public ReportGridMediator<VirtualizationBackupBean, VirtualizationBackupFilter> createGridMediator() {
		// The grid columns come from VMStatusReportGridConfigure. The mediator is what the proxy
		// below uses to fill paging settings, mask the grid and reach its store.
		return new ReportGridMediator<VirtualizationBackupBean, VirtualizationBackupFilter>(
				new VMStatusReportGridConfigure());
	}

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<VirtualizationBackupBean>> createGridProxy() {
		// Kept in the inherited gridProxy field as well as returned. Each load reads the grid
		// paging, the VM type filter, selectedStatus and selectedDayIndex at the moment of the
		// call, so changing any of them and reloading queries the new values.
		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<VirtualizationBackupBean>>() {
			@Override
			public void load(PagingLoadConfig loadConfig,
					final AsyncCallback<PagingLoadResult<VirtualizationBackupBean>> callback) {
				// Read once when the load starts, so the reply is handled in the mode that was in
				// force at request time even if isForPDF changes before the answer arrives.
				final boolean forExport = isForPDF;

				ReportCommonPagingConfig reportPagConfig = new ReportCommonPagingConfig();

				nodeGridMediator.fillReportPagingConfigure(loadConfig,
						reportPagConfig);

				// The grid stays masked until either callback runs, and both paths unmask it, so
				// the grid is not left locked after a reply.
				nodeGridMediator.getGridReference().mask(
						ComponentDashboard.getUiconstants().loading());

				ComponentDashboard
						.getService()
						.queryMostRecentBackupStatusDrillin(
								reportPagConfig,
								fillFilterValues(getVMTypeFilterValue()),
								selectedStatus,
								selectedDayIndex,
								new BaseAsyncCallback<PagingLoadResult<VirtualizationBackupBean>>() {

									@Override
									public void onFailure(Throwable caught) {
										nodeGridMediator.getGridReference()
												.unmask();
										// Cleared on both outcomes, so the flag does not stay set
										// after a failed query.
										setAlreadyRefreshDrill(false);
										// The base callback's failure handling runs first, then
										// the loader is handed the same error.
										super.onFailure(caught);
										callback.onFailure(caught);
									}

									@Override
									public void onSuccess(
											PagingLoadResult<VirtualizationBackupBean> result) {
										setAlreadyRefreshDrill(false);
										nodeGridMediator.getGridReference()
												.unmask();
										// The store is cleared even when the result is null, so
										// rows from an earlier query are not left showing. An
										// export load leaves the grid and its selection alone.
										if (!forExport) {
											nodeGridMediator.getGridReference()
													.getStore().clear();
										}
										// A null result is never passed to the loader, so after
										// the clear above the grid simply stays empty.
										if (result != null) {
											callback.onSuccess(result);
										}
										if (!forExport) {
											// After a fresh page nothing is selected, so the node
											// selection is reset to none.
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
		ProductTypeForReport pt = ProductTypeForReport.D2D;
		// Protect types 2, 3 and 4 inclusive pick the ARCSERVER log source; any other value, such
		// as 1 or 5, keeps D2D.
		if (selectedNodeInfo.getProtectType() >= 2
				&& selectedNodeInfo.getProtectType() <= 4) {
			pt = ProductTypeForReport.ARCSERVER;
		}

		ReportNodeLogParameter logParameter = new ReportNodeLogParameter();
		logParameter.setProductType(pt);
		logParameter.setJobID(selectedNodeInfo.getJobID());
		logParameter.setJobType(selectedNodeInfo.getJobType());
		logParameter.setNodeId(selectedNodeInfo.getNodeId());
		logParameter.setNodeName(selectedNodeInfo.getNodeName());
		logParameter.setBranchId(selectedNodeInfo.getBranchId());
		// The log query also carries whichever severity is chosen in the severity filter at call
		// time.
		logParameter.setSeverity(severityFilter.getValue());
		return logParameter;
	}

	public VirtualizationBackupReport(ReportModel model) {
		super(model);
		// Entries go in as Failed 0, Cancelled 1, Incomplete 2, NotAttempted 3, Successful 4.
		// Reordering them would mismatch pie slice indexes and the statuses sent to the grid
		// query.
		mapStatusResult.put(
				0,
				new StatusAttribute(NodeStatusType.Failed, ComponentDashboard
						.getUiconstants().failed(),
						ReportAndChartColor.NodeStatusFailed.getColor(),
						JSStatusExtention.JS_FAILED));
		mapStatusResult.put(1,
				new StatusAttribute(NodeStatusType.Cancelled,
						ComponentDashboard.getUiconstants().cancelled(),
						ReportAndChartColor.NodeStatusCancelled.getColor(),
						JSStatusExtention.JS_CANCELLED));
		mapStatusResult.put(2,
				new StatusAttribute(NodeStatusType.Incomplete,
						ComponentDashboard.getUiconstants().incomplete(),
						ReportAndChartColor.NodeStatusIncomplete.getColor(),
						JSStatusExtention.JS_INCOMPLETE));
		mapStatusResult.put(
				3,
				new StatusAttribute(NodeStatusType.NotAttempted,
						ComponentDashboard.getUiconstants().notAttempted(),
						ReportAndChartColor.NodeStatusNotAttempted.getColor(),
						JSStatusExtention.JS_NOT_ATTEMPT));
		mapStatusResult.put(4,
				new StatusAttribute(NodeStatusType.Successful,
						ComponentDashboard.getUiconstants().successful(),
						ReportAndChartColor.NodeStatusSuccessful.getColor(),
						JSStatusExtention.JS_FINISHED));
	}

	@Override
	protected void closeDrillinPanel() {
		super.closeDrillinPanel();
		// drillin is null if showTable never ran. Setting it to null afterwards makes the next
		// showTable create and attach a new panel. Clearing selectedStatus and selectedNodeInfo
		// means later grid loads and log requests start with no status or node chosen.
		if (drillin != null) {
			reportContainer.remove(drillin);
		}
		drillin = null;
		selectedStatus = null;
		selectedNodeInfo = null;
	}

	private VirtualizationBackupFilter getVMTypeFilterValue() {
		VirtualizationBackupFilter filter = new VirtualizationBackupFilter();
		// Assumes a VMType filter item is registered. Its value is cast to VMType and copied into
		// a fresh filter, which callers then hand to fillFilterValues.
		FilterItem filterItem = findFilter(FilterType.VMType);
		filter.setVMType((VMType) filterItem.getValue());
		return filter;
	}

	@Override
	protected void refreshChart() {
		// Only a pie chart has a summary view; with no chart or any other chart type, the drill-in
		// grid is shown on its own.
		if (getCurrentChart() != null
				&& getCurrentChart().getChartType() == ChartType.Pie) {
			mask(ComponentDashboard.getUiconstants().loading());

			service.queryMostRecentBackupStatusSummary(
					fillFilterValues(getVMTypeFilterValue()),
					new BaseAsyncCallback<BackupStatusDetail>() {

						@Override
						public void onFailure(Throwable caught) {
							unmask();
							super.onFailure(caught);
						}

						@Override
						public void onSuccess(BackupStatusDetail result) {
							unmask();
							ChartSeries series = new ChartSeries();
							List<DataPoint> dp = series.addSeries();
							// Cleared before the null check, so a null reply leaves both an empty
							// series and an empty summary list rather than counts from an earlier
							// query.
							summaryDataList.clear();
							if (result != null) {
								// Five points are added in the same order as the mapStatusResult
								// keys, so point index 0 is Failed and index 4 is Successful,
								// whose count comes from getComplete.
								dp.add(createPieChartDataPoint(
										NodeStatusType.Failed,
										result.getFailed(),
										ReportAndChartColor.NodeStatusFailed
												.getColor()));
								dp.add(createPieChartDataPoint(
										NodeStatusType.Cancelled,
										result.getCancelled(),
										ReportAndChartColor.NodeStatusCancelled
												.getColor()));
								dp.add(createPieChartDataPoint(
										NodeStatusType.Incomplete,
										result.getIncomplete(),
										ReportAndChartColor.NodeStatusIncomplete
												.getColor()));
								dp.add(createPieChartDataPoint(
										NodeStatusType.NotAttempted,
										result.getNotAttempted(),
										ReportAndChartColor.NodeStatusNotAttempted
												.getColor()));
								dp.add(createPieChartDataPoint(
										NodeStatusType.Successful,
										result.getComplete(),
										ReportAndChartColor.NodeStatusSuccessful
												.getColor()));

								// The summary list mirrors the pie points one for one, giving
								// createDrillinTitle and getChartTableData the name and count for
								// each slice index.
								summaryDataList
										.add(new SummaryData(
												mapStatusResult
														.get(NodeStatusType.Failed
																.ordinal())
														.getStatusName(),
												result.getFailed()));
								summaryDataList
										.add(new SummaryData(
												mapStatusResult
														.get(NodeStatusType.Cancelled
																.ordinal())
														.getStatusName(),
												result.getCancelled()));
								summaryDataList
										.add(new SummaryData(
												mapStatusResult
														.get(NodeStatusType.Incomplete
																.ordinal())
														.getStatusName(),
												result.getIncomplete()));
								summaryDataList
										.add(new SummaryData(
												mapStatusResult
														.get(NodeStatusType.NotAttempted
																.ordinal())
														.getStatusName(),
												result.getNotAttempted()));
								summaryDataList
										.add(new SummaryData(
												mapStatusResult
														.get(NodeStatusType.Successful
																.ordinal())
														.getStatusName(),
												result.getComplete()));
							}
							// Called even for a null reply, in which case the series is empty.
							updateChart(series);
						}
					});
		} else {
			// A data-point index of -1 stands for no slice; createDrillinTitle returns an empty
			// title for any negative index.
			showTable(0, -1);
			reportContainer.setHeight(reportContainer.getOffsetHeight() - 1);
			// Deferred so that forceLayout runs after the current event finishes and the
			// container's new height has been applied.
			Scheduler.get().scheduleDeferred(new ScheduledCommand() {

				@Override
				public void execute() {
					drillin.forceLayout();
				}

			});
		}
	}

	protected void showTable(int seriesIndex, int dataPointIndex) {
		// The panel is built and attached only once. Later calls just reveal the center region and
		// refresh it, passing the same seriesIndex and dataPointIndex through.
		if (drillin == null) {
			drillin = new DrillinPanel();
			drillin.ensureDebugId("914b6762-9540-4333-a2f3-263fadd167d2");
			drillin.setCloseButtonDisabled(true);
			initDrillinPanel(drillin);
			BorderLayoutContainer.BorderLayoutData layoutData = new BorderLayoutContainer.BorderLayoutData();
			// The center region never shrinks below 200 pixels and has a 4-pixel margin on every
			// side.
			layoutData.setMinSize(200);
			layoutData.setMargins(new Margins(4, 4, 4, 4));
			reportContainer.setCenterWidget(drillin, layoutData);
			reportContainer.show(LayoutRegion.CENTER);
			refreshDrillin(seriesIndex, dataPointIndex);
		} else {
			reportContainer.show(LayoutRegion.CENTER);
			refreshDrillin(seriesIndex, dataPointIndex);
		}

	}

	private DataPoint createPieChartDataPoint(NodeStatusType type, int value,
			String color) {
		DataPoint dp = new DataPoint();
		// The same text serves as label and tooltip. For example, a status name Failed, a colon
		// constant of ':' and a value of 3 give 'Failed: 3'.
		String toolTip = mapStatusResult.get(type.ordinal()).getStatusName()
				+ ComponentDashboard.getUiconstants().colon() + " "
				+ String.valueOf(value);
		dp.setLabel(toolTip);
		dp.setTooltip(toolTip);
		dp.setValue(value);
		dp.setColor(color);
		return dp;
	}

	/**
	 * Override createDrillinTitle in parent class
	 * */
	@Override
	protected String createDrillinTitle(int seriesIndex, int dataPointIndex) {
		String drillinTitle = "";
		// Any negative index, as used by showTable(0, -1), yields an empty title without touching
		// selectedStatus.
		if (dataPointIndex < 0) {
			return drillinTitle;
		}
		// dataPointIndex must lie inside the summary list, which holds five entries after a
		// non-null summary reply and none otherwise.
		SummaryData selectedData = summaryDataList.get(dataPointIndex);

		if (getCurrentChart() != null) {
			// The total is the sum of all five counts. For example, counts 2, 0, 1, 0, 7 give 10,
			// and index 0 selects Failed with 2 of 10 for the title.
			int total = 0;
			for (int i = 0; i < summaryDataList.size(); i++) {
				total += summaryDataList.get(i).getValue();
			}
			drillinTitle = getPieChartDrillInTitleString(selectedData, total);
			// The slice index is used directly as the mapStatusResult key, so index 0 makes later
			// grid loads query JS_FAILED.
			selectedStatus = mapStatusResult.get(dataPointIndex).getJsStatus();
		}

		return drillinTitle;
	}

	@Override
	protected void switchDrillinPanel(ChartType type) {
		// With no container yet, the call returns without changes.
		if (reportContainer == null) {
			return;
		}

		// None hides the south region, and Pie puts the chart panel in the center with 4-pixel top
		// and bottom margins; other chart types change nothing.
		if (type == ChartType.None) {
			reportContainer.hide(LayoutRegion.SOUTH);
		} else if (type == ChartType.Pie) {
			reportContainer.setCenterWidget(chartPanel, new MarginData(
					new Margins(4, 0, 4, 0)));

		}
	}

	@Override
	protected ReportData generateReportData(List<VirtualizationBackupBean> models) {
		// Starts from the exporter's shared ReportData and adds a single ReportItem for this
		// report.
		ReportData reportdata = ReportExporter.getExportReportData();

		ReportItem virtualReport = new ReportItem();
		virtualReport.setTitle(this.getReportModel().getTitle());
		virtualReport.setDescription(this.getReportModel().getDescription());

		fillBaseReportFilterData(virtualReport);

		// The VM type filter is listed by its readable text next to the base filters.
		FilterItem<VMType> filter = this.findFilter(FilterType.VMType);
		VMType type = filter.getValue();
		virtualReport.addFilter(ComponentDashboard.getUiconstants().vmType(),
				ReportItemStaticDataUtil.getVMTypeString(type));

		// The chart section carries the exported chart data plus a status/count table built from
		// the summary list.
		if (this.getCurrentChart() != null) {
			ReportChartData chartData = ReportExporter
					.getExportChartData(getCurrentChart());
			chartData.setChartTableData(this.getChartTableData());
			virtualReport.addContent(chartData);
		}

		// The grid section is exported only while the drill-in panel is visible. It uses the
		// grid's own columns and takes the panel header as its description, and its rows are the
		// models passed in by the caller.
		if (this.getDrillinPanel() != null
				&& this.getDrillinPanel().isVisible()) {
			ColumnModel<VirtualizationBackupBean> colModel = nodeGridMediator
					.getGridReference().getColumnModel();
			ReportTableData tableData = ReportExporter.fillTableData(models,
					colModel, -1);
			tableData.setTablePaging(nodeGridMediator.getPagingMsg());
			tableData.setTableDescription(this.getDrillinPanel().getHeader()
					.getText());
			tableData.setTablePaging(nodeGridMediator.getPagingMsg());
			virtualReport.addContent(tableData);

			// A node log table is added only when a node row is selected.
			if (selectedNodeInfo != null) {
				fillNodeLogTableData(selectedNodeInfo.getNodeName(),
						selectedNodeInfo.getBranchName(), virtualReport);
			}
		}

		reportdata.addOneReport(virtualReport);

		return reportdata;
	}

	private ReportTableData getChartTableData() {
		ReportTableData chartTableData = new ReportTableData();
		ChartType currentChartType;
		// Any non-null chart is treated as a pie, so the table is filled from the summary list
		// whatever the chart type.
		if (getCurrentChart() != null) {
			currentChartType = ChartType.Pie;
		} else {
			currentChartType = ChartType.None;
		}

		//set pie chart table head data
		if (currentChartType==ChartType.Pie) {

			// The first row is the header, Status and Count; the same array is then refilled for
			// each data row.
			String[] cols = new String[2];
			cols[0] = ComponentDashboard.getUiconstants().status();
			cols[1] = ComponentDashboard.getUiconstants().count();
			chartTableData.addColumnName(cols);

			// One row per summary entry, in pie order; an empty summary list leaves just the
			// header.
			for (int i = 0; i < summaryDataList.size(); i++) {

				SummaryData item = summaryDataList.get(i);
				cols[0] = item.getLabel();
				// The count is written through Double.toString, so a count of 7 appears as 7.0.
				cols[1] = Double.toString(item.getValue());
				chartTableData.addRow(cols);
			}
		}

		return chartTableData;
	}

}
