/*
 * Draws a trend chart with one data-size series per application type, a drill-in grid of nodes for
 * a clicked point, and an optional highlighted series for one selected node. Chart data reaches
 * onLoadDataTrendEntryFinished through TrendChartAsyncCallback and is cached in trendChartData.
 * updateChart(Date, Date) turns it into trendDataSerieList through createTrendChartDataSeries and
 * sets the axis, and createChartSeries turns those lists into the drawn ChartSeries. A chart click
 * runs refreshDrillin and onChartClicked, which record clickedDataPoint; node detail data arrives
 * through TrendDrillInSelectAsyncCallback into trendSelectedData. setTrendAttribution and
 * getReportTopContent must run before any chart building, since trendAttr and viewMode are
 * dereferenced there.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.base.webservice.contract.model.Series;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardService;
import com.ca.arcserve.edge.app.report.ui.client.DashboardServiceAsync;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.ForecastFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.uifilters.ViewModeFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.IHasGrid;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportChartAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.AppTrendReportConfig;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.AxisDateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DataSizeUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.TrendReportClickedData;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.TrendReportDataSeries;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.TrendReportSelectedData;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.TrendReportUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppDataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseTrendChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseTrendNodeDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DataViewMode;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.util.ValuePair;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.DateTimeFormat;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseTrendReport just contains the common methods for rendering a trend report base on chart.
 * 
 * @param <M>
 *            grid model type
 * @param <P>
 *            report parameter type
 * @param <A>
 *            application type
 */
public abstract class BaseTrendReport<M extends BaseTrendNodeDetail<A>, P extends ReportParameter, A> 
    extends DashboardReport<P> 
    implements IHasGrid<M, P>
{   
    /**
     * Supplies everything type-specific: a series colour, a display string, and the ordered list
     * of types. The order of getTypeList fixes the order of trendDataSerieList and so the series
     * indices that refreshDrillin and setUpSeries match on.
     */
    public interface ITrendAttribution<A> {
        public String getChartColorFromAppType(A type);
        public String getAppTypeString(A type); 
        public A[] getTypeList();
    }
    /**
     * Created in getReportTopContent; updateChart, createTrendChartDataSeries, setAxisDateRange,
     * getViewModeString and resetFilters all read it without a null check.
     */
    protected ViewModeFilter viewMode;
    /**
     * Stays null until setTrendAttribution is called; chart building, highlight reset and export
     * all dereference it.
     */
    private ITrendAttribution<A> trendAttr;

    public BaseTrendReport(ReportModel reportModel)
    {
        super(reportModel);
    }

    /**
     * Starts empty and is set from the clicked grid row; it names the selected-node series in
     * createChartSeries and appears in the exported selected-item table description.
     */
    private String selectedNodeName = "";

    protected void setSelectedNodeName(String nodeName){
        this.selectedNodeName = nodeName;
    }
    
    protected String getSelectedNodeName(){
        return selectedNodeName;
    }
    
    protected void setTrendAttribution(ITrendAttribution<A> attr){
        this.trendAttr = attr;
    }
    
    /**
     * Built in initDrillinPanel by the subclass factory; getReportData tolerates it being null,
     * but refreshDrillin and generateReportData with models do not.
     */
    protected ReportGridMediator<M, P> nodeGridMediator;
    /**
     * Feeds the drill-in grid and is reused by getAllReportData to fetch up to 10000 rows for
     * export.
     */
    protected RpcProxy<PagingLoadConfig, PagingLoadResult<M>> gridProxy;
    protected DashboardServiceAsync service = GWT.create(DashboardService.class);
    /**
     * Remembers which series and point are highlighted so each rebuild of the chart can reapply
     * the highlight; drillinClosed sets it back to null.
     */
    protected TrendReportClickedData<A> clickedDataPoint;
    /**
     * Written by createTrendChartDataSeries with the value-pair index of the first non-null point
     * at or after the last real point; each built series overwrites it, so it reflects the last
     * series that had such a point.
     */
    protected int lastRealDataIndex = 0;
    /**
     * One entry per type whose data list is non-null, in getTypeList order; its index equals the
     * index of that type's series in the chart built by createChartSeries.
     */
    protected List<TrendReportDataSeries<A>> trendDataSerieList;
	/**
	 * Holds the selected node's extra series and its raw points so updateChart can rebuild it;
	 * refreshDrillin and drillinClosed set it to null.
	 */
	protected TrendReportSelectedData<A> trendSelectedData;
	/**
	 * Latest non-null chart result from the server; a null result clears the chart but leaves this
	 * value in place.
	 */
	protected BaseTrendChartData<A> trendChartData;
	/**
	 * Set by refreshDrillin just before the grid goes to its first page; a forecast point is
	 * replaced by the last real point first.
	 */
	protected A selectedAppType;
	protected Date selectedDate;


    /**
     * Builds the node grid from the subclass factories, wires row clicks to
     * onDrillinSelectionChanged and places the grid panel in the drill-in panel.
     */
    @Override
    protected void initDrillinPanel(DrillinPanel drillin) {

        // grid begins
        nodeGridMediator = createGridMediator();
        gridProxy = createGridProxy();
        
        VerticalLayoutContainer container = nodeGridMediator.generateGridPanel(gridProxy);
        
        nodeGridMediator.getGridReference().addRowClickHandler(new RowClickEvent.RowClickHandler(){

            @Override
            public void onRowClick(RowClickEvent event) {
                
                // The row index from the event indexes straight into the grid store, so the
                // selected model is the row shown at that position.
                M selected = nodeGridMediator.getGridReference().getStore().get(event.getRowIndex());
                
                onDrillinSelectionChanged(selected);

            }              
            
        });
        
        drillin.setWidget(container);
    }
    
    /**
     * series indexes trendDataSerieList and the chart series; dataPoint indexes the series' value
     * pairs, which skip null points, so it counts only non-null points.
     */
    @Override
    protected void refreshDrillin(int series, int dataPoint){
        // The store is cleared first so that old rows do not stay visible when one of the guards
        // below returns early.
        nodeGridMediator.getGridReference().getStore().clear();
        
        ChartSeries cs = getCurrentChartSeries();
        if (cs == null) return;

        // Guards against a click index that lies outside the series built by the last updateChart.
        if(trendDataSerieList == null || trendDataSerieList.isEmpty() || series >= trendDataSerieList.size()) return;
        TrendReportDataSeries<A> trendDataSeries = trendDataSerieList.get(series);
        
        if (trendDataSeries == null){
            return;
        }
        
        //reset inner selected item.
        if (clickedDataPoint == null){
            clickedDataPoint =  new TrendReportClickedData<A>();
        } else {
            // Restores the colour, thickness and point values of the previous highlight before a
            // new one is recorded.
            resetClickedPoint(clickedDataPoint);
        }
        
        List<ValuePair<Date, Double>> datas = trendDataSeries.getDataPoints();
        // With points [v, null, v], a dataPoint of 1 refers to the third chart point, because the
        // null point has no value pair.
        if(datas == null || dataPoint >= datas.size()) return;
        
        ValuePair<Date, Double> pair = datas.get(dataPoint);
        if (pair == null){
            return;
        }
        
        Series selSeries = cs.getSeries(series);
        
        clickedDataPoint.setOwnerSeries(selSeries);
        clickedDataPoint.setSeriesIndex(series);
           
        List<DataPoint> points = selSeries.getDataPoints();
        int dpIndex = dataPoint;
        
        Date selTime = pair.getKey();
        
        // This list holds every point of the type, including null and forecast ones, so it is
        // searched by date rather than by index.
        List<AppDataPoint> appDataPoints = trendChartData.getTrendDataPoints().get(trendDataSeries.getType());
        AppDataPoint lastRealDp = null;
        AppDataPoint selDp = null;
        int adpIndex = 0;
        int lastRealIndex =0;
        // Walks the points until the clicked date is found, remembering the latest real point on
        // the way. Forecast points count only when flagged as the last real point, and null points
        // are skipped entirely.
        for(int i = 0; i < appDataPoints.size(); i++){
            AppDataPoint adp = appDataPoints.get(i);
            if(adp.isNullData()) continue;
            
            if(adp.isForecastData()) {
                if(adp.isLastRealDataPoint()){
                    lastRealDp = adp;
                    lastRealIndex = i;    
                }
            } else {
                lastRealDp = adp;
                lastRealIndex = i;
            }
            
            if(adp.getDate().equals(selTime)) {
                selDp = adp;
                adpIndex = i;
                break;
            }
        }
        
        // Forecast points have no node data, so the selection falls back to the last real point.
        // For example, a click on the third forecast day selects the last real day and uses its
        // date for the grid.
        if(selDp != null && selDp.isForecastData()) {
            selDp = lastRealDp;
            adpIndex = lastRealIndex;
            selTime = selDp.getDate();
        }
        if(selDp != null){
            String title = TrendReportUtil.getDrillinTitle(selDp.getDate(), trendAttr.getAppTypeString(trendDataSeries.getType()), selDp.getDataSize());
            setDrillinTitle(title);
        }
        
        // If no point matched, selTime keeps the date from the value pair and the drill-in title
        // is left unchanged.
        this.selectedDate = selTime;
        this.selectedAppType = trendDataSeries.getType();

        //update grid
        nodeGridMediator.firstPage();
        
        // dpIndex is the index among non-null points, while adpIndex indexes the full point list;
        // setUpSeries later maps dpIndex back to a full-list index on rebuilt series.
        clickedDataPoint.setDataPointIndex(dpIndex);
        clickedDataPoint.setClickedDataPoint(points.get(adpIndex));
        clickedDataPoint.getClickedDataPoint().setToHightlightValues();
        clickedDataPoint.setType(trendDataSeries.getType());
        
        // A new grid selection makes the old node series meaningless, so it is dropped here and by
        // the series removal below.
        trendSelectedData = null;

        // remove the series of the previously selected node
        int cnt = cs.getSeriesCount();
        // The old node series is recognised only by its selection colour, so the loop removes the
        // first series that has that colour.
        for(int i = 0; i < cnt; i++){
            Series s = cs.getSeries(i);
            if( AppTrendReportConfig.getSelectionColor().equals(s.getColor())){
                cs.removeSeries(s);
                break; //should be only one
            }
        }
    }
    
    /**
     * Creates the view-mode filter shown above the chart; changing its value redraws the chart
     * from cached data through onViewModeChanged.
     */
    @Override
    protected Widget getReportTopContent()
    {
        viewMode = (ViewModeFilter) creatNewFilter(FilterType.ViewModeFilter);
        viewMode.ensureDebugId("06a3209c-6468-4780-a0fb-1dd919bae96e");
        viewMode.addValueChangeHandler(new ValueChangeHandler<DataViewMode>(){

            @Override
            public void onValueChange(ValueChangeEvent<DataViewMode> event) {
                DataViewMode mode = event.getValue();
                onViewModeChanged(mode);
            }
            
        });

        return viewMode;
    }
    
    /**
     * Records the row's node name for the selection series and masks the report with the loading
     * text; a null row is ignored.
     */
    protected void onDrillinSelectionChanged(M selectedItem){
        if(selectedItem == null) return;
        
        setSelectedNodeName(selectedItem.getNodeName());        
       
        mask(ComponentDashboard.getUiconstants().loading());
    }
    
    /**
     * Rebuilds the chart first because createChartSeries creates new Series objects, so the
     * thicker line and the owner reference must be set on the rebuilt series at index x.
     */
    @Override
    protected void onChartClicked(int x, int y){
        super.onChartClicked(x, y);
        
        updateChart(createChartSeries());

        Series selSeries = getCurrentChartSeries().getSeries(x);
        selSeries.setLineThickness(4);
        
        clickedDataPoint.setOwnerSeries(selSeries);
        clickedDataPoint.setSeriesIndex(x);
    }
    
    /**
     * Undoes the highlight, drops the clicked point and the node series, then redraws from
     * trendDataSerieList so only the per-type series remain.
     */
    @Override
    protected void drillinClosed(){
        if(clickedDataPoint != null) {
            resetClickedPoint(clickedDataPoint);
            clickedDataPoint = null;
            trendSelectedData = null;
        }

        updateChart(createChartSeries());
    }

    /**
     * Restores the owner series to its default thickness and its type colour, and the clicked
     * point to normal values; without an owner series nothing is changed.
     */
    private void resetClickedPoint(TrendReportClickedData<A> clickedPoint) {
        if (clickedPoint == null) return;
        
        Series s = clickedPoint.getOwnerSeries();
        if(s == null) return;
        
        s.resetThickness();
        s.setColor(trendAttr.getChartColorFromAppType(clickedPoint.getType()));
        clickedPoint.getClickedDataPoint().setToNormalValues();
    }

    
    /**
     * Builds the exported label, such as the view-mode text followed by "3" and the months text
     * for a custom three-month range. An unknown mode falls back to the week text, and a custom
     * range with another unit adds nothing after the prefix.
     */
    protected String getViewModeString(){
        String viewModeStr = ComponentDashboard.getUiconstants().viewMode() + " ";
        
        DataViewMode vm = viewMode.getValue();
        
        switch (vm.getViewMode()){
        case Week:
            viewModeStr += ComponentDashboard.getUiconstants().week();
            break;
        case Month:
            viewModeStr += ComponentDashboard.getUiconstants().month();
            break;
        case Year:
            viewModeStr += ComponentDashboard.getUiconstants().year();
            break;
        case All:
            viewModeStr += ComponentDashboard.getUiconstants().all();
            break;
        case Custom:
            switch (vm.getCustomViewUnit()){
            case Day:
                viewModeStr += Integer.toString(vm.getCustomNumber()) + " " + ComponentDashboard.getUiconstants().days();
                break;
            case Month:
                viewModeStr += Integer.toString(vm.getCustomNumber()) + " " + ComponentDashboard.getUiconstants().months();
                break;
            case Year:
                viewModeStr += Integer.toString(vm.getCustomNumber()) + " "  + ComponentDashboard.getUiconstants().years();
                break;
            default:
                break;
            }
            
            break;
        default:
            viewModeStr += ComponentDashboard.getUiconstants().week();
        }
        
        return viewModeStr;
    }
    
    /**
     * Changes are ignored while the report is masked for loading; otherwise the cached data is
     * redrawn without a new server request.
     */
    private void onViewModeChanged(DataViewMode mode){
        if(mask) return;
        
        if(trendChartData != null) {
            updateChart(trendChartData.getStartDate(), trendChartData.getEndDate());
        }
    }
    
    /**
     * Returns 0 when the report has no forecast filter, so the day counts and axis widths then
     * include no forecast days.
     */
    protected int getForecastDays(){
        ForecastFilter forecastFilter = (ForecastFilter)this.findFilter(FilterType.Forecast);
        if(forecastFilter != null){
            return forecastFilter.getValue();
        }
        
        return 0;
    }

    /**
     * Requires trendChartData to be set. The series span from startDate to the final date of the
     * data, which can lie past endDate when forecast points exist.
     */
    protected void updateChart(Date startDate, Date endDate){
        if(trendChartData.getTrendDataPoints() == null) return;
        
        if(trendDataSerieList == null) {
            trendDataSerieList = new ArrayList<TrendReportDataSeries<A>>(); 
        }
        // Reusing and clearing the list means indices from an earlier click are meaningful only
        // once the chart has been rebuilt.
        trendDataSerieList.clear();
        int maxPointSize = 0;

        // Types whose point list is null produce no series, so list positions can differ from
        // positions in getTypeList.
        for(A type : trendAttr.getTypeList()){
            TrendReportDataSeries<A> adp = createTrendChartDataSeries(type, 
                    startDate, 
                    trendChartData.getFinalDate(), 
                    trendAttr.getChartColorFromAppType(type), 
                    trendChartData.getTrendDataPoints().get(type));
            if(adp != null) {
                // maxPointSize counts all points, including null and forecast ones, and drives the
                // label step in setAxisDateRange.
                if(maxPointSize < trendChartData.getTrendDataPoints().get(type).size()){
                    maxPointSize = trendChartData.getTrendDataPoints().get(type).size();
                } 
                trendDataSerieList.add(adp); 
            }
        }
        
        setAxisDateRange(startDate, trendChartData.getFinalDate(), maxPointSize, viewMode.getValue());
        
        //add the selected series
        if (trendSelectedData != null && trendSelectedData.getDatas() != null){
         
            // The node series is rebuilt from its raw points because anchor hiding in
            // createTrendChartDataSeries depends on the current view mode.
            TrendReportDataSeries<A> adp = createTrendChartDataSeries(trendSelectedData.getType(), 
                    trendChartData.getStartDate(), 
                    trendChartData.getFinalDate(), 
                    AppTrendReportConfig.getSelectionColor(),
                    trendSelectedData.getDatas());

            List<TrendReportDataSeries<A>> selectedAppDataPoints = trendSelectedData.getSelectedDataSeries();
            if(selectedAppDataPoints == null){
                selectedAppDataPoints =new ArrayList<TrendReportDataSeries<A>>(); 
                trendSelectedData.setSelectedDataSeries(selectedAppDataPoints);
            }
            selectedAppDataPoints.clear();
            selectedAppDataPoints.add(adp);
        }
        

        updateChart(createChartSeries());
    }

    /**
     * Unmasks first so view-mode changes are accepted again. A null result blanks the chart but
     * keeps the earlier trendChartData.
     */
    protected void onLoadDataTrendEntryFinished(BaseTrendChartData<A> trendData){
        unmask();
        
        if(trendData != null){
            trendChartData = trendData;
            updateYearViewModeStatus(trendData.getStartDate(), trendData.getEndDate());
        }

        if(trendData == null){
            getCurrentChart().update(null);
            return;
        }

        // Scrolling to the end keeps the most recent and forecast points in view after each load.
        getCurrentChart().getConfig().setScrollToEnd(true);
        
        updateChart(trendData.getStartDate(), trendData.getEndDate()); 
    }

    /**
     * Counts the days of the range inclusively, plus forecast days. With start and end 30 days
     * apart and a 7-day forecast, days is 30 + 1 + 7 = 38, and year mode is enabled only if that
     * exceeds the month unit; a partial day is truncated by the integer division.
     */
    private void updateYearViewModeStatus(Date startDate, Date endDate){
        int days = (int)((endDate.getTime() - startDate.getTime())/DateUtil.getMillisecondsOfOneDay()) + 1 + this.getForecastDays();
        viewMode.setYearModeEnable(days > AppTrendReportConfig.getMonthUnit());     
    }

    /**
     * Returns true only when the base class handled the change. A forecast change just
     * re-evaluates whether year mode is enabled, without redrawing, and still returns false.
     */
    @Override
    protected boolean onFilterValueChanged(FilterItem filter, Object value) {
        if (super.onFilterValueChanged(filter, value))
            return true;

        boolean handled = false;

        if (filter.getType() == FilterType.Forecast && trendChartData != null) {

            updateYearViewModeStatus(trendChartData.getStartDate(), trendChartData.getEndDate());
        }

        return handled;
    }
    
    /**
     * Returns null for a null list. Otherwise every input point becomes one chart point, and only
     * non-null points also become value pairs, which keeps the two lists' indices apart.
     */
    protected TrendReportDataSeries<A> createTrendChartDataSeries(A apptype, Date startDate, Date finalDate, String color, List<AppDataPoint> appDataPoints){
        if (appDataPoints == null) return null;
        
        // Inclusive day count; start and final dates 40 days apart give 41, which decides the
        // anchor hiding in All mode.
        int dayCount = (int)((finalDate.getTime() - startDate.getTime())/DateUtil.getMillisecondsOfOneDay() + 1);

        TrendReportDataSeries<A> trendDataSeries = new TrendReportDataSeries<A>();
        trendDataSeries.setType(apptype);
        
        boolean isPreForecastData = false;
        boolean isForecastMode = TrendReportUtil.isForecastLineDataPointsThick(viewMode.getValue());
        int forecastDataPoints = 0;
        int curIndex = 0;
        int numOfDataPoints = appDataPoints.size();
        
        for(AppDataPoint appDataPoint : appDataPoints){
            curIndex++;
            DataPoint dp = new DataPoint();
            dp.setColor(color);
            String dateStr = DateUtil.formatDate(
                    appDataPoint.getDate(), DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat2()));
            dp.setLabel(dateStr);

            dp.setShowLabel(true);
                        
            // After the last real point is seen, this counts the points that follow it, so a value
            // of 1 marks the first point of the forecast segment.
            if(isPreForecastData){
                forecastDataPoints++;
            }
            // The last real point starts the dashed forecast line, so it is dashed but stays
            // clickable.
            if(appDataPoint.isLastRealDataPoint()) {
                dp.setDashed(true);
                isPreForecastData = true;
            }
            if(appDataPoint.isForecastData()) {
                dp.setDashed(true);
                dp.setCanBeClicked(false);
            }
            // Null points keep their slot on the axis but get no value pair. numOfDataPoints falls
            // as nulls are met, so the anchor test below sees the total less the nulls met so far.
            if(appDataPoint.isNullData()) {
                dp.setNullValue(true);   
                numOfDataPoints--;
            } else {
                //convert dataSize to GB from MB
                double valueMB = appDataPoint.getDataSize();
                if(valueMB < 0) valueMB = 0; // -1 should be transfered to 0 for chart display only.

                // Sizes arrive in MB and are plotted in GB, rounded by DataSizeUtil; the same
                // rounded value is stored as the value pair used for export and drill-in.
                double valueGB = DataSizeUtil.precision(DataSizeUtil.MbToPrecisionGb(valueMB));
                dp.setValue(valueGB);
                dp.setTooltip(TrendReportUtil.formatTooltipString(appDataPoint.getDate(), valueGB));
                
                ValuePair value = new ValuePair(appDataPoint.getDate(), valueGB);
                trendDataSeries.addValuePair(value);
                // Runs in the same pass as the flag is set when the last real point is non-null,
                // so lastRealDataIndex then points at that point itself.
                if(isPreForecastData) {
                    isPreForecastData = false;

                    lastRealDataIndex = trendDataSeries.getDataPoints().size() - 1;
                }
            }
            
            // Anchors are hidden in year view, in All view spanning more than a month unit of
            // days, and in forecast mode at the first forecast point or the last point; series
            // with at most one point always keep theirs.
            if((viewMode.isYearlyViewMode()
                    || (viewMode.getValue().getViewMode() == DataViewMode.ViewMode.All && dayCount > AxisDateUtil.getMonthUnit())
                    || (isForecastMode && 
                            (forecastDataPoints == 1 || curIndex == appDataPoints.size()) 
                            && numOfDataPoints != 1))
                    && numOfDataPoints > 1){
                // hide the point anchor in dense views and at the ends of the forecast line
                dp.setAnchorAlpha(0);
            }

            trendDataSeries.addChartPoints(dp);
        }

        return trendDataSeries;
        
    }

	/**
	 * Turns the selected node's detail points into a selection-coloured, unclickable series and
	 * keeps the raw points so updateChart can rebuild it under a later view mode.
	 */
	protected void trendDetailDataLoadFinished(M selectedTrendDetail, List<AppDataPoint> appDataPoints) {
		if (appDataPoints == null) 	return;
		
		TrendReportDataSeries<A> adp = createTrendChartDataSeries(
				selectedTrendDetail.getType(), 
				trendChartData.getStartDate(), 
				trendChartData.getFinalDate(), 
				AppTrendReportConfig.getSelectionColor(),
				appDataPoints);
		if(adp == null) return;
		
		for(DataPoint point : adp.getChartPoints()){
			point.setCanBeClicked(false);
		}

		if (trendSelectedData == null){
			trendSelectedData = new TrendReportSelectedData<A>(); 
		}
        
		trendSelectedData.setType(selectedTrendDetail.getType());
		
		List<TrendReportDataSeries<A>> selectedAppDataPoints = trendSelectedData.getSelectedDataSeries();
		if(selectedAppDataPoints == null){
			selectedAppDataPoints = new ArrayList<TrendReportDataSeries<A>>(); 
			trendSelectedData.setSelectedDataSeries(selectedAppDataPoints);
		}
		selectedAppDataPoints.clear();
		selectedAppDataPoints.add(adp);
		trendSelectedData.setDatas(appDataPoints);
		
		updateChart(createChartSeries());
	}
	
	/**
	 * Returns null when there is no data. Per-type series come first, in trendDataSerieList order,
	 * so their indices match the click indices; node series are appended after them, thin and
	 * named after the selected node.
	 */
	protected ChartSeries createChartSeries(){
	    if(trendDataSerieList == null || trendDataSerieList.isEmpty()) return null;

	    ChartSeries cs = new ChartSeries();
		// Only the first series with a given display string appears in the legend, so duplicate
		// names yield one legend entry.
		Map<String, Integer> nodeNamelists = new HashMap<String, Integer>();

	    TrendReportDataSeries<A> trendDataSeries;
		A type;
	    String nodeName;
	    Series s;
	    int nodeNameIndex = 0;
	    for(int i = 0; i < trendDataSerieList.size(); i++){
            trendDataSeries = trendDataSerieList.get(i);

            type = trendDataSeries.getType();

            s = new Series();
            s.setName(trendAttr.getAppTypeString(type));
            s.setColor(trendAttr.getChartColorFromAppType(type));
            s.setDataPoints(trendDataSeries.getChartPoints());
            
            nodeName = trendAttr.getAppTypeString(type);
            if(nodeNamelists.get(nodeName) == null) {
            	nodeNamelists.put(nodeName, nodeNameIndex);
            	s.setIncludeInLegend(true);
            } else {
            	s.setIncludeInLegend(false);
            }

            
            cs.addSeries(s);
            // nodeNameIndex always equals i here, so the clicked series is matched by its position
            // in trendDataSerieList.
            setUpSeries(clickedDataPoint, s, nodeNameIndex);
            
            nodeNameIndex++;
        }
	    
	    if(trendSelectedData != null && trendSelectedData.getSelectedDataSeries() != null){
	    	
	    	String selectedNodename = getSelectedNodeName();
	        for(int i = 0; i < trendSelectedData.getSelectedDataSeries().size(); i++){
	        	trendDataSeries = trendSelectedData.getSelectedDataSeries().get(i);
	        	s = new Series();
	        	s.setName(selectedNodename);
	        	s.setColor(AppTrendReportConfig.getSelectionColor());
	        	s.setDataPoints(trendDataSeries.getChartPoints());
	        	s.setToThin();
	        	
	        	cs.addSeries(s);
	        }   
	    }
	    
	    return cs;
	}

    /**
     * Copies the stored highlight from the old owner series and point onto the freshly built
     * series s, and moves the clicked-point reference to the new point so a later reset restores
     * what is on screen.
     */
    private void setUpSeries(TrendReportClickedData<A> clickedDataPoint, Series s, int seriesIndex) {
        if (clickedDataPoint == null || clickedDataPoint.getOwnerSeries() == null) return;
        if (clickedDataPoint.getSeriesIndex() != seriesIndex) return;
        
        Series selSeries = clickedDataPoint.getOwnerSeries();
        
        s.setLineThickness(selSeries.getLineThickness());
        s.setColor(selSeries.getColor());
        clickedDataPoint.setOwnerSeries(selSeries);

        // map the clicked index among non-null points to the index in the full point list
        int realIndex = 0;
        int dpIndex = clickedDataPoint.getDataPointIndex();
        List<DataPoint> points = s.getDataPoints();
        if (dpIndex > 0) {
            for(int dp = 0; dp <= dpIndex; ){
                DataPoint tempDp = points.get(realIndex);
                if(!tempDp.isNullValue()) dp++;
                if (dp <= dpIndex) {
                    realIndex++;
                }
            }
        }
        
        DataPoint selDp = clickedDataPoint.getClickedDataPoint();
        DataPoint dp = points.get(realIndex);
        // When the stored point is already this point, its attributes are current and nothing is
        // copied.
        if(selDp == dp) return;
        
        dp.setAnchorAlpha(selDp.getAnchorAlpha());
        dp.setAnchorBorderThickness(selDp.getAnchorBorderThickness());
        dp.setColor(selDp.getColor());
        dp.setDashed(selDp.isDashed());
        
        clickedDataPoint.setClickedDataPoint(dp);
    }

    /**
     * The view-mode filter is created by this class rather than the base, so it is reset
     * separately.
     */
    @Override
    public void resetFilters()
    {
        super.resetFilters();
        
        viewMode.reset();
    }
    
    /**
     * Sets how many points are visible in the scroll window. Week and day views use the week unit,
     * custom ranges multiply the unit by their count, and unknown modes size the window from the
     * dates.
     */
    protected void setAxisDateRange(final Date startTime, Date endTime, int maxPoint, DataViewMode dvm){

        ChartConfig config = this.getCurrentChart().getConfig();
        switch (viewMode.getValue().getViewMode()) {
        case Week:
        case Day:
            config.setScollVisibleCount(AxisDateUtil.getWeekUnit());
            break;
        case Month:
            config.setScollVisibleCount(AxisDateUtil.getMonthUnit());
            break;
        case Year:
            config.setScollVisibleCount(AxisDateUtil.getYearUnit());
            break;
        case All:
            config.setScollVisibleCount(AxisDateUtil.getAllUnit(startTime, endTime));
            break;            
        case Custom:
            DataViewMode vm = viewMode.getValue();
            switch (vm.getCustomViewUnit()){
            case Day:
                config.setScollVisibleCount(vm.getCustomNumber() * AxisDateUtil.getDayUnit());
                break;
            case Month:
                config.setScollVisibleCount(vm.getCustomNumber() * AxisDateUtil.getMonthUnit());
                break;
            case Year:
                config.setScollVisibleCount(vm.getCustomNumber() * AxisDateUtil.getYearUnit());
            default:
                
                break;
            }
            break;
        default:

            config.setScollVisibleCount(AxisDateUtil.getAutoDailyUnit(startTime, endTime));
        }

        // Outside All mode the window widens by the forecast days so the forecast tail fits; All
        // mode's width already comes from the whole date span.
        if(viewMode.getValue().getViewMode() != DataViewMode.ViewMode.All){
            config.setScollVisibleCount(config.getScollVisibleCount() + this.getForecastDays());
        }
        config.setLabelStep(TrendReportUtil.getLabelStep(dvm, maxPoint));
    }
    
    /**
     * Subclasses return report-specific filter rows for export, or null to add none.
     */
    protected abstract ReportTableData getSpecificFilter();
    
    /**
     * Exports only the grid rows currently loaded, or just the chart when the grid was never
     * built.
     */
    @Override
    public ReportData getReportData(){
        return generateReportData(nodeGridMediator == null ? null : nodeGridMediator.getGridModels()); 
    }
    
    /**
     * When the drill-in is visible, all grid rows, up to 10000, are fetched for export; failures
     * go straight to the caller's callback.
     */
    @Override
    public void getAllReportData(final AsyncCallback<ReportData> callback){
        if(getDrillinPanel() != null && getDrillinPanel().isVisible()) {
            
            PagingLoadConfigBean bean = new PagingLoadConfigBean(0, 10000);
            gridProxy.load(bean, new AsyncCallback<PagingLoadResult<M>>() {

                @Override
                public void onFailure(Throwable caught) {
                    callback.onFailure(caught);  
                }

                @Override
                public void onSuccess(PagingLoadResult<M> result) {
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
     * Assembles one exported report: title, description, base filters, forecast days, view mode,
     * specific filters, then the chart with its table. Grid and selected-node tables follow only
     * when models are given, and a forecast filter must exist because its value is read without a
     * null check.
     */
    private ReportData generateReportData(List<M> models) { 
        ReportData reportdata = ReportExporter.getExportReportData();
        ReportItem trendReport = new ReportItem();
        
        trendReport.setTitle(this.getReportModel().getTitle());
        trendReport.setDescription(this.getReportModel().getDescription());
        
        fillBaseReportFilterData(trendReport);
        
        FilterItem filter = findFilter(FilterType.Forecast);
        trendReport.addFilter(ComponentDashboard.getUiconstants().forecast() + " " + filter.getValue().toString() + " " + ComponentDashboard.getUiconstants().days(), "");
        
        trendReport.addFilter(getViewModeString(), "");
        
        ReportTableData specificFiltersList = getSpecificFilter();
        if (specificFiltersList != null){
            trendReport.setSpecificFilters(specificFiltersList);
        }

        ReportChartData chartData = ReportExporter.getExportChartData(getCurrentChart());
        chartData.setChartTableData(getChartTableData());
        trendReport.addContent(chartData);

        if(models != null) {
            ColumnModel<M> colModel = nodeGridMediator.getGridReference().getColumnModel();
            ReportTableData tableData = ReportExporter.fillTableData(models, colModel, -1);
            tableData.setTablePaging(nodeGridMediator.getPagingMsg());
            tableData.setTableDescription(getDrillinPanel().getHeader().getText());
            
            trendReport.addContent(tableData);
            
            //get detail selected list data
            trendReport.addSelectedItemTableData(getSelectedItemTableData());
        }    
        reportdata.addOneReport(trendReport);
        return reportdata; 
    }
    
    /**
     * One row per non-NaN value of every per-type series, with the date and weekday, the
     * application name and a formatted size. A value of 1.5 GB is multiplied by
     * CommonFormatterUtil.GB, truncated to long and then formatted.
     */
    private ReportTableData getChartTableData(){
        ReportTableData chartTableData = new ReportTableData();
        String cols[] = new String[3];
        cols[0] = ComponentDashboard.getUiconstants().date();
        cols[1] = ComponentDashboard.getUiconstants().application();
        cols[2] = ComponentDashboard.getUiconstants().dataSize();
        
        chartTableData.addColumnName(cols);
        TrendReportDataSeries<A> trendDataSeries;
        List<ValuePair<Date,Double>> trendDatas;
        A type;
        if (trendDataSerieList != null){
            for(int i = 0; i < trendDataSerieList.size(); i++){
                trendDataSeries = trendDataSerieList.get(i);
                trendDatas = trendDataSeries.getDataPoints();
                if(trendDatas == null) continue;
                
                type = trendDataSeries.getType();
    
                cols[1]= trendAttr.getAppTypeString(type);
                for(ValuePair<Date,Double> data : trendDatas){
                    if(data.getValue().isNaN()){
                        continue;
                    }
                    // negative sizes are shown as 0
                    double value = DataSizeUtil.precision(data.getValue() < 0 ? 0 : data.getValue());
                    
                    cols[0]= DateUtil.formatDateForTooltip(data.getKey()) + " (" + DateUtil.toWeekDayString(DateUtil.edgeGetDay(data.getKey()))+")";
                    cols[2]= CommonFormatterUtil.getDataSizeString((long)(value * CommonFormatterUtil.GB));
                    chartTableData.addRow(cols);
                }
            }
        }
        
        return chartTableData;
    }
    
    /**
     * Describes and lists the selected node's series in the same three columns as the chart table;
     * with no selection, an empty table is returned.
     */
    private ReportTableData getSelectedItemTableData(){
        ReportTableData selectedItemTableData = new ReportTableData();
        if(trendSelectedData != null 
                && trendSelectedData.getSelectedDataSeries() != null
                && selectedNodeName != null){
            
            selectedItemTableData.setTableDescription(ComponentDashboard.getUiconstants().selectedNode() + ": " 
                    + selectedNodeName +", " + ComponentDashboard.getUiconstants().application() + ": " 
                    + trendAttr.getAppTypeString(trendSelectedData.getType()));

            String cols[] = new String[3];
            cols[0] = ComponentDashboard.getUiconstants().date();
            cols[1] = ComponentDashboard.getUiconstants().application();
            cols[2] = ComponentDashboard.getUiconstants().dataSize();
            
            selectedItemTableData.addColumnName(cols);
            
            List<ValuePair<Date,Double>> trendDatas;
            for(TrendReportDataSeries<A> trendSeries : trendSelectedData.getSelectedDataSeries()){
                trendDatas = trendSeries.getDataPoints();
                if(trendDatas == null) continue;
                
                cols[1] = trendAttr.getAppTypeString(trendSeries.getType());
                for(ValuePair<Date,Double> data : trendDatas){
                    if(data.getValue().isNaN()){
                        continue;
                    }
                    // negative sizes are shown as 0
                    double value = DataSizeUtil.precision(data.getValue() < 0 ? 0 : data.getValue());
                    
                    cols[0]= DateUtil.formatDateForTooltip(data.getKey()) + " (" + DateUtil.toWeekDayString(DateUtil.edgeGetDay(data.getKey()))+")";
                    cols[2]= CommonFormatterUtil.getDataSizeString((long)(value * CommonFormatterUtil.GB));
                    selectedItemTableData.addRow(cols);
                }
            }

        }
        
        return selectedItemTableData;
    }
    
    /**
     * Failures blank the chart; successes go to onLoadDataTrendEntryFinished after the base
     * callback has run.
     */
    protected class TrendChartAsyncCallback<T extends BaseTrendChartData<A>> extends ReportChartAsyncCallback<T>{

        TrendChartAsyncCallback(DashboardReport<?> report) {
            super(report);
        }
        
        @Override
        public void onFailure(Throwable caught) {
            super.onFailure(caught);
            BaseTrendReport.this.getCurrentChart().update(null);
        }

        @Override
        public void onSuccess(T result) {
            super.onSuccess(result);
            BaseTrendReport.this.onLoadDataTrendEntryFinished(result);
        }
    }
    
    /**
     * Carries the grid row that was clicked, so the returned points can be drawn as that row's
     * type in trendDetailDataLoadFinished.
     */
    protected class TrendDrillInSelectAsyncCallback extends ReportChartAsyncCallback<List<AppDataPoint>>{
        private M selectedItem;
        TrendDrillInSelectAsyncCallback(DashboardReport<?> report, M selectedItem) {
            super(report);
            this.selectedItem = selectedItem;
        }
        
        @Override
        public void onFailure(Throwable caught) {
            super.onFailure(caught);
        }

        @Override
        public void onSuccess(List<AppDataPoint> result) {
            super.onSuccess(result);
            BaseTrendReport.this.trendDetailDataLoadFinished(selectedItem, result);
        }
    }
    
}
