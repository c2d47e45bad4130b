/*
 * Draws a utilization chart for all nodes, covering either the current week or the Last4Week view.
 * Clicking a point opens a drill-in grid of nodes, and a node's own usage can be laid over the
 * chart as a second series. Loading takes two steps. refreshChart masks the report and calls
 * loadUtilizationDataEntry. The entry callback reports the time range, loadUtilizationData fetches
 * the samples, and loadUtilizationDataFinished sorts them into two history buffers before
 * updateChart turns the buffer for the active mode into chart points. The fields for the chart,
 * the drill-in and the export are shared by every path. Each mode keeps its own buffer, its own
 * all-nodes series and its own list of selected series, and the viewMode filter decides which set
 * is read.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.base.webservice.contract.model.Series;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.uifilters.WeekViewModeFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.IHasGrid;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportChartAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.UtiliaztionReportSeries;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.UtilizationClickedData;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.AxisDateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DataSizeUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseNodeUtilizationDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DateType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportAndChartColor;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.UtilizationData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.UtilizationDataEntry;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.UtilizationReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;
import com.ca.arcserve.edge.app.report.webservice.contract.util.HistoryDataBuffer;
import com.ca.arcserve.edge.app.report.webservice.contract.util.HistoryDataBufferAddOptions;
import com.ca.arcserve.edge.app.report.webservice.contract.util.IHistoryDataBuffer;
import com.ca.arcserve.edge.app.report.webservice.contract.util.ValuePair;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadConfigBean;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.event.RowClickEvent;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the data loads and the grid through the abstract methods and IHasGrid. This
 * class keeps the chart, the drill-in highlight and the export consistent with the mode chosen in
 * viewMode.
 */
public abstract class BaseUtilizationReport<M extends BaseNodeUtilizationDetail, P extends UtilizationReportParameter>
		extends DashboardReport<P> implements IHasGrid<M, P> {

	/**
	 * Created in getReportTopContent. Almost every method reads it, so getReportTopContent must
	 * run before any load or chart update.
	 */
	protected WeekViewModeFilter viewMode;
	/**
	 * Used as the legend name of each selected-node overlay series that createChartSeries builds.
	 */
	private String selectedNodeName = "";

	/**
	 * Overlay series for the node picked in the grid, one list per mode.
	 * utilizationDetailDataLoadFinished refills them, and drillinClosed sets them to null.
	 */
	protected List<UtiliaztionReportSeries> selectedDataPoints1;
	protected List<UtiliaztionReportSeries> selectedataPoints2;
	/**
	 * All-nodes series for the current week (allDataPoint1) and for the other mode
	 * (allDatePoint2). updateChart rebuilds both on every call, but fills only the one for the
	 * active mode.
	 */
	protected UtiliaztionReportSeries allDataPoint1;
	protected UtiliaztionReportSeries allDatePoint2;

	/**
	 * Time-to-usage buffers. Buffer 1 holds Daily samples inside the current week, and buffer 2
	 * holds Weekly samples inside the week-before range, both filled by setUtilizationDataBuffer.
	 */
	protected IHistoryDataBuffer allDataBuffer1;
	protected IHistoryDataBuffer allDataBuffer2;

	/**
	 * Chart window for the active mode. It also sets the null start and end points that
	 * setUtilizationDataSeries adds.
	 */
	protected Date startDate;
	protected Date endDate;
	/**
	 * Time of the last clicked chart point that exists in the active buffer.
	 * showUtilizationDetails sets it just before it reloads the drill-in grid.
	 */
	protected Date selectTimeForDrillIn;

	/**
	 * Remembers which chart point is highlighted, so the highlight can be removed on the next
	 * click or when the drill-in closes.
	 */
	protected UtilizationClickedData clickedDataPoint;

	protected ReportGridMediator<M, P> nodeGridMediator;
	protected RpcProxy<PagingLoadConfig, PagingLoadResult<M>> gridProxy;
	/**
	 * Supplies the usage labels, formats and unit used in tooltips, drill-in titles and export
	 * columns. It must be set through setUtilAttr before any chart is built.
	 */
	private IUtiliationAttribution utilAtttr;

	protected void setSelectedNodeName(String selectedNodeName) {
		this.selectedNodeName = selectedNodeName;
	}

	protected String getSelectedNodeName() {
		return this.selectedNodeName;
	}

	protected void setUtilAttr(IUtiliationAttribution utilAttr) {
		this.utilAtttr = utilAttr;
	}

	public BaseUtilizationReport(ReportModel model) {
		super(model);
	}

	@Override
	protected void initDrillinPanel(DrillinPanel drillin) {
		// The proxy is kept in a field because getAllReportData loads through the same proxy to
		// export every row, not only the page on screen.
		this.nodeGridMediator = createGridMediator();
		this.gridProxy = createGridProxy();
		VerticalLayoutContainer c = this.nodeGridMediator
				.generateGridPanel(gridProxy);

		this.nodeGridMediator.getGridReference().addRowClickHandler(
				new RowClickEvent.RowClickHandler() {

					@Override
					public void onRowClick(RowClickEvent event) {
						// The row index is looked up in the grid's store, and the node model found
						// there is handed to the subclass so it can load that node's series.
						M status = nodeGridMediator.getGridReference()
								.getStore().get(event.getRowIndex());
						onDrillinSelectionChanged(status);
					}
				});
		drillin.setWidget(c);
	}

	@Override
	protected void refreshChart() {

		// The mask stays on until onLoadUtilizationDataEntryFinished runs. onViewModeChanged
		// ignores mode changes while it is on.
		mask(ComponentDashboard.getUiconstants().loading());

		loadUtilizationDataEntry();
	}

	/**
	 * Expected to report back through onLoadUtilizationDataEntryFinished, which
	 * UtilizationChartEntryAsyncCallback calls on both success and failure.
	 */
	abstract protected void loadUtilizationDataEntry();

	/**
	 * Second load step, called with the entry's start and end times. Results are expected to come
	 * back through UtilizationChartAsyncCallback into loadUtilizationDataFinished.
	 */
	abstract protected void loadUtilizationData(Date startTime, Date endTime);

	/**
	 * Called from a grid row click. Expected to load that node's samples and end in
	 * utilizationDetailDataLoadFinished through UtilizationDetailChartAsyncCallback.
	 */
	abstract protected void onDrillinSelectionChanged(M detail);

	protected void onLoadUtilizationDataEntryFinished(UtilizationDataEntry entry,
			Throwable caughtException) {

		// Unmasks before branching, so the mask is removed on failure, on an empty entry and
		// before the second load starts.
		unmask();

		if (caughtException != null) {
			this.getCurrentChart().update(null);
			MessageBoxUtil.handleFailure(caughtException);
		} else if (entry == null) {
			// With no entry, all buffers and series are dropped, so drill-in clicks and
			// chart-table export see no data instead of stale values.
			this.getCurrentChart().update(null);
			allDataBuffer1 = null;
			allDataBuffer2 = null;
			allDataPoint1 = null;
			allDatePoint2 = null;
		} else {
			loadUtilizationData(entry.getStartTime(), entry.getEndTime());
		}
	}

	protected void loadUtilizationDataFinished(
			List<? extends UtilizationData> utilizationData) {
		// A null or empty list leaves the buffers, the window and the chart from the previous load
		// untouched.
		if (utilizationData != null && !utilizationData.isEmpty()) {
			allDataBuffer1 = new HistoryDataBuffer();
			allDataBuffer2 = new HistoryDataBuffer();

			setUtilizationDataBuffer(allDataBuffer1, allDataBuffer2,
					utilizationData);

			// Any mode other than the two listed falls back to the current-week window.
			WeekViewMode viewMode = this.viewMode.getValue();

			switch (viewMode) {
			case CurrentWeek:
				startDate = DateUtil.startDateOfCurrentWeek();
				endDate = DateUtil.endDateOfCurrentWeek();
				break;
			case Last4Week:
				startDate = DateUtil.startDateOfWeekBefore();
				endDate = DateUtil.endDateOfWeekBefore();
				break;
			default:
				startDate = DateUtil.startDateOfCurrentWeek();
				endDate = DateUtil.endDateOfCurrentWeek();
				break;
			}

			updateChart(startDate, endDate);

		}
	}

	@Override
	protected void refreshDrillin(int seriesIndex, int dataPointIndex) {

		// A click is ignored until a chart has been drawn.
		ChartSeries chartSeries = getCurrentChartSeries();
		if (chartSeries == null) {
			return;
		}

		UtiliaztionReportSeries utilzationSeries = null;
		// Only the series of the active mode is searched, because value pairs are stored per mode.
		if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
			utilzationSeries = allDataPoint1;
		} else {
			utilzationSeries = allDatePoint2;
		}

		if (utilzationSeries != null) {
			// Reusing the holder requires first returning the previously highlighted point to its
			// normal state, or two points would stay highlighted.
			if (clickedDataPoint == null) {
				clickedDataPoint = new UtilizationClickedData();
			} else {
				resetClickedPoint(clickedDataPoint);
			}

			List<ValuePair<Date, Double>> datas = utilzationSeries
					.getDataPoints();

			if (datas != null) {
				// The click index counts non-null chart points, and a NaN sample holds a value pair
				// but a null point, so the pair is the (dataPointIndex+1)-th one that is not NaN. A
				// click index past the stored values is ignored.
				int pairIndex = -1;
				// Example: values [NaN, 3, 4] with dataPointIndex 1. NaN is skipped, 3 makes
				// nonNull 0, 4 makes nonNull 1, and the loop stops with pairIndex 2.
				for (int nonNull = -1; nonNull < dataPointIndex && ++pairIndex < datas.size();) {
					if (!datas.get(pairIndex).getValue().isNaN()) {
						nonNull++;
					}
				}
				// An index of -1 or one past the last pair means the click had no matching stored
				// value.
				if (pairIndex < 0 || pairIndex >= datas.size()) {
					return;
				}

				ValuePair<Date, Double> data = datas.get(pairIndex);
				if (data != null) {
					// The title and the grid reload both use the clicked sample's own time, not
					// the time of the chart slot.
					updateDrillinTitle(data.getKey(), data.getValue());
					Series selSeries = chartSeries.getSeries(seriesIndex);
					clickedDataPoint.setOwnerSeries(selSeries);
					clickedDataPoint.setSeriesIndex(seriesIndex);

					List<DataPoint> points = selSeries.getDataPoints();

					Date selTime = data.getKey();
					// Reloads the grid only if that time is a key in the active buffer.
					showUtilizationDetails(selTime);

					// map the index among non-null points to the index in the chart points
					int dpIndex = dataPointIndex;
					// Example: points [null, 5, null, null, 7] with dpIndex 1. The 5 makes i equal
					// 1 at realIndex 1. The nulls push realIndex to 4, where the 7 makes i equal
					// 2, so realIndex is 4.
					int realIndex = 0;
					if (dpIndex >= 0) {
						int i = 0;
						while (i <= dpIndex) {
							if (!points.get(realIndex).isNullValue()) {
								i++;
							}
							if (i <= dpIndex) {
								realIndex++;
							}
						}
					}
					// The clicked point object is stored, so resetClickedPoint can change its
					// marker state later without searching the series again.
					clickedDataPoint.setDataPointIndex(dpIndex);
					clickedDataPoint.setClickedDataPoint(points.get(realIndex));
					clickedDataPoint.getClickedDataPoint().setToHighlightShow();

					// Redraws from the same ChartSeries object, so the highlighted point appears
					// without rebuilding the series.
					updateChart(chartSeries);
				}
			}
		}
	}

	protected void utilizationDetailDataLoadFinished(
			List<? extends UtilizationData> utilizationData) {

		// Fresh local buffers keep the node's samples apart from the all-nodes buffers that
		// drill-in clicks and the chart table read.
		IHistoryDataBuffer buffer1 = new HistoryDataBuffer();
		IHistoryDataBuffer buffer2 = new HistoryDataBuffer();

		setUtilizationDataBuffer(buffer1, buffer2, utilizationData);

		UtiliaztionReportSeries adp1 = new UtiliaztionReportSeries();
		UtiliaztionReportSeries adp2 = new UtiliaztionReportSeries();

		WeekViewMode viewMode = this.viewMode.getValue();

		// Only the active mode's series is filled, and isSelected true gives its points the
		// selected colour and makes them not clickable. The other series stays empty but is still
		// added below.
		if (viewMode == WeekViewMode.CurrentWeek) {
			setUtilizationDataSeries(adp1, buffer1, true, true);
		} else {
			setUtilizationDataSeries(adp2, buffer2, false, true);
		}

		if (selectedDataPoints1 == null) {
			selectedDataPoints1 = new ArrayList<UtiliaztionReportSeries>();
		}

		if (selectedataPoints2 == null) {
			selectedataPoints2 = new ArrayList<UtiliaztionReportSeries>();
		}

		// Each list is cleared and then given one entry, so only the most recently chosen node is
		// overlaid.
		selectedDataPoints1.clear();
		selectedataPoints2.clear();

		selectedDataPoints1.add(adp1);
		selectedataPoints2.add(adp2);

		// createChartSeries combines the all-nodes series with the new overlay for the active
		// mode.
		updateChart(createChartSeries());
	}

	private void showUtilizationDetails(Date time) {
		IHistoryDataBuffer buffer = null;
		if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
			buffer = allDataBuffer1;
		} else {
			buffer = allDataBuffer2;
		}

		// Times missing from the buffer leave selectTimeForDrillIn and the grid as they were.
		if (buffer.getAllValue().containsKey(time)) {
			selectTimeForDrillIn = time;
			nodeGridMediator.firstPage();
		}
	}

	private void onViewModeChanged(WeekViewMode value) {
		// Changes arriving while the mask flag is set are dropped, so a load in progress is not
		// mixed with a redraw.
		if (mask) {
			return;
		}

		WeekViewMode viewMode = this.viewMode.getValue();

		switch (viewMode) {
		case CurrentWeek:
			startDate = DateUtil.startDateOfCurrentWeek();
			endDate = DateUtil.endDateOfCurrentWeek();
			break;
		case Last4Week:
			startDate = DateUtil.startDateOfWeekBefore();
			endDate = DateUtil.endDateOfWeekBefore();
			break;
		default:
			startDate = DateUtil.startDateOfCurrentWeek();
			endDate = DateUtil.endDateOfCurrentWeek();
			break;
		}

		// The drill-in is closed first, so its highlight and overlay do not carry over into the
		// other mode. The chart is then redrawn from buffers already loaded, with no new request.
		closeDrillinPanel();
		updateChart(startDate, endDate);

	}

	private void updateDrillinTitle(Date time, Double  value) {

		String title;
		if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
			title = DateUtil.formatDate(time,
					DateTimeFormat.getFormat(DateUtil.getDateTooltipFormat()))
					+ "("
					+ DateUtil.toWeekDayString(DateUtil.edgeGetDay(time))
					+ ")"
					+ " "
					+ DateUtil.formatDate(time, DateTimeFormat
							.getFormat(DateUtil.getTimeTooltipFormat())) + ", "
					+ utilAtttr.AveUsageFmt()
					+ Double.toString(value) + utilAtttr.UsageUnit();
		} else {
			// Takes time back to hour 0 of its day, then goes back six days to get the start date
			// shown in the title's range.
			Date satDate = new Date(time.getTime() - DateUtil.edgeGetHours(time)
					* DateUtil.getMillisecondsOfOneHour());
			Date prevSunday = new Date(satDate.getTime() - DateUtil.getMillisecondsOfOneDay()*6);
			// Fixed-length day arithmetic can leave the result at hour 1 or 23. It is moved one
			// hour toward midnight, the same way setUtilizationDataSeries computes its labels.
			if (DateUtil.edgeGetHours(prevSunday) == 1){
				prevSunday = new Date(prevSunday.getTime()-DateUtil.getMillisecondsOfOneHour());
			}
			if (DateUtil.edgeGetHours(prevSunday) == 23){
				prevSunday = new Date(prevSunday.getTime()+DateUtil.getMillisecondsOfOneHour());
			}
			
			title = DateUtil.formatDate(prevSunday,
					DateTimeFormat.getFormat(DateUtil.getDateTooltipFormat()))
					+ "-"
					+ DateUtil.formatDate(time,
							DateTimeFormat
									.getFormat(DateUtil.getDateTooltipFormat()))
					+ "("
					+ DateUtil.toWeekDayString(DateUtil.edgeGetDay(time))
					+ ") "
					+ DateUtil.formatDate(time, DateTimeFormat
							.getFormat(DateUtil.getTimeTooltipFormat())) + ", "
					+ utilAtttr.AveUsageFmt()
					+ Double.toString(value) + utilAtttr.UsageUnit();
		}
		setDrillinTitle(title);
	}

	@Override
	public void resetFilters() {
		super.resetFilters();

		viewMode.reset();
	}

	@Override
	public ReportData getReportData() {
		return generateReportData(nodeGridMediator.getGridModels());
	}

	@Override
	public void getAllReportData(final AsyncCallback<ReportData> callback) {
		// With the drill-in hidden there is no grid content to fetch, so the export is built at
		// once from the current grid models.
		if (getDrillinPanel() == null || !getDrillinPanel().isVisible()) {
			ReportData reportdata = generateReportData(nodeGridMediator
					.getGridModels());
			callback.onSuccess(reportdata);
		} else {
			// Loads rows 0 to 9999 in a single request, so the export covers more than the page
			// shown.
			PagingLoadConfigBean config = new PagingLoadConfigBean(0, 10000);

			gridProxy.load(config,
					new AsyncCallback<PagingLoadResult<M>>() {
						@Override
						public void onFailure(Throwable caught) {
							callback.onFailure(caught);
						}

						@Override
						public void onSuccess(PagingLoadResult<M> result) {
							ReportData reportdata = generateReportData(result
									.getData());
							callback.onSuccess(reportdata);

						}
					});
		}

	}

	private ReportData generateReportData(List<M> models) {
		// The report item holds the title and description, the shared filters, a view-mode line,
		// and the chart with its table of values.
		ReportData reportdata = ReportExporter.getExportReportData();
		ReportItem report = new ReportItem();
		report.setTitle(getReportModel().getTitle());
		report.setDescription(getReportModel().getDescription());

		fillBaseReportFilterData(report);

		report.addFilter(getViewModeString(), "");

		ReportChartData chartData = ReportExporter
				.getExportChartData(getCurrentChart());

		chartData.setChartTableData(getChartTableData());

		report.addContent(chartData);

		// The node grid and the selected-node table are added only while the drill-in is visible.
		if ((getDrillinPanel() != null) && getDrillinPanel().isVisible()) {
			ColumnModel<M> colModel = nodeGridMediator
					.getGridReference().getColumnModel();

			ReportTableData tableData = ReportExporter.fillTableData(models,
					colModel, -1);

			report.addContent(tableData);

			report.addSelectedItemTableData(getSelectedItemTableData());
		}

		reportdata.addOneReport(report);

		return reportdata;
	}

	private ReportTableData getSelectedItemTableData() {
		ReportTableData selectedItemTableData = new ReportTableData();
		// Rows are added only when a grid item is selected. Otherwise the table is returned with
		// no description, columns or rows.
		if ((selectedDataPoints1 != null) || (selectedataPoints2 != null)) {
			M statusDetail = nodeGridMediator
					.getGridReference().getSelectionModel()
					.getSelectedItem();

			if (statusDetail != null) {

				selectedItemTableData.setTableDescription(ComponentDashboard
						.getUiconstants().selectedNode()
						+ ": " + statusDetail.getNodeName().trim());

				// The same array is filled for the header and for every row.
				String[] cols = new String[3];
				cols[0] = ComponentDashboard.getUiconstants().date();
				cols[1] = utilAtttr.Usage();

				selectedItemTableData.addColumnName(cols);

				List<UtiliaztionReportSeries> ads = null;
				if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
					if (selectedDataPoints1 != null) {
						ads = selectedDataPoints1;
					}
				} else {
					if (selectedataPoints2 != null) {
						ads = selectedataPoints2;
					}
				}

				if (ads != null) {
					for (UtiliaztionReportSeries tmpDataPoint : ads) {
						List<ValuePair<Date, Double>> dps = tmpDataPoint
								.getDataPoints();

						if (dps != null) {
							for (ValuePair<Date, Double> data : dps) {
								// NaN values are gap samples and are skipped. Negative usage is
								// exported as 0 after rounding with DataSizeUtil.precision,
								// matching the chart points.
								if (data.getValue().isNaN()) {
									continue;
								}
								
								double value = DataSizeUtil.precision(data  .getValue() < 0 ? 0 : data.getValue());
								cols[0] = DateUtil.toSRMDayTooltip(data
										.getKey());
								cols[1] = Double.toString(value);

								selectedItemTableData.addRow(cols);
							}
						}
					}
				}
			}
		}
		return selectedItemTableData;
	}

	private ReportTableData getChartTableData() {
		ReportTableData chartTableData = new ReportTableData();
		String[] cols = new String[3];
		cols[0] = ComponentDashboard.getUiconstants().date();
		cols[1] = utilAtttr.Usage();
		chartTableData.addColumnName(cols);

		UtiliaztionReportSeries ads = null;
		if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
			if (allDataPoint1 != null) {
				ads = allDataPoint1;
			}
		} else {
			if (allDatePoint2 != null) {
				ads = allDatePoint2;
			}
		}

		// Without a series for the active mode, the table keeps its header and has no rows.
		List<ValuePair<Date, Double>> dps = ads == null ? null : ads.getDataPoints();

		if (dps != null) {
			for (ValuePair<Date, Double> data : dps) {
				if (data.getValue().isNaN()) {
					continue;
				}
				
				double value = DataSizeUtil.precision(data  .getValue() < 0 ? 0 : data.getValue());
				// Chart rows use the week tooltip date format, while the selected-node table uses
				// the day format.
				cols[0] = DateUtil.toSRMWeekTooltip(data.getKey());
				cols[1] = Double.toString(value);

				chartTableData.addRow(cols);
			}
		}

		return chartTableData;
	}

	@Override
	public GlobalBranchType[] getReportBranchType() {
		// Lists the four branch types this report is offered for.
		return new GlobalBranchType[] { GlobalBranchType.ALL,
				GlobalBranchType.ASBU, GlobalBranchType.D2D,
				GlobalBranchType.RPS };
	}

	private String getViewModeString() {
		String viewMode = ComponentDashboard.getUiconstants().viewMode() + " ";

		WeekViewMode wvm = this.viewMode.getValue();

		// Any other mode is labelled as the current week, matching the windows chosen elsewhere.
		switch (wvm) {
		case CurrentWeek:
			viewMode += ComponentDashboard.getUiconstants().currentweek();
			break;
		case Last4Week:
			viewMode += ComponentDashboard.getUiconstants().last4week();
			break;
		default:
			viewMode += ComponentDashboard.getUiconstants().currentweek();
			break;
		}

		return viewMode;
	}

	@Override
	protected Widget getReportTopContent() {
		// The filter widget is both the report's top content and the source of the active mode for
		// every other method.
		viewMode = (WeekViewModeFilter) creatNewFilter(FilterType.WeekViewFilter);
		viewMode.ensureDebugId("a1b380ff-66ce-4d53-928b-2d0f4ba7f96c");
		viewMode.addValueChangeHandler(new ValueChangeHandler<WeekViewMode>() {
			
			@Override
			public void onValueChange(ValueChangeEvent<WeekViewMode> event) {
				onViewModeChanged(event.getValue());
				
			}
		});
		
		return viewMode;

	}

	@Override
	protected void drillinClosed() {
		// The overlay series are dropped only when a point was clicked, because the overlay is
		// reached through a click. The chart is then redrawn with the remaining series.
		if (clickedDataPoint != null) {
			resetClickedPoint(clickedDataPoint);
			clickedDataPoint = null;
			selectedDataPoints1 = null;
			selectedataPoints2 = null;
		}

		updateChart(createChartSeries());
	}

	private void resetClickedPoint(UtilizationClickedData clickedPoint) {
		if (clickedPoint == null) {
			return;
		}

		Series s = clickedPoint.getOwnerSeries();
		if (s != null) {
			// A series with more than one point goes back to hidden markers. A single-point series
			// keeps its marker shown, as set at the end of setUtilizationDataSeries.
			if (s.getNumDataPoints() > 1) {
				clickedPoint.getClickedDataPoint().setToNormalHide();
			} else {
				clickedPoint.getClickedDataPoint().setToNormalShow();
			}
		}
	}

	private void setUtilizationDataBuffer(IHistoryDataBuffer buffer1,
			IHistoryDataBuffer buffer2,
			List<? extends UtilizationData> utilizationDataList) {
		// Both ranges include the start and exclude the end. Samples outside them, or of another
		// DateType, are dropped.
		Date curStart = DateUtil.startDateOfCurrentWeek();
		Date curEnd = DateUtil.endDateOfCurrentWeek();
		Date lastStart = DateUtil.startDateOfWeekBefore();
		Date lastEnd = DateUtil.endDateOfWeekBefore();

		if (utilizationDataList == null || utilizationDataList.isEmpty())
			return;
		for (UtilizationData d : utilizationDataList) {
			// Because the Replace option is used, a later sample with the same time is added in
			// place of the earlier one.
			if (d.getDateType() == DateType.Daily
					&& (d.getTime().getTime() >= curStart.getTime())
					&& (d.getTime().getTime() < curEnd.getTime())) {
				buffer1.add(d.getTime(), d.getUsage(),
						HistoryDataBufferAddOptions.Replace);

			} else if (d.getDateType() == DateType.Weekly
					&& (d.getTime().getTime() >= lastStart.getTime())
					&& (d.getTime().getTime() < lastEnd.getTime())) {
				buffer2.add(d.getTime(), d.getUsage(),
						HistoryDataBufferAddOptions.Replace);
			}
		}

	}

	/**
	 * Rebuilds the all-nodes series for the active mode from its buffer. If that buffer is null,
	 * the method returns before drawing and leaves the chart as it was.
	 */
	private void updateChart(Date startTime, Date endTime) {
		ChartConfig config = this.getCurrentChart().getConfig();
		// Null points are not joined, so hours or weeks with no sample show as breaks in the line.
		config.setConnectNullData(false);
		config.setRotateLabels(true);
		setAxisDateRange(startTime, endTime);

		WeekViewMode viewMode = this.viewMode.getValue();
		this.allDataPoint1 = new UtiliaztionReportSeries();
		this.allDatePoint2 = new UtiliaztionReportSeries();

		if (viewMode == WeekViewMode.CurrentWeek) {
			setUtilizationDataSeries(this.allDataPoint1, allDataBuffer1, true,
					false);
			// Labels are rotated only outside the current-week mode.
			config.setRotateLabels(false);
			if (allDataBuffer1 == null) {
				return;
			}
		} else {
			setUtilizationDataSeries(this.allDatePoint2, allDataBuffer2, false,
					false);
			if (allDataBuffer2 == null) {
				return;
			}
		}

		updateChart(createChartSeries());
	}

	/**
	 * Turns the buffer's values in the active window into chart points and value pairs for
	 * dataSeries. Chart points include null points for the window edges and for missing hours, so
	 * the x axis is evenly spaced. Value pairs hold only the buffer's own samples. Those pairs are
	 * what refreshDrillin and the export tables read. In current-week mode every hour gets a slot.
	 * The other mode keeps only samples where DateUtil.edgeGetDay is 6, or whose time equals
	 * endDate.
	 */
	private void setUtilizationDataSeries(UtiliaztionReportSeries dataSeries,
			IHistoryDataBuffer buffer, boolean isCurrentWeek, boolean isSelected) {
		Date curStart = DateUtil.startDateOfCurrentWeek();
		Date curEnd = DateUtil.endDateOfCurrentWeek();
		Date lastStart = DateUtil.startDateOfWeekBefore();
		Date lastEnd = DateUtil.endDateOfWeekBefore();

		Map<Date, Double> charDate = null;

		// A null buffer or an empty window leaves dataSeries empty.
		if (buffer == null) {
			return;
		}
		if (isCurrentWeek) {
			charDate = buffer.getValue(curStart, curEnd);
			if (charDate == null || charDate.isEmpty()) {
				return;
			}
			// An edge time that getValue returns but the buffer itself does not contain is
			// removed, so only real samples and the synthetic points added below reach the chart.
			if (!buffer.containsTime(curStart)
					&& charDate.containsKey(curStart)) {
				charDate.remove(curStart);
			}
			if (!buffer.containsTime(curEnd) && charDate.containsKey(curEnd)) {
				charDate.remove(curEnd);
			}
		} else {
			charDate = buffer.getValue(lastStart, lastEnd);
			if (charDate == null || charDate.isEmpty()) {
				return;
			}
			if (!buffer.containsTime(lastStart)
					&& charDate.containsKey(lastStart)) {
				charDate.remove(lastStart);
			}
			if (!buffer.containsTime(lastEnd)
					&& charDate.containsKey(lastEnd)) {
				charDate.remove(lastEnd);
			}
		}

		Date prevDate = null;
		Date prevSunday = null;
		Date prevSundayMid = new Date(0);
		boolean bAddStartTime = false;
		boolean bAddEndTime = false;
		boolean bChartDate = true;

		// startDate and endDate are added as NaN points only when the window has no sample at
		// those exact times, so the axis always spans the full window.
		if (charDate.containsKey(startDate) != true) {
			bAddStartTime = true;
		}
		if (charDate.containsKey(endDate) != true) {
			bAddEndTime = true;
		}

		Iterator<Map.Entry<Date, Double>> it = charDate.entrySet().iterator();
		Date cursorDate = startDate;
		Double cursorValue = new Double(Double.NaN);

		// The order is fixed: the start point first, then the map's entries in iteration order,
		// then the end point. bChartDate is false for the two synthetic points, so they never
		// become value pairs.
		while (it.hasNext() || bAddEndTime) {

			if (bAddStartTime) {
				cursorDate = startDate;
				cursorValue = new Double(Double.NaN);
				bChartDate = false;
				bAddStartTime = false;
			} else if (it.hasNext()) {
				Map.Entry<Date, Double> data = it.next();
				cursorDate = data.getKey();
				cursorValue = data.getValue();
				bChartDate = true;
			} else if (bAddEndTime) {
				cursorDate = endDate;
				cursorValue = new Double(Double.NaN);
				bChartDate = false;
				bAddEndTime = false;
			}

			DataPoint dp = new DataPoint();
			double value = 0.0;

			// NaN becomes a null point. Other values are clamped at 0 and rounded, for example
			// -2.0 becomes 0.
			if (cursorValue.isNaN()) {
				value = 0.0;
				dp.setNullValue(true);
			} else {
				value = DataSizeUtil.precision(cursorValue < 0 ? 0 : cursorValue);
				dp.setValue(value);
			}

			// Current week: a point whose hour is 0 gets a day label. Tooltip and colour are set
			// only for real values.
			if (isCurrentWeek) {
				if (DateUtil.edgeGetHours(cursorDate) == 0) {
					dp.setLabel(DateUtil.formatDate(cursorDate, DateTimeFormat
							.getFormat(DateUtil.getDayTooltipFormat())));
					dp.setShowLabel(true);
				}

				if (!cursorValue.isNaN()) {
					String toolTip = DateUtil.formatDate(cursorDate,
							DateTimeFormat.getFormat(DateUtil
									.getDateTooltipFormat()))
							+ "("
							+ DateUtil.toWeekDayString(DateUtil
									.edgeGetDay(cursorDate))
							+ ")"
							+ " "
							+ DateUtil.formatDate(cursorDate,
									DateTimeFormat.getFormat(DateUtil
											.getTimeTooltipFormat())) + ", "
							+ utilAtttr.UsageFmt()
							+ formatValue2ToolTip(value)
							+ utilAtttr.UsageUnit();
					dp.setTooltip(toolTip);

					if (isSelected) {
						dp.setColor(ReportAndChartColor.UtilizationSelectedNode
								.getColor());
						dp.setCanBeClicked(false);
					} else {
						dp.setColor(ReportAndChartColor.CPUUtilizateionAllNode
								.getColor());
					}

					dp.setToNormalHide();
				}

				// Fills gaps of more than one hour with unlabelled null slots, plus a day label at
				// midnight. Example: prevDate 10:00 and cursor 13:00 add null points for 11:00 and
				// 12:00.
				if (prevDate != null
						&& prevDate.getTime()
								+ DateUtil.getMillisecondsOfOneHour() < cursorDate
								.getTime()) {
					long prevTime = prevDate.getTime()
							+ DateUtil.getMillisecondsOfOneHour();
					long curTime = cursorDate.getTime();
					for (; prevTime < curTime; prevTime += DateUtil
							.getMillisecondsOfOneHour()) {
						Date d = new Date(prevTime);
						DataPoint dpMid = new DataPoint();
						if (DateUtil.edgeGetHours(d) == 0) {
							dpMid.setLabel(DateUtil
									.formatDate(
											d,
											DateTimeFormat
													.getFormat(DateUtil
															.getDayTooltipFormat())));
							dpMid.setShowLabel(true);
						}

						dpMid.setNullValue(true);
						dataSeries.addChartPoints(dpMid);
					}
				}

				prevDate = cursorDate;
				dataSeries.addChartPoints(dp);
				// Only real samples become value pairs. refreshDrillin counts the non-NaN pairs to
				// find a clicked point.
				if (bChartDate) {
					dataSeries.addValuePair(new ValuePair<Date, Double>(
							cursorDate, cursorValue));
				}
			} else { // last week
				// Other mode: cursors on other days are skipped completely, so they produce
				// neither a chart point nor a value pair.
				if (DateUtil.edgeGetDay(cursorDate) == 6
						|| cursorDate.getTime() == endDate.getTime()) {
					if (prevDate != null
							&& prevDate.getTime()
									+ DateUtil.getMillisecondsOfOneHour() < cursorDate
									.getTime()) {
						long prevTime = prevDate.getTime()
								+ DateUtil.getMillisecondsOfOneHour();
						long curTime = cursorDate.getTime();
						// Starts from the last week-start label used, so the label check below can
						// tell whether gap filling labelled a newer week.
						prevSundayMid = new Date(prevSunday.getTime());

						while (prevTime < curTime) {
							Date pDate = new Date(prevTime);
							// When the gap walk reaches day 0, it jumps ahead six days less one
							// hour, so only day-6 hours are visited for null slots.
							if (DateUtil.edgeGetDay(pDate) == 0) {
								prevTime += (DateUtil.getMillisecondsOfOneDay() * 6 - DateUtil
										.getMillisecondsOfOneHour());
								pDate = new Date(prevTime);
							}

							if (DateUtil.edgeGetDay(pDate) == 6) {
								DataPoint dpMid = new DataPoint();
																
								dpMid.setNullValue(true);
								// A gap slot at hour 0 is labelled with its week start, computed
								// six days back and moved to midnight, as for prevSunday below.
								if (DateUtil.edgeGetHours(pDate) == 0) {
									Date satDate = pDate;
									prevSundayMid = new Date(satDate.getTime() - DateUtil.getMillisecondsOfOneDay()*6);
									int prevSundayHour = DateUtil.edgeGetHours(prevSundayMid);
									if (prevSundayHour == 1){
										prevSundayMid = new Date(prevSundayMid.getTime()- DateUtil.getMillisecondsOfOneHour());
									}
									if (prevSundayHour == 23 ) {
										prevSundayMid = new Date(prevSundayMid.getTime()+ DateUtil.getMillisecondsOfOneHour());
									}
									
									dpMid.setLabel(DateUtil
											.formatDate(
													prevSundayMid,
													DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())));
									dpMid.setShowLabel(true);
								}
								dataSeries.addChartPoints(dpMid);
								prevTime += DateUtil.getMillisecondsOfOneHour();
							} else {
								prevTime += DateUtil.getMillisecondsOfOneHour();
							}
						}
					}

					// The end point has no day 6 of its own, so its own time is used as the start
					// of the range in its tooltip.
					if (cursorDate.getTime() == endDate.getTime()) {
						prevSunday = cursorDate;
					} else {
						Date satDate = new Date(cursorDate.getTime() - DateUtil.edgeGetHours(cursorDate)
									* DateUtil.getMillisecondsOfOneHour());
						prevSunday = new Date(satDate.getTime() - DateUtil.getMillisecondsOfOneDay()*6);
						int prevSundayHour = DateUtil.edgeGetHours(prevSunday);
						if (prevSundayHour == 1){
							prevSunday = new Date(prevSunday.getTime()-DateUtil.getMillisecondsOfOneHour());
						}
						if (prevSundayHour == 23 ) {
							prevSunday = new Date(prevSunday.getTime()+DateUtil.getMillisecondsOfOneHour());
						}
					}

					// The week label is placed on an hour-0 cursor only if gap filling has not
					// already labelled the same week start.
					if (prevSunday.getTime() != prevSundayMid.getTime()
							&& DateUtil.edgeGetHours(cursorDate) == 0) {
						dp.setLabel(DateUtil
								.formatDate(
										prevSunday,
										DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2())));
						dp.setShowLabel(true);
					}

					if (!cursorValue.isNaN()) {
						String toolTip = DateUtil.formatDate(prevSunday,
								DateTimeFormat.getFormat(DateUtil
										.getDateTooltipFormat()))
								+ "-"
								+ DateUtil
										.formatDate(
												cursorDate,
												DateTimeFormat
														.getFormat(DateUtil
																.getDateTooltipFormat()))
								+ "("
								+ DateUtil.toWeekDayString(DateUtil
										.edgeGetDay(cursorDate))
								+ ") "
								+ DateUtil.formatDate(
										cursorDate,
										DateTimeFormat.getFormat(DateUtil
												.getTimeTooltipFormat()))
								+ ", "
								+ utilAtttr.UsageFmt()
								+ formatValue2ToolTip(value)
								+ utilAtttr.UsageUnit();

						dp.setTooltip(toolTip);

						if (isSelected) {
							dp.setColor(ReportAndChartColor.UtilizationSelectedNode
									.getColor());
							dp.setCanBeClicked(false);
						} else {
							dp.setColor(ReportAndChartColor.CPUUtilizateionAllNode
									.getColor());
						}

						dp.setToNormalHide();
					}

					prevDate = cursorDate;

					dataSeries.addChartPoints(dp);
					if (bChartDate) {
						dataSeries.addValuePair(new ValuePair<Date, Double>(
								cursorDate, cursorValue));
					}
				}
			}
		}

		// A series with a single point gets all its markers shown, so the lone value stays visible
		// even though no line can be drawn through it.
		if (dataSeries.getNumDataPoints() == 1) {
			for (DataPoint dp : dataSeries.getChartPoints()) {
				dp.setToNormalShow();
			}
		}
	}

	/**
	 * Builds the series list in a fixed order: the all-nodes series first (thick, left out of the
	 * legend), then one thin series for each selected-node overlay of the active mode.
	 * refreshDrillin relies on seriesIndex matching this order.
	 */
	private ChartSeries createChartSeries() {
		ChartSeries chartSeries = new ChartSeries();

		UtiliaztionReportSeries ads = null;
		if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
			ads = allDataPoint1;
		} else {
			ads = allDatePoint2;
		}

		// With no all-nodes series, only overlays are added, and with neither the returned
		// ChartSeries is empty.
		if (ads != null) {
			Series s = new Series();
			s.setName(ComponentDashboard.getUiconstants().allNodes());
			s.setIncludeInLegend(false);
			s.setColor(ReportAndChartColor.CPUUtilizateionAllNode.getColor());
			s.setDataPoints(ads.getChartPoints());
			s.setToThick();

			chartSeries.addSeries(s);
		}

		String selectedNodename = getSelectedNodeName();

		if (viewMode.getValue() == WeekViewMode.CurrentWeek) {
			if (selectedDataPoints1 != null) {
				for (UtiliaztionReportSeries cds : selectedDataPoints1) {
					Series s1 = new Series();
					s1.setName(selectedNodename);
					s1.setColor(ReportAndChartColor.UtilizationSelectedNode
							.getColor());
					s1.setDataPoints(cds.getChartPoints());
					s1.setToThin();
					chartSeries.addSeries(s1);
				}
			}
		} else {
			if (selectedataPoints2 != null) {
				for (UtiliaztionReportSeries cds : selectedataPoints2) {
					Series s1 = new Series();
					s1.setName(selectedNodename);
					s1.setColor(ReportAndChartColor.UtilizationSelectedNode
							.getColor());
					s1.setDataPoints(cds.getChartPoints());
					s1.setToThin();
					chartSeries.addSeries(s1);
				}
			}
		}

		return chartSeries;
	}

	private void setAxisDateRange(Date startTime, Date endTime) {
		ChartConfig config = this.getCurrentChart().getConfig();
		WeekViewMode viewMode = this.viewMode.getValue();

		switch (viewMode) {
		case CurrentWeek:
			// Current week shows 24 points per week unit plus 5, and the other mode shows a fixed
			// 101.
			config.setScollVisibleCount(24
					* AxisDateUtil.getWeekUnit() + 5);
			break;
		case Last4Week:
			config.setScollVisibleCount(101);
			break;
		default:
			config.setScollVisibleCount(24
					* AxisDateUtil.getWeekUnit() + 5);
			break;
		}
	}

	/**
	 * The "0" pattern prints no decimals, so 12.4 is shown as "12" in tooltips.
	 */
	public static String formatValue2ToolTip(double value) {
		NumberFormat fmt = NumberFormat.getFormat("0");
		return fmt.format(value);
	}
	
	

	/**
	 * Sends both outcomes into onLoadUtilizationDataEntryFinished, which removes the mask and
	 * either reports the error or starts the second load.
	 */
	protected class UtilizationChartEntryAsyncCallback<T extends UtilizationDataEntry>
			extends ReportChartAsyncCallback<T> {
		public UtilizationChartEntryAsyncCallback(DashboardReport<?> report) {
			super(report);
		}

		@Override
		public void onFailure(Throwable caught) {
			super.onFailure(caught);
			onLoadUtilizationDataEntryFinished(null, caught);
		}

		@Override
		public void onSuccess(T result) {
			super.onSuccess(result);
			onLoadUtilizationDataEntryFinished(result, null);
		}
	}

	/**
	 * Only success continues into loadUtilizationDataFinished. A failure gets only the parent
	 * handling and leaves the buffers as they were.
	 */
	protected class UtilizationChartAsyncCallback<T extends List<? extends UtilizationData>>
			extends ReportChartAsyncCallback<T> {
		public UtilizationChartAsyncCallback(DashboardReport<?> report) {
			super(report);
		}

		@Override
		public void onFailure(Throwable caught) {
			super.onFailure(caught);
		}

		@Override
		public void onSuccess(T result) {
			super.onSuccess(result);
			loadUtilizationDataFinished(result);
		}
	}

	/**
	 * On success, the selected node's samples become the overlay series. On failure, the existing
	 * overlay is kept.
	 */
	protected class UtilizationDetailChartAsyncCallback<T extends List<? extends UtilizationData>>
			extends ReportChartAsyncCallback<T> {
		public UtilizationDetailChartAsyncCallback(DashboardReport<?> report) {
			super(report);
		}

		@Override
		public void onFailure(Throwable caught) {
			super.onFailure(caught);
		}

		@Override
		public void onSuccess(T result) {
			super.onSuccess(result);
			utilizationDetailDataLoadFinished(result);
		}
	}
	

	/**
	 * Texts used by this class: UsageFmt prefixes point tooltips, AveUsageFmt prefixes drill-in
	 * titles, Usage heads the export value column, and UsageUnit follows every value.
	 */
	interface IUtiliationAttribution{
		String UsageFmt();

		String AveUsageFmt();

		String Usage();

		String UsageUnit();
	}
}
