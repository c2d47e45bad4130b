/*
 * Base class for job-status dashboard reports that draw a pie or stacked-bar chart of node counts
 * per status and offer a drill-in panel. A chart click runs refreshDrillin, which records the
 * clicked series and point, maps them to a status and day, and reloads the node grid through the
 * subclass's proxy. A node-row click stores selectedNodeInfo and pages the log grid, whose proxy
 * asks the dashboard service for that node's job logs, filtered by severity. For export,
 * generateReportData gathers the chart, a table of its counts, the node grid rows and the visible
 * log rows into one ReportItem, using the selection state saved by the drill-in steps.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardService;
import com.ca.arcserve.edge.app.report.ui.client.DashboardServiceAsync;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.ReportLogGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.IHasGrid;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.NodeStatusType;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.StatusReportDatautil.SummaryData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseJobStatusNodeModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseNodeStatusDatail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.JSStatusExtention;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobsLogRecord;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportNodeLogParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadConfigBean;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer.BorderLayoutData;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer.VerticalLayoutData;
import com.sencha.gxt.widget.core.client.event.RowClickEvent;
import com.sencha.gxt.widget.core.client.event.RowClickEvent.RowClickHandler;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the node grid mediator, its RPC proxy and the chart data, and fill
 * summaryDataList and barChartDataList in the status order used throughout: failed, cancelled,
 * incomplete, not attempted, successful.
 */
public abstract class BaseStatusReport<M extends BaseJobStatusNodeModel, P extends ReportParameter> extends DashboardReport<P>
        implements IHasGrid<M, P> {
    /**
     * Floor for the drill-in height in pixels, used when half the report height would be smaller.
     */
    private static int drillInMinSize = 290; //Drill in min size: log-list + node-list
    protected BaseNodeStatusDatail[] barChartDataList; //The data list of bar chart
    protected List<String> typeList = new ArrayList<String>(); //The StatusList of bar chart
    /**
     * Saved by createDrillinTitle, then read by generateReportData to find the SummaryData for the
     * exported node table's description.
     */
    private int selectedDataPointIndex = 0; // The index of selected Data point of bar chart
    private int selectedSeriesIndex = 0; // The index of selected Series of bar chart
    /**
     * -1 means no single day is selected, as in the pie view; for the bar view it is the clicked
     * point plus skipdays, so point 2 with 7 skipped days gives 9.
     */
    protected int selectedDayIndex = -1; //The dayIndex of selected day in currentView.
    protected int skipdays = 0; //the days which skipped before currentView for chart view.
    /**
     * In the bar view the outer index is the status series and the inner index is the day; in the
     * pie view only list 0 is read, holding the five status slices in order.
     */
    protected List<List<SummaryData>> summaryDataList = new ArrayList<List<SummaryData>>(); //the summary information(pie chart or bar chart) of current visable area.
    protected FilterItem<Severity> severityFilter;
    /**
     * Set only by onNodeSelectionChanged; while it is null the log proxy issues no request.
     */
    protected M selectedNodeInfo = null;
    protected ReportGridMediator<M, P> nodeGridMediator;
    protected RpcProxy<PagingLoadConfig, PagingLoadResult<M>> gridProxy;
    /**
     * True only while getAllReportData is loading rows for export. It makes the grid proxy leave
     * the grid store and the node selection alone.
     */
    protected boolean isForPDF = false;
    /**
     * GWT.create builds the asynchronous RPC stub for DashboardService, used here for log queries.
     */
    protected DashboardServiceAsync service = GWT.create(DashboardService.class);
    /**
     * Holds JS_FINISHED until a chart click maps a series or slice to another status.
     */
    protected JSStatusExtention selectedStatus = JSStatusExtention.JS_FINISHED;
    private VerticalLayoutContainer logPanel;
    /**
     * Mediator for the log grid; its paging bar is enabled only while a node is selected.
     */
    ReportGridMediator<ReportJobsLogRecord, ReportNodeLogParameter> logGridMediator =
            new ReportGridMediator<ReportJobsLogRecord, ReportNodeLogParameter>(new ReportLogGridConfigure());
    RpcProxy<PagingLoadConfig, PagingLoadResult<ReportJobsLogRecord>> logProxy;

    public BaseStatusReport(ReportModel model) {
        super(model);
    }

    /**
     * Builds the pie drill-in title from the slice label, its count and its share of the total; a
     * value of 3 out of 12 is formatted as 25 percent with the localized number pattern.
     */
    protected String getPieChartDrillInTitleString(SummaryData selectdata, int total) {
        return ComponentDashboard.getUiMessages().nodeStatusPieChartDetailTitle(selectdata.getLabel(), String.valueOf(selectdata.getValue()),
                NumberFormat.getFormat(ComponentDashboard.getUiconstants().numberFormat()).format(selectdata.getValue() * 100.0 / total));
    }

    @Override
    protected void initDrillinPanel(DrillinPanel drillin) {
        // The drill-in must exist, because the layout below is attached to it; a null panel raises
        // a NullPointerException.
        if (drillin != null) {
            logPanel = new VerticalLayoutContainer();
            severityFilter = creatNewFilter(FilterType.Severity);
            logPanel.add(severityFilter, new VerticalLayoutData(-1, -1));
            // The severity filter keeps its natural height and the log grid takes the rest of the
            // vertical space.
            logPanel.add(createLogListGrid(), new VerticalLayoutData(1, 1));
            //When the severity changes, reload the log list from the first page.
            severityFilter.addValueChangeHandler(new ValueChangeHandler<Severity>() {

                @Override
                public void onValueChange(ValueChangeEvent<Severity> event) {
                    // The paging bar is enabled only while a node is selected, so a severity
                    // change with no node selected triggers no query.
                    if (logGridMediator.getPagigBar().isEnabled()) {
                        logGridMediator.firstPage();
                    }
                }
            });
            BorderLayoutContainer c = new BorderLayoutContainer();
            BorderLayoutData cData = new BorderLayoutData();
            // The node list in the center keeps at least 200 pixels when the split bar is dragged.
            cData.setMinSize(200);
            c.setCenterWidget(createNodeListGrid(), cData);
            c.ensureDebugId("88886762-9540-4333-a2f3-263fadd167d2");
            // The log panel sits in the south region, 200 pixels tall to start, with a draggable
            // split and no collapse button.
            BorderLayoutData sData = new BorderLayoutData(200);
            sData.setSplit(true);
            sData.setCollapsible(false);
            c.setSouthWidget(logPanel, sData);
            drillin.setWidget(c);
        } else {
            throw new NullPointerException("Drill in view is null");
        }
    }

    @Override
    protected void refreshDrillin(int seriesIndex, int datapointIndex) {
        // The title is built first because createDrillinTitle also records the selected indexes,
        // status and day before the node grid reloads from page one.
        setDrillinTitle(createDrillinTitle(seriesIndex, datapointIndex));
        setAlreadyRefreshDrill(true);
        //Refresh grid.
        nodeGridMediator.firstPage();
    }

    @Override
    protected void setupDrillInPanel() {
        //Size the drill-in panel from the report height, with a minimum size.
        int drillInSize = reportContainer.getOffsetHeight() / 2 > drillInMinSize ? reportContainer.getOffsetHeight() / 2 : drillInMinSize;
        repotrtUIUtils.setupDrillInPanel(drillInSize);
        ((BorderLayoutData) logPanel.getLayoutData()).setSize(drillInSize / 2 > 200 ? 200 : drillInSize / 2);//Resize the log panel
    }

    private VerticalLayoutContainer createNodeListGrid() {
        // The mediator must exist before the proxy and panel are made, since the row-click handler
        // below reads its grid.
        nodeGridMediator = createGridMediator();
        gridProxy = createGridProxy();
        VerticalLayoutContainer gridPanel = nodeGridMediator.generateGridPanel(gridProxy);
        gridPanel.ensureDebugId("99996762-9540-4333-a2f3-263fadd167d2");
        nodeGridMediator.getGridReference().addRowClickHandler(new RowClickHandler() {
            @Override
            public void onRowClick(RowClickEvent event) {
                // The clicked row's model is read from the grid store by row index and becomes the
                // node whose logs are shown.
                M i = nodeGridMediator.getGridReference().getStore().get(event.getRowIndex());
                onNodeSelectionChanged(i);
            }
        });
        return gridPanel;
    }

    protected VerticalLayoutContainer createLogListGrid() {
        //Create rpc proxy.
        logProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<ReportJobsLogRecord>>() {

            @Override
            public void load(PagingLoadConfig loadConfig, final AsyncCallback<PagingLoadResult<ReportJobsLogRecord>> callback) {
                // Without a selected node no service call is made and the mask is removed, so the
                // log grid stays as it is.
                if (selectedNodeInfo != null) {
                    logGridMediator.getGridReference().mask(ComponentDashboard.getUiconstants().loading());
                    // getLogParameter turns the selected node and the current severity into the
                    // query, and the mediator turns loadConfig into its paging config.
                    service.queryReportJobLogs(getLogParameter(), logGridMediator.getPagingConfig(loadConfig),
                            new BaseAsyncCallback<PagingLoadResult<ReportJobsLogRecord>>() {

                                @Override
                                public void onFailure(Throwable caught) {
                                    // The mask is removed before the failure is passed on, so the
                                    // grid does not stay masked.
                                    logGridMediator.getGridReference().unmask();
                                    callback.onFailure(caught);
                                }

                                @Override
                                public void onSuccess(PagingLoadResult<ReportJobsLogRecord> result) {
                                    //Set node infor
                                    List<ReportJobsLogRecord> logs = result.getData();
                                    logGridMediator.getGridReference().unmask();
                                    // Each returned log is stamped with the selected node's branch
                                    // name as server host and node name as agent host before the
                                    // grid shows it.
                                    for (ReportJobsLogRecord log : logs) {
                                        log.setServerHost(selectedNodeInfo.getBranchName());
                                        log.setAgentHost(selectedNodeInfo.getNodeName());
                                    }
                                    callback.onSuccess(result);
                                }
                            });
                } else {
                    logGridMediator.getGridReference().unmask();
                }
            }

        };
        return logGridMediator.generateGridPanel(logProxy);
    }

    protected void onNodeSelectionChanged(M selectedItem) {
        // The old node's logs are cleared first, so they never appear beside a new selection or
        // with none.
        logGridMediator.getGridReference().getStore().clear();
        if (selectedItem != null) {
            selectedNodeInfo = selectedItem;
            // Enabling the paging bar also lets later severity changes reload the list; firstPage
            // then loads page one for the new node.
            logGridMediator.getPagigBar().enable();
            logGridMediator.firstPage();
        } else {
            selectedNodeInfo = null;
            // Disabling the paging bar stops severity changes from reloading logs while nothing is
            // selected.
            logGridMediator.getPagigBar().disable();
        }
    }

    /**
     * Exports the log grid's current contents, with a subtitle naming the node and branch and the
     * chosen severity as a filter; with no selected node it adds nothing.
     */
    public void fillNodeLogTableData(String nodeName, String branchName, ReportItem tableWrapper) {
        if (selectedNodeInfo != null) {
            ReportTableData tableData = ReportExporter.convertUITableToReportTableData(logGridMediator);
            tableData.setTableDescription(ComponentDashboard.getUiMessages().logListSubTitle(nodeName, branchName));
            tableData.addTablefilter(ComponentDashboard.getUiconstants().severityFilter(), severityFilter.getDisplayName());
            tableWrapper.addContent(tableData);
        }
    }

    /**
     * Needs a non-null selectedNodeInfo; the log proxy checks this before calling.
     */
    protected ReportNodeLogParameter getLogParameter() {
        ReportNodeLogParameter logParameter = new ReportNodeLogParameter();
        logParameter.setJobID(selectedNodeInfo.getJobID());
        logParameter.setJobType(selectedNodeInfo.getJobType());
        logParameter.setNodeId(selectedNodeInfo.getNodeId());
        logParameter.setNodeName(selectedNodeInfo.getNodeName());
        logParameter.setBranchId(selectedNodeInfo.getBranchId());
        logParameter.setSeverity(severityFilter.getValue());
        return logParameter;
    }

    protected void configPieChart() {
        ChartConfig config = getCurrentChart().getConfig();
        // Pie counts are whole nodes, so the axis is set to integer values.
        config.setIntegerYAxisValue(true);
    }

    /**
     * Applies only to stacked bars. A maximum above 1 lets the chart pick its own range and
     * divisions; a maximum of 0 or 1 fixes an integer axis from 0 to 5, so a chart of tiny counts
     * still has a visible scale.
     */
    protected void configBarChart(int maxCount) {
        if (getCurrentChart().getChartType() == ChartType.StackedBar) {
            ChartConfig config = getCurrentChart().getConfig();
            if (maxCount > 1) {
                config.setIntegerYAxisValue(false);
                config.setAdjustDiv(true);
                config.setYAxisMinValue(null);
                config.setYAxisMaxValue(null);
            } else {
                config.setIntegerYAxisValue(true);
                config.setAdjustDiv(false);
                config.setYAxisMinValue(Double.valueOf(0));
                config.setYAxisMaxValue(Double.valueOf(5));
            }
        }
    }

    /**
     * The slice label comes from the status ordinal, and the tooltip adds the count, giving the
     * failed label, a colon, a space and 3 for a count of 3. The SummaryData appended here is
     * later read by position, so callers must add slices in ordinal order.
     */
    protected DataPoint createPieChartDataPoint(NodeStatusType dataType, int value, List<SummaryData> dataList, String color) {
        DataPoint dp = new DataPoint();
        String label = "";
        String dataTypeString = getNodeStatusTypeStringByIndex(dataType.ordinal());

        label = dataTypeString + ComponentDashboard.getUiconstants().colon() + " " + Integer.toString(value);
        dp.setLabel(dataTypeString);
        dp.setTooltip(label);
        dp.setValue(value);
        dp.setColor(color);
        dataList.add(new SummaryData(dataTypeString, value));
        return dp;
    }

    /**
     * Index 0 to 4 maps to failed, cancelled, incomplete, not attempted and successful; any other
     * index yields the successful label.
     */
    private String getNodeStatusTypeStringByIndex(int index) {
        String statusString = "";
        switch (index) {
            case 0:
                statusString = ComponentDashboard.getUiconstants().failed();
                break;
            case 1:
                statusString = ComponentDashboard.getUiconstants().cancelled();
                break;
            case 2:
                statusString = ComponentDashboard.getUiconstants().incomplete();
                break;
            case 3:
                statusString = ComponentDashboard.getUiconstants().notAttempted();
                break;
            case 4:
                statusString = ComponentDashboard.getUiconstants().successful();
                break;
            default:
                statusString = ComponentDashboard.getUiconstants().successful();
        }

        return statusString;
    }

    /**
     * Like the pie version but with no tooltip or color; the appended SummaryData keeps the same
     * position as the point.
     */
    protected DataPoint createDataPoint(String label, int value, List<SummaryData> dataList) {
        DataPoint dp = new DataPoint();
        dp.setLabel(label);
        dp.setValue(value);
        dataList.add(new SummaryData(label, value));
        return dp;
    }

    /**
     * Stores the clicked indexes and builds the title. In the bar view the day total is the sum of
     * the five series at that point: counts 2, 0, 1, 0 and 7 give the text 10.0, since
     * Double.toString is used. In the pie view the total is the sum of the five slices in list 0.
     */
    protected String createDrillinTitle(int seriesIndex, int datapointIndex) {
        String title = "";
        selectedSeriesIndex = seriesIndex;
        selectedDataPointIndex = datapointIndex;
        SummaryData svd = summaryDataList.get(seriesIndex).get(datapointIndex);
        if (getCurrentChart() != null && getCurrentChart().getChartType() == ChartType.StackedBar) {
            String type = typeList.get(seriesIndex);
            Double total = Double.valueOf(0.0);
            // Assumes exactly five series in summaryDataList, one per status.
            for (int i = 0; i < 5; i++) {
                total = total + summaryDataList.get(i).get(datapointIndex).getValue();
            }
            title = ComponentDashboard.getUiMessages().nodeStatusBarChartDetailTitle(svd.getLabel(), Double.toString(total.doubleValue()), type,
                    Double.toString(svd.getValue()));
            // In the bar view the series picks the status; in the pie view, below, the slice index
            // does.
            selectedStatus = getNodeStatusByIndex(seriesIndex);
            // Converts the point's index within the shown days into an index counted from the
            // first day, skipped ones included.
            selectedDayIndex = datapointIndex + skipdays;
        } else {
            int total = 0;
            for (int i = 0; i < 5; i++) {
                total += summaryDataList.get(0).get(i).getValue();
            }
            title = getPieChartDrillInTitleString(svd, total);
            selectedStatus = getNodeStatusByIndex(datapointIndex);
            selectedDayIndex = -1;
        }
        return title;
    }

    /**
     * Uses the same index order as getNodeStatusByIndex's label twin,
     * getNodeStatusTypeStringByIndex, so a series or slice maps to the status its label names;
     * other indexes give JS_FINISHED.
     */
    private JSStatusExtention getNodeStatusByIndex(int index) {
        JSStatusExtention status = JSStatusExtention.JS_FINISHED;
        switch (index) {
            case 0:
                status = JSStatusExtention.JS_FAILED;
                break;
            case 1:
                status = JSStatusExtention.JS_CANCELLED;
                break;
            case 2:
                status = JSStatusExtention.JS_INCOMPLETE;
                break;
            case 3:
                status = JSStatusExtention.JS_NOT_ATTEMPT;
                break;
            case 4:
                status = JSStatusExtention.JS_FINISHED;
                break;
            default:
                status = JSStatusExtention.JS_FINISHED;
        }

        return status;
    }

    @Override
    public ReportData getReportData() {
        // Uses only the node rows the grid already holds, or null before the node grid exists.
        return generateReportData(nodeGridMediator == null ? null : nodeGridMediator.getGridModels());
    }

    @Override
    public void getAllReportData(final AsyncCallback<ReportData> callback) {
        // With the drill-in hidden there are no node rows to fetch, so the report is built from
        // the chart alone.
        if (getDrillinPanel() != null && getDrillinPanel().isVisible()) {
            // Starts at row 0 and asks for up to 10000 node rows in one page.
            final PagingLoadConfigBean bean = new PagingLoadConfigBean(0, 10000);// The report just supports 10000 records.
            // The flag tells the grid proxy that this load is for export; it is cleared on failure
            // and on success before the caller's callback runs.
            isForPDF = true;
            gridProxy.load(bean, new AsyncCallback<PagingLoadResult<M>>() {

                @Override
                public void onFailure(Throwable caught) {
                    isForPDF = false;
                    callback.onFailure(caught);
                }

                @Override
                public void onSuccess(PagingLoadResult<M> result) {
                    isForPDF = false;
                    ReportData reportdata = generateReportData(result.getData());
                    callback.onSuccess(reportdata);
                }
            });
        } else {
            ReportData reportdata = generateReportData(null);
            callback.onSuccess(reportdata);
        }
    }

    /**
     * Builds one ReportItem with description, base filters, title, chart image data and chart
     * table, then the node and log tables when the drill-in is shown.
     */
    protected ReportData generateReportData(List<M> models) {
        ReportData reportdata = ReportExporter.getExportReportData();
        ReportItem statusReport = new ReportItem();
        statusReport.setDescription(getReportModel().getDescription());
        fillBaseReportFilterData(statusReport);
        FilterItem<ChartType> filter = findFilter(FilterType.ChartType);
        // The chart-type filter decides the title: the bar view appends the daily-view label to
        // the report title.
        ChartType currentChartType = filter.getValue();
        //title
        if (currentChartType == ChartType.Pie) {
            statusReport.setTitle(getReportModel().getTitle());
        } else {
            statusReport.setTitle(getReportModel().getTitle() + " " + ComponentDashboard.getUiconstants().dailyView());
        }
        //chart
        ReportChartData chartData = ReportExporter.getExportChartData(getCurrentChart());
        chartData.setChartTableData(getChartTableData());
        statusReport.addContent(chartData);

        //drill in panel
        if (getDrillinPanel() != null && getDrillinPanel().isVisible()) {
            // Node rows are laid out with the live grid's column model, and the grid's paging
            // message is copied in.
            ColumnModel<M> colModel = nodeGridMediator.getGridReference().getColumnModel();
            ReportTableData tableData = ReportExporter.fillTableData(models, colModel, -1);
            tableData.setTablePaging(nodeGridMediator.getPagingMsg());
            // The saved indexes choose the subtitle: the pie view uses the slice label, while the
            // bar view joins the day label with the status name of the selected series.
            SummaryData sd = summaryDataList.get(selectedSeriesIndex).get(selectedDataPointIndex);
            if (currentChartType == ChartType.Pie) {
                tableData.setTableDescription(ComponentDashboard.getUiMessages().nodeListSubTitle(sd.getLabel()));
            } else {
                tableData.setTableDescription(ComponentDashboard.getUiMessages().nodeListSubTitle(
                        sd.getLabel() + " " + getNodeStatusTypeStringByIndex(selectedSeriesIndex)));
            }
            statusReport.addContent(tableData);
            // The log table is added only when a node row has been picked.
            if (selectedNodeInfo != null) {
                fillNodeLogTableData(selectedNodeInfo.getNodeName(), selectedNodeInfo.getBranchName(), statusReport);
            }
        }

        reportdata.addOneReport(statusReport);
        return reportdata;
    }

    /**
     * The pie view gives a status and count table from summaryDataList list 0; the bar view gives
     * one row per entry in barChartDataList, with the date and the five status counts in the same
     * column order as the series.
     */
    private ReportTableData getChartTableData() {
        ReportTableData chartTableData = new ReportTableData();
        FilterItem<ChartType> filter = findFilter(FilterType.ChartType);
        ChartType currentChartType = filter.getValue();
        if (currentChartType == ChartType.Pie) {
            String[] cols = new String[2];
            cols[0] = ComponentDashboard.getUiconstants().status();
            cols[1] = ComponentDashboard.getUiconstants().count();
            chartTableData.addColumnName(cols);
            // With no summary data the pie table has headers only.
            if (summaryDataList.size() != 0) {
                for (int i = 0; i < 5; i++) {
                    SummaryData item = summaryDataList.get(0).get(i);
                    cols[0] = item.getLabel();
                    cols[1] = Double.toString(item.getValue());
                    chartTableData.addRow(cols);
                }
            }
        } else {
            String[] cols = new String[6];
            cols[0] = ComponentDashboard.getUiconstants().date();
            cols[1] = ComponentDashboard.getUiconstants().failed();
            cols[2] = ComponentDashboard.getUiconstants().cancelled();
            cols[3] = ComponentDashboard.getUiconstants().incomplete();
            cols[4] = ComponentDashboard.getUiconstants().notAttempted();
            cols[5] = ComponentDashboard.getUiconstants().successful();
            chartTableData.addColumnName(cols);

            // barChartDataList must be set before a bar-view export, because it is iterated
            // directly.
            for (BaseNodeStatusDatail detail : barChartDataList) {
                cols[0] = DateUtil.formatDateForTooltip(detail.getDate());
                cols[1] = Integer.toString(detail.getFailed());
                cols[2] = Integer.toString(detail.getCancelled());
                cols[3] = Integer.toString(detail.getIncomplete());
                cols[4] = Integer.toString(detail.getNotAttempted());
                cols[5] = Integer.toString(detail.getComplete());
                chartTableData.addRow(cols);
            }
        }

        return chartTableData;
    }

}
