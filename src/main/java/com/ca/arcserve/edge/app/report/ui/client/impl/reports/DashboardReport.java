/*
 * Builds a dashboard report portlet from a ReportModel: a collapsible toolbar of filters and
 * actions on top, then an optional top widget, an optional left chart panel, a center chart area
 * and a lazily created drill-in panel in the south region. Filter items made from the model's
 * filter list are kept in a map keyed by filter type; subclasses read them through
 * fillFilterValues and write them through setBaseFilterValueFromParameter. Filter changes bubble
 * into onFilterValueChanged, which switches charts, or else trigger refresh. Refreshes and chart
 * switches wait until every displayed filter is ready, polling with a repeating timer, and refresh
 * returns early while that timer exists. Charts are created once per chart type and cached, with
 * only the current one attached to the chart panel.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper.ChartClickEvent;
import com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper.ChartClickHandler;
import com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper.UIChart;
import com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper.UIChartFactory;
import com.ca.arcserve.edge.app.base.ui.client.controls.PortletForReport;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartModel;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.action.ActionFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.BaseFilterBubbleHandler;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DashboardToolbarWrapper;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.ReportEventManager;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem.FilterSelfBubbleHandler;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.GlobalBranchFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.ReportItemStaticDataUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.UIReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobStatus;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.BaseReportFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.FusionChartModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.Style.LayoutRegion;
import com.sencha.gxt.core.client.dom.ScrollSupport.ScrollMode;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer.BorderLayoutData;
import com.sencha.gxt.widget.core.client.container.MarginData;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer.VerticalLayoutData;
import com.sencha.gxt.widget.core.client.event.SelectEvent;
import com.sencha.gxt.widget.core.client.event.SelectEvent.SelectHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DashboardReport<P extends ReportParameter> extends PortletForReport implements HasReport
{
    /**
     * Height in pixels that adjustReportHeight raises the outer wrapper to when the drill-in panel
     * is visible and the wrapper is shorter.
     */
    private static int minHeightWithDrilIn = 550;

    /**
     * Period in milliseconds of the repeating timer that polls isAllFilterReady.
     */
    private static int TIMER_INTERVAL = 500;

    private ReportModel model = null;

    private DashboardToolbarWrapper toolBarWrapper = null;

    protected VerticalLayoutContainer chartPanel = null;

    /**
     * Charts built so far, created on first use; setDisplayChart reuses a chart whose type
     * matches, so it holds at most one chart per ChartType.
     */
    private ArrayList<UIChart> cachedChart = null;

    /**
     * Chart currently attached to chartPanel; null before the first chart is shown and after
     * ChartType.None removes it.
     */
    private UIChart curChart = null;

    protected DrillinPanel drillin = null;

    protected SimpleContainer leftChartPanel = null;

    protected BorderLayoutContainer reportContainer = null;

    /**
     * Every filter registered by creatNewFilter or creatNewFilterWithConfig, keyed by its type; a
     * second filter of the same type replaces the first.
     */
    private Map<FilterType<?>, FilterItem<?>> filterMaps = new HashMap<FilterType<?>, FilterItem<?>>();

    /**
     * Non-null only while a refresh is waiting for filters to become ready; refresh and the
     * toolbar's filter handler treat it as a pending refresh and do nothing.
     */
    protected Timer timer;

    protected ReportInnerUIUtils repotrtUIUtils;

    /**
     * Read by showDrillin: when true and the drill-in panel already exists, showDrillin neither
     * re-shows nor refreshes it.
     */
    private boolean bAlreadyRefreshDrill = false;

    public void setAlreadyRefreshDrill(boolean b)
    {
        this.bAlreadyRefreshDrill = b;
    }

    public boolean getAlreadyRefreshDrill()
    {
        return this.bAlreadyRefreshDrill;
    }

    /**
     * The model must be non-null (checked only with assertions enabled) because init and most
     * methods dereference it.
     */
    public DashboardReport(ReportModel model)
    {
        super(500);
        assert (model != null) : "model is null.";
        this.model = model;
    }

    public ReportModel getReportModel()
    {
        return this.model;
    }

    /**
     * Must run once before refresh, which uses the toolbar created here. The toolbar is built
     * first so filters exist, then the report body (which already attaches the first chart), and
     * the global-filter sync event is fired last, when every filter is registered.
     */
    void init()
    {
        repotrtUIUtils = new ReportInnerUIUtils(this);

        setHeadingHtml(this.model.getTitle());
        reportWrapper = ReportInnerUIUtils.getCollapsableBorderLayoutContainer();

        toolBarWrapper = createToolbar();
        // Toolbar occupies a 102 px north region that can collapse but not float over the content.
        BorderLayoutData layoutData = new BorderLayoutData(102);

        layoutData.setCollapsible(true);
        layoutData.setFloatable(false);

        reportWrapper.setNorthWidget(toolBarWrapper, layoutData);

        reportContainer = new BorderLayoutContainer();
        fillReportContent(reportContainer);
        reportWrapper.setCenterWidget(reportContainer);

        // Each attach collapses the toolbar region again, so the report appears with its filters
        // hidden.
        reportWrapper.addAttachHandler(new AttachEvent.Handler()
        {

            @Override
            public void onAttachOrDetach(AttachEvent event)
            {
                if (event.isAttached())
                    reportWrapper.collapse(LayoutRegion.NORTH);
            }
        });

        // Lets the report scroll vertically when adjustReportHeight makes the wrapper taller than
        // its parent.
        VerticalLayoutContainer scrollWrapper = new VerticalLayoutContainer();
        scrollWrapper.add(reportWrapper, new VerticalLayoutData(1, 1));
        scrollWrapper.getScrollSupport().setScrollMode(ScrollMode.AUTOY);
        add(scrollWrapper);

        ReportEventManager.getInstance().fireSyncFromGlobalFilterEvent(this, null);
    }

    /**
     * Does nothing when this report created no filter of that type.
     */
    public <T> void updateFilterValue(FilterType<T> type, T val)
    {
        FilterItem<T> filter = findFilter(type);
        if (filter != null)
            filter.setValue(val);
    }

    /**
     * Outer container with the toolbar north and reportContainer in the center; adjustReportHeight
     * resizes it.
     */
    private BorderLayoutContainer reportWrapper;

    /**
     * Handler stored by setFilterBubbleHandler; createToolbar sets it to the toolbar's handler.
     */
    private BaseFilterBubbleHandler bubbleHandlerFirst;

    /**
     * Chains the report's filter handler into a self-bubble handler and then into the toolbar, and
     * makes the toolbar's handler this report's handler.
     */
    private DashboardToolbarWrapper createToolbar()
    {
        // A change handled by onFilterValueChanged (a chart switch) or arriving while a timer is
        // pending triggers no refresh here; any other change refreshes the report.
        BaseFilterBubbleHandler filterHandlerForReport = new BaseFilterBubbleHandler(null, this)
        {
            @Override
            public void processFilterChange(FilterItem<?> item, Object value)
            {
                if (!onFilterValueChanged(item, value) && timer == null)
                    refresh();
            }
        };
        FilterSelfBubbleHandler filterSelfHandler = new FilterItem.FilterSelfBubbleHandler(filterHandlerForReport, this);
        DashboardToolbarWrapper bar = new DashboardToolbarWrapper(filterSelfHandler, this);
        this.setFilterBubbleHandler(bar.getFilterBubbleHandler());

        bar.ensureDebugId("e4dc7703-c21d-49bf-8fa1-a222c76f2344");

        List<FilterType<?>> filterTypes = model.getFilters();

        Map<FilterType<?>, BaseReportFilterConfig> filterConfigMaps = model.getFilterConfigMap();

        // All filters are created first, which registers each one in filterMaps, and only then
        // connected and added, so every filter is registered before any connectToOtherFilters
        // call.
        if (filterTypes != null && !filterTypes.isEmpty())
        {

            List<FilterItem<?>> filters = new ArrayList<FilterItem<?>>();

            for (FilterType<?> type : filterTypes)
            {
                FilterItem<?> filter = null;
                // A config from the model's map takes precedence; a type without an entry, or a
                // missing or empty map, uses the default factory.
                if (filterConfigMaps != null && !filterConfigMaps.isEmpty())
                {
                    BaseReportFilterConfig filterConfig = filterConfigMaps.get(type);
                    if (filterConfig != null)
                        filter = creatNewFilterWithConfig(type, filterConfig);
                    else
                        filter = creatNewFilter(type);
                }
                else
                {
                    filter = creatNewFilter(type);
                }
                filters.add(filter);
            }
            for (FilterItem<?> filter : filters)
            {
                filter.connectToOtherFilters();
                bar.addFilterItem(filter);
            }
        }
        // Alert reports get a warning tooltip icon; DataDistributionOnMedia reports get a resync
        // action after the print, email, download and refresh actions that every report gets.
        if (ReportType.Alert.getId() == model.getId())
        {
            bar.AddWarningTooltipIcon();
        }
        bar.addActionItem(ActionFactory.getInstance().createPrintAction(this));

        bar.addActionItem(ActionFactory.getInstance().createEmailAction(this));

        bar.addActionItem(ActionFactory.getInstance().createDownloadAction(this));

        bar.addActionItem(ActionFactory.getInstance().createRefreshAction(this));

        if (ReportType.DataDistributionOnMedia.getId() == model.getId())
            bar.addActionItem(ActionFactory.getInstance().createResyncActionItem(this));

        return bar;
    }

    /**
     * Default returns null; nothing in this class calls it.
     */
    protected SimpleContainer fillReportLeftPart(SimpleContainer leftContainers)
    {
        return null;
    }

    /**
     * Lays out the report body: an optional fixed 30 px north widget from getReportTopContent, an
     * optional 230 px west panel from fillLeftChartPanel, and chartPanel in the center. The south
     * region is shown and hidden by showDrillin and closeDrillinPanel.
     */
    protected void fillReportContent(BorderLayoutContainer container)
    {
        container.ensureDebugId("51ee69c5-f057-492d-aea3-34a200b6b820");

        Widget northWidget = getReportTopContent();
        if (northWidget != null)
        {
            VerticalLayoutContainer topContentWrapper = new VerticalLayoutContainer();
            topContentWrapper.add(northWidget, new VerticalLayoutData(-1, 1));

            BorderLayoutData layoutData = new BorderLayoutData(30);
            layoutData.setSplit(false);

            layoutData.setMargins(new Margins(4));

            container.setNorthWidget(topContentWrapper, layoutData);
        }

        // The subclass hook gets a fresh container and returns it or null; null leaves the west
        // region empty and registers no resize handler.
        this.leftChartPanel = fillLeftChartPanel(new SimpleContainer());

        if (this.leftChartPanel != null)
        {
            // Each resize of the left panel calls the subclass hook to redraw it.
            leftChartPanel.addResizeHandler(new ResizeHandler()
            {
                @Override
                public void onResize(ResizeEvent event)
                {
                    refreshLeftChartPanel(leftChartPanel);
                }
            });

            leftChartPanel.setBorders(true);

            BorderLayoutData westData = new BorderLayoutData(230);

            westData.setMargins(new Margins(4, 0, 6, 4));
            westData.setSplit(false);

            container.setWestWidget(leftChartPanel, westData);
        }

        this.chartPanel = new VerticalLayoutContainer();
        this.chartPanel.ensureDebugId("fd892a89-0664-49bc-ad22-5f56ffc24b50");
        this.chartPanel.setScrollMode(ScrollMode.AUTOY);

        MarginData margin = new MarginData(new Margins(4, 0, 4, 0));
        container.setCenterWidget(chartPanel, margin);

        // Attaches the first configured chart while building, so curChart is set before the first
        // refresh.
        FusionChartModel chart = loadCurrentChart(getReportId());
        setDisplayChart(chart);

    }

    /**
     * Looks the model up by ID through UIReportModelUtils rather than using the field, and takes
     * the first chart of its chart view. When the model, its chart view or its chart list is
     * missing or empty, an empty Pie model is returned, so the result is never null.
     */
    private FusionChartModel loadCurrentChart(int reportId)
    {
        FusionChartModel chartModel = null;
        ReportModel model = UIReportModelUtils.getInstance().getModelByID(reportId);
        if (model != null && model.getChartViewModel() != null)
        {
            List<FusionChartModel> chartModels = model.getChartViewModel().getCharts();
            if (chartModels != null && !chartModels.isEmpty())
            {
                chartModel = chartModels.get(0);
            }
        }
        if (chartModel == null)
        {
            chartModel = new FusionChartModel();
            chartModel.setChartType(ChartType.Pie);
        }

        return chartModel;
    }

    protected SimpleContainer fillLeftChartPanel(SimpleContainer leftChartPanel)
    {
        return null;
    }

    /**
     * Pie, StackedBar and Bar charts are redrawn before the drill-in opens. The first call creates
     * the panel, lets the subclass initialize it, lays it out, enlarges the report and loads data;
     * later calls re-show the south region and reload unless getAlreadyRefreshDrill is true.
     */
    protected void showDrillin(int seriesIndex, int dataPointIndex)
    {
        if (this.curChart != null
                && (this.curChart.getChartType() == ChartType.Pie || this.curChart.getChartType() == ChartType.StackedBar || this.curChart
                        .getChartType() == ChartType.Bar))
        {
            refreshChart();
        }

        if (drillin == null)
        {
            drillin = new DrillinPanel();
            drillin.ensureDebugId("f45cd2e9-76c0-4dfb-aa15-8956c3d99698");

            drillin.addCloseButtonHideHandler(new SelectHandler()
            {

                @Override
                public void onSelect(SelectEvent event)
                {

                    closeDrillinPanel();
                }
            });

            initDrillinPanel(drillin);

            setupDrillInPanel();

            // Runs after setupDrillInPanel so the south widget exists when adjustReportHeight
            // checks for it.
            adjustReportHeight(true);
            refreshDrillin(seriesIndex, dataPointIndex);
        }
        else
        {
            if (!getAlreadyRefreshDrill())
            {
                this.reportContainer.show(LayoutRegion.SOUTH);
                adjustReportHeight(true);
                refreshDrillin(seriesIndex, dataPointIndex);
            }

        }
    }

    /**
     * Showing only grows the wrapper to 550 px high when the south widget exists and is visible
     * and the wrapper is shorter; if the parent is also under 550 px the width shrinks by 15 px.
     * Example: an 800x400 wrapper in a 400 px parent becomes 785x550, in a 700 px parent 800x550.
     * Hiding resizes the wrapper to exactly its parent's size.
     */
    private void adjustReportHeight(boolean showDrillIn)
    {
        if (showDrillIn)
        {
            int wrapperHeight = this.reportWrapper.getOffsetHeight();
            int wrapperWidth = this.reportWrapper.getOffsetWidth();

            if (this.reportContainer != null && this.reportContainer.getSouthWidget() != null && wrapperHeight < minHeightWithDrilIn
                    && this.reportContainer.getSouthWidget().isVisible())
            {
                if (this.reportWrapper.getParent().getOffsetHeight() < minHeightWithDrilIn)
                    this.reportWrapper.setPixelSize(wrapperWidth - 15, minHeightWithDrilIn);
                else
                    this.reportWrapper.setPixelSize(wrapperWidth, minHeightWithDrilIn);
            }

        }
        else
        {
            int wrapperFatherHeight = this.reportWrapper.getParent().getOffsetHeight();
            int wrapperFatherWidth = this.reportWrapper.getParent().getOffsetWidth();
            this.reportWrapper.setPixelSize(wrapperFatherWidth, wrapperFatherHeight);
        }
    }

    protected void setupDrillInPanel()
    {
        this.repotrtUIUtils.setupDrillInPanel();
    }

    /**
     * Default action for a data-point click; subclasses may override it.
     */
    protected void onChartClicked(int seriesIndex, int dataPointIndex)
    {
        showDrillin(seriesIndex, dataPointIndex);
    }

    /**
     * Empty default; called on every resize of the left panel.
     */
    protected void refreshLeftChartPanel(SimpleContainer leftChartPanel)
    {

    }

    /**
     * Returns true only for a ChartType other than None, telling the caller the change was handled
     * and no refresh is needed. A change to any filter other than Severity closes the drill-in
     * first.
     */
    protected boolean onFilterValueChanged(FilterItem<?> filter, Object value)
    {
        boolean handled = false;
        if (filter.getType() != FilterType.Severity)
            closeDrillinPanel();

        // None detaches the current chart and removes chartPanel from the center region, then
        // returns false so the caller refreshes; with no current chart nothing is removed.
        if (value == ChartType.None)
        {

            if (curChart != null)
            {

                curChart.setVisible(false);
                chartPanel.remove(curChart);
                curChart = null;

                this.reportContainer.remove(chartPanel);
                this.forceLayout();

                switchDrillinPanel(ChartType.None);
            }

            return false;
        }

        if (value instanceof ChartType)
        {

            ChartType chartType = (ChartType) value;
            // A null chart model from the view is ignored by setDisplayChart, leaving the current
            // chart shown.
            FusionChartModel cm = model.getChartViewModel().getChartModel(chartType);
            setDisplayChart(cm);

            // Redraws at once when every displayed filter is ready; otherwise starts the polling
            // timer unless one is already running.
            if (isAllFilterReady())
            {
                refreshChart();
            }
            else if (timer == null)
            {
                timer = new Timer()
                {

                    @Override
                    public void run()
                    {
                        onTimer();
                    }

                };

                timer.scheduleRepeating(TIMER_INTERVAL);
            }
            handled = true;
        }

        return handled;
    }

    public UIChart getCurrentChart()
    {
        return this.curChart;
    }

    /**
     * Ignores a null model. Hides every cached chart of another type and reuses the one of the
     * requested type, or creates, caches and wires a new one. Only a chart different from curChart
     * is swapped in, then switchDrillinPanel(Pie) runs. Example: first switch from Pie to Bar
     * creates the Bar chart, hides and detaches Pie, and attaches Bar.
     */
    protected void setDisplayChart(FusionChartModel chartModel)
    {
        if (chartModel == null)
            return;

        if (cachedChart == null)
        {
            cachedChart = new ArrayList<UIChart>();
        }

        UIChart newChart = null;
        boolean isExist = false;
        for (UIChart chart : cachedChart)
        {
            if (chart.getChartType() == chartModel.getChartType())
            {
                newChart = chart;
                isExist = true;
            }
            else
            {
                chart.setVisible(false);
            }
        }
        if (!isExist)
        {
            UIChart chart = UIChartFactory.getInstance().create(chartModel.getChartType(), chartModel.getChartConfig());
            cachedChart.add(chart);
            newChart = chart;
            newChart.addChartClickHandler(new ChartClickHandler()
            {

                @Override
                public void onChartClick(ChartClickEvent event)
                {
                    onChartClicked(event.getSeriesIndex(), event.getDataPointIndex());
                }
            });
        }
        if (newChart != null && newChart != this.curChart)
        {
            if (this.curChart != null)
            {
                this.curChart.setVisible(false);
                this.chartPanel.remove(curChart);
            }

            this.curChart = newChart;

            this.curChart.setVisible(true);

            this.chartPanel.add(curChart, new VerticalLayoutData(1, 1));

            switchDrillinPanel(ChartType.Pie);
        }
    }

    /**
     * Each tick waits for every displayed filter to be ready, then closes the drill-in and
     * redraws; the finally block cancels and clears the timer even if refreshChart throws, so
     * later refreshes are not blocked.
     */
    private void onTimer()
    {
        if (!isAllFilterReady())
            return;

        try
        {
            closeDrillinPanel();
            refreshChart();
        }
        finally
        {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing until a chart is displayed.
     */
    protected void updateChart(ChartSeries series)
    {
        if (curChart == null)
            return;

        curChart.update(series);
    }

    /**
     * Returns the current chart's model only when it is a ChartSeries, otherwise null.
     */
    protected ChartSeries getCurrentChartSeries()
    {
        ChartModel chartModel = curChart.getCurrentChartModel();
        if (chartModel instanceof ChartSeries)
            return (ChartSeries) chartModel;
        else
            return null;
    }

    @Override
    public Integer getReportId()
    {
        return model.getId();
    }

    /**
     * Skipped while a timer is pending or the portlet is detached. Filter UI is refreshed first,
     * then the report either starts polling for ready filters or closes the drill-in and redraws.
     */
    @Override
    public void refresh()
    {
        if (timer != null || !this.isAttached())
            return;

        this.toolBarWrapper.refreshFilterUI();

        if (!isAllFilterReady())
        {
            timer = new Timer()
            {

                @Override
                public void run()
                {
                    onTimer();
                }

            };

            timer.scheduleRepeating(TIMER_INTERVAL);
            return;
        }

        closeDrillinPanel();
        refreshChart();
    }

    /**
     * The callback receives null when no chart is shown or its data is null or empty; otherwise
     * the chart exports itself through the same callback.
     */
    @Override
    public void exportChartImage(AsyncCallback<String> callback)
    {
        if (curChart == null)
            callback.onSuccess(null);
        else
        {
            String chartData = curChart.getChartData();
            if (chartData == null || chartData.isEmpty())
                callback.onSuccess(null);
            else
                curChart.export(callback);
        }
    }

    /**
     * Empty default; subclasses load and draw the chart data here.
     */
    protected void refreshChart()
    {

    }

    /**
     * Copies a parameter's values into the filters this report has, skipping absent types. The
     * last-days value goes only to DateRange; no NodeBackupDate filter is written here.
     */
    protected void setBaseFilterValueFromParameter(ReportParameter parameter)
    {
        FilterItem filterItem = findFilter(FilterType.GlobalBranchFilter);
        if (filterItem != null)
        {
            BranchParameter branchParameter = parameter.getBranchParameter();
            filterItem.setValue(branchParameter);
        }

        filterItem = findFilter(FilterType.NodeGroup);
        if (filterItem != null)
        {
            ReportNodeGroup groupFilter = parameter.getGroupFilter();
            filterItem.setValue(groupFilter);
        }

        filterItem = findFilter(FilterType.NodeName);
        if (filterItem != null)
        {
            String namePattern = parameter.getNamePattern();
            filterItem.setValue(namePattern);
        }

        filterItem = findFilter(FilterType.NodeTier);
        if (filterItem != null)
        {
            NodeTier tier = parameter.getTier();
            filterItem.setValue(tier);
        }

        filterItem = findFilter(FilterType.DateRange);
        if (filterItem != null)
        {
            Integer days = parameter.getLastDays();
            filterItem.setValue(days);
        }

        filterItem = findFilter(FilterType.ReportJobStatus);
        if (filterItem != null)
        {
            ReportJobStatus jobStatus = parameter.getJobStatus();
            filterItem.setValue(jobStatus);
        }
    }

    /**
     * Reads each present filter into the parameter and leaves null for absent ones. Days starts at
     * 0 and NodeBackupDate is read before DateRange, so DateRange wins when both exist:
     * NodeBackupDate 7 and DateRange 30 give lastDays 30; neither gives 0.
     */
    protected P fillFilterValues(P reportFilter)
    {
        FilterItem<?> filterItem = findFilter(FilterType.GlobalBranchFilter);

        BranchParameter branchParameter = null;
        if (filterItem != null)
            branchParameter = (BranchParameter) filterItem.getValue();

        filterItem = findFilter(FilterType.NodeGroup);
        ReportNodeGroup groupFilter = null;
        if (filterItem != null)
            groupFilter = (ReportNodeGroup) filterItem.getValue();

        filterItem = findFilter(FilterType.NodeName);
        String namePattern = null;
        if (filterItem != null)
            namePattern = (String) filterItem.getValue();

        filterItem = findFilter(FilterType.NodeTier);
        NodeTier tier = null;
        if (filterItem != null)
            tier = (NodeTier) filterItem.getValue();

        filterItem = findFilter(FilterType.NodeBackupDate);
        Integer days = 0;
        if (filterItem != null)
            days = (Integer) filterItem.getValue();

        filterItem = findFilter(FilterType.DateRange);
        if (filterItem != null)
            days = (Integer) filterItem.getValue();

        filterItem = findFilter(FilterType.ReportJobStatus);
        ReportJobStatus jobStatus = null;
        if (filterItem != null)
            jobStatus = (ReportJobStatus) filterItem.getValue();

        reportFilter.setBranchParameter(branchParameter);
        reportFilter.setGroupFilter(groupFilter);
        reportFilter.setNamePattern(namePattern);
        reportFilter.setTier(tier);
        reportFilter.setJobStatus(jobStatus);
        reportFilter.setLastDays(days);

        return reportFilter;
    }

    protected Widget getReportTopContent()
    {
        return null;
    }

    protected DrillinPanel getDrillinPanel()
    {
        return drillin;
    }

    /**
     * Requires the drill-in panel, which exists only after the first showDrillin.
     */
    protected void setDrillinTitle(String title)
    {
        drillin.setHeadingHtml(title);
    }

    protected void refreshDrillin(int seriesIndex, int dataPointIndex)
    {

    }

    protected void drillinClosed()
    {

    }

    /**
     * No-op until the drill-in panel exists. The wrapper is restored to its parent's size before
     * the south region is hidden, then the subclass hook runs.
     */
    protected void closeDrillinPanel()
    {
        if (drillin != null)
        {
            adjustReportHeight(false);
            this.reportContainer.hide(LayoutRegion.SOUTH);
            drillinClosed();
        }

    }

    /**
     * Hook called with ChartType.Pie whenever a new chart is attached and with ChartType.None when
     * the chart is removed.
     */
    protected void switchDrillinPanel(ChartType type)
    {
    }

    /**
     * Called once, when the drill-in panel is first created and before setupDrillInPanel.
     */
    protected abstract void initDrillinPanel(DrillinPanel panel);

    public String getDateRageFilterMarginLeft()
    {

        return "";
    }

    /**
     * Adds a label and value line to the report item for each present filter. A branch with ID
     * above 0 gets its type name appended in parentheses, otherwise only its display name; a null
     * branch or group adds nothing. The node name line is always added, with an empty value for
     * null. The date range becomes a label of the form last N days with an empty value.
     */
    protected void fillBaseReportFilterData(ReportItem reportItem)
    {
        FilterItem filter = findFilter(FilterType.GlobalBranchFilter);
        if (filter != null)
        {
            BranchParameter branchParameter = (BranchParameter) filter.getValue();
            if (branchParameter != null)
            {
                if (branchParameter.getBranchId() > 0)
                    reportItem.addFilter(
                            ComponentDashboard.getUiconstants().labelBranch(),
                            branchParameter.getDisplayName()
                                    + "( "
                                    + ReportItemStaticDataUtil.getBranchNamefromBranchType(branchParameter.getBranchType())
                                    + " )");
                else
                    reportItem
                            .addFilter(ComponentDashboard.getUiconstants().labelBranch(), branchParameter.getDisplayName());
            }

        }

        filter = findFilter(FilterType.NodeGroup);
        if (filter != null)
        {
            ReportNodeGroup group = (ReportNodeGroup) filter.getValue();
            if (group != null)
            {
                reportItem.addFilter(ComponentDashboard.getUiconstants().nodeGroup(), group.getGroupDisplayName());
            }
        }

        filter = findFilter(FilterType.NodeName);
        if (filter != null)
        {
            String name = (String) filter.getValue();

            reportItem.addFilter(ComponentDashboard.getUiconstants().nodeName(), name != null && !name.isEmpty() ? name : "");
        }

        filter = findFilter(FilterType.NodeTier);
        if (filter != null)
        {
            NodeTier tier = (NodeTier) filter.getValue();
            reportItem.addFilter(ComponentDashboard.getUiconstants().nodeTier(), ReportItemStaticDataUtil.getTierString(tier));
        }

        filter = findFilter(FilterType.DateRange);
        if (filter != null)
        {
            Integer days = (Integer) filter.getValue();
            reportItem.addFilter(ComponentDashboard.getUiconstants().last() + " " + days.toString() + " "
                    + ComponentDashboard.getUiconstants().days(), "");
        }

        filter = findFilter(FilterType.ReportJobStatus);
        if (filter != null)
        {
            ReportJobStatus jobStatus = (ReportJobStatus) filter.getValue();
            reportItem.addFilter(ComponentDashboard.getUiconstants().status(),
                    ReportItemStaticDataUtil.getJobStatusString(jobStatus));

        }
    }

    /**
     * Default branch types offered by every report: ALL, ASBU and D2D.
     */
    @Override
    public GlobalBranchType[] getReportBranchType()
    {
        return new GlobalBranchType[] { GlobalBranchType.ALL, GlobalBranchType.ASBU, GlobalBranchType.D2D };
    }

    /**
     * The cast matches because each filter is stored under its own type; returns null when the
     * type has no filter.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> FilterItem<T> findFilter(FilterType<T> type)
    {

        FilterItem<T> item = (FilterItem<T>) filterMaps.get(type);

        return item;
    }

    /**
     * A null item from the factory is returned but not registered.
     */
    @Override
    public <T> FilterItem<T> creatNewFilter(FilterType<T> type)
    {
        FilterItem<T> item = FilterFactory.getInstance().create(type, this);
        if (item != null)
            filterMaps.put(type, item);

        return item;
    }

    @Override
    public <T> FilterItem<T> creatNewFilterWithConfig(FilterType<T> type, BaseReportFilterConfig config)
    {
        FilterItem<T> item = FilterFactory.getInstance().createWithConfigure(type, this, config);
        if (item != null)
            filterMaps.put(type, item);

        return item;
    }

    /**
     * Only displayed filters are checked, so hidden unready filters never block; with no filters
     * the answer is true.
     */
    @Override
    public boolean isAllFilterReady()
    {
        Iterator<FilterType<?>> it = this.filterMaps.keySet().iterator();
        while (it.hasNext())
        {
            FilterItem<?> filter = this.filterMaps.get(it.next());
            if (!filter.isReady() && filter.isDisplay())
            {
                return false;
            }

        }
        return true;
    }

    /**
     * Resets every filter; when a chart-type or chart-table filter resets to Pie, the Pie chart is
     * shown directly. One refresh follows, which does nothing if a timer is pending or the portlet
     * is detached.
     */
    @Override
    public void resetFilters()
    {
        Iterator<FilterType<?>> it = this.filterMaps.keySet().iterator();
        while (it.hasNext())
        {
            FilterItem<?> filter = this.filterMaps.get(it.next());
            filter.reset();

            if (filter.getType() == FilterType.ChartType || filter.getType() == FilterType.ChartTable)
            {
                ChartType chartType = (ChartType) filter.getValue();
                if (chartType == ChartType.Pie)
                {
                    FusionChartModel cm = model.getChartViewModel().getChartModel(chartType);
                    setDisplayChart(cm);
                }
            }

        }

        refresh();
    }

    /**
     * Only the global branch filter reloads, by reloading its branch list; the cast expects that
     * filter type to hold a GlobalBranchFilter.
     */
    @Override
    public void reloadFilter()
    {
        FilterItem<BranchParameter> globalBranchFilter = findFilter(FilterType.GlobalBranchFilter);
        if (globalBranchFilter != null)
        {
            ((GlobalBranchFilter) globalBranchFilter).getDataLoader().loadBranchList();
        }
    }

    @Override
    public void setFilterBubbleHandler(BaseFilterBubbleHandler handler) {
        this.bubbleHandlerFirst = handler;
    }
    
    @Override
    public BaseFilterBubbleHandler getFilterBubbleHandler() {
        return this.bubbleHandlerFirst;
    }

    /**
     * Always true in this base class.
     */
    @Override
    public boolean isFilterContextReady()
    {
        return true;
    }

}
