/*
 * Singleton factory that maps a FilterType constant to a new filter instance and initialises it.
 * create and createWithConfigure share constructFilterItem and differ only in whether init
 * receives a BaseReportFilterConfig. A type with no matching branch yields null, and in that case
 * init is skipped. createGlobalFilters builds the fixed set of four filters used globally, each
 * through create.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.impl.common.BaseFilterBubbleHandler;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.uifilters.ViewModeFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.uifilters.WeekViewModeFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.BaseReportFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;

import java.util.ArrayList;

/**
 * 
 * singleton factory. create filter item.
 * 
 */
public final class FilterFactory {
    private FilterFactory(){}
    
    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final FilterFactory instance = new FilterFactory();
    
    public static final FilterFactory getInstance(){
        return instance;
    }
    
    /**
     * Runs init() only on a non-null filter, so an unhandled type simply returns null.
     */
    public <T> FilterItem<T> create(FilterType<T> type,FilterContext context){
        FilterItem<T> filter = constructFilterItem(type,context);
        if( filter != null ){
            filter.init();
        }
        return filter;
    }
    
    /**
     * Same as create, except that init receives config.
     */
    public <T> FilterItem<T> createWithConfigure(FilterType<T> type,FilterContext context,BaseReportFilterConfig config ){
        FilterItem<T> filter = constructFilterItem(type, context);
        if( filter != null ){
            filter.init(config);
        }
        return filter;
    }
    
    /**
     * Matches the type by reference against each known constant; the unchecked cast relies on the
     * constant's type argument matching the filter's value type, e.g. DateRange pairs with
     * DateRangeFilter, which extends FilterItem<Integer>.
     */
    private <T> FilterItem<T> constructFilterItem(FilterType<T> type,FilterContext context){
        FilterItem<T> item = null;
        if( type == FilterType.DateRange ){
            item = (FilterItem<T>)new DateRangeFilter(context);
        }else if( type == FilterType.NodeName ){
            item = (FilterItem<T>)new NodeNameFilter(context);
        }else if( type == FilterType.NodeGroup ){
            item = (FilterItem<T>)new NodeGroupFilter(context);
        }else if( type == FilterType.NodeTier ){
            item = (FilterItem<T>)new NodeTierFilter(context);
        }else if( type == FilterType.ChartType ){
            item = (FilterItem<T>)new PieBarChartViewFilter(context);
        }else if( type == FilterType.Severity ){
            item = (FilterItem<T>)new SeverityFilter(context);
        }else if( type == FilterType.Forecast ){
            item = (FilterItem<T>)new ForecastFilter(context);
        }else if( type == FilterType.NodeBackupDate ){
            item = (FilterItem<T>)new NodeBackupStautsDateFilter(context);
        }else if( type == FilterType.AppMultiSelector ){
            item = (FilterItem<T>)new AppMultiSelectorFilter(context);
        }else if( type == FilterType.GlobalBranchFilter ){
            item = (FilterItem<T>)new GlobalBranchFilter(context);
        }else if ( type == FilterType.ChartTable  ){
            item = (FilterItem<T>)new PieTableChartViewFilter(context);
        }else if ( type == FilterType.VMType ){
            item = (FilterItem<T>)new VirtualMachineFilter(context);
        }else if( type == FilterType.AlertNodeName){
            item = (FilterItem<T>)new AlertReportNodeNameFilterDash(context);
        }else if( type == FilterType.AlertEventType){
            item = (FilterItem<T>)new AlertReportEventTypeDashFilter(context);
        }else if( type == FilterType.AlertAcknowledgeType ){
            item = (FilterItem<T>) new AlertAcknowledgeFilter(context);
        }else if( type == FilterType.RPSJobType){
            // Both RPS multi-select filters are nested classes of BaseMultiselMenuFilter.
            item = (FilterItem<T>)new BaseMultiselMenuFilter.RPSJobTypeFilter(context);
        }else if( type == FilterType.RPSJobStatus){
            item = (FilterItem<T>)new BaseMultiselMenuFilter.RPSJobStatusFilter(context);
        }else if( type == FilterType.RPSJobDateRange){
            item = (FilterItem<T>)new RPSJobRangeFilter(context);
        }else if( type == FilterType.ReportJobStatus ){
            item = (FilterItem<T>)new ReportCommonJobStatusFilter( context );
        }else if( type == FilterType.WeekViewFilterForEmail ){
            item = (FilterItem<T>)new WeekViewFilterForEmail(context);
        }else if( type == FilterType.WeekViewFilter ){
            item = (FilterItem<T>)new WeekViewModeFilter(context);
        }else if (type == FilterType.ViewModeFilter){
            item = (FilterItem<T>)new ViewModeFilter(context);
        }else if( type == FilterType.DummyFilter ){
            item = (FilterItem<T>)new DummyFilter(context);
        }
                
        // Still null here if no branch matched.
        return item;
    }
    
    
    /**
     * filter context
     * contains a group of filters.
     * */
    public static interface FilterContext {

        public <T> FilterItem<T> findFilter(FilterType<T> type);


        <T> FilterItem<T> creatNewFilter(FilterType<T> type);
        <T> FilterItem<T> creatNewFilterWithConfig(FilterType<T> type,BaseReportFilterConfig config);

        public boolean isAllFilterReady();


        public void reloadFilter();

        public void resetFilters();


        public void setFilterBubbleHandler(BaseFilterBubbleHandler bubbleHandler);
        public BaseFilterBubbleHandler getFilterBubbleHandler();

        public boolean isFilterContextReady();
    }


    /**
     * Returns the filters in a fixed order: branch, node group, date range, node tier; all four
     * types have branches above, so the list holds no nulls.
     */
    public ArrayList<FilterItem<?>> createGlobalFilters(FilterContext context) {
        ArrayList<FilterItem<?>> filters = new ArrayList<FilterItem<?>>();

        filters.add(create(FilterType.GlobalBranchFilter,context));
        filters.add(create(FilterType.NodeGroup,context));
        filters.add(create(FilterType.DateRange,context));

        filters.add(create(FilterType.NodeTier,context));
        return filters;
    }
}
