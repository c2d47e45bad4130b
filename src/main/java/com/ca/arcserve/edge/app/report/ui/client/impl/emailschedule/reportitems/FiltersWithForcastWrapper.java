/*
 * Filter panel for the trend reports. It adds a date range filter after the standard ones and
 * moves the forecast day count between the parameter and the Forecast filter. The nested classes
 * only fix the report type: backup size, application data and volume trends.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class FiltersWithForcastWrapper extends BaseFiltersWrapper {
    public FiltersWithForcastWrapper(ReportType _type){
        super(_type);
    }

    @Override
    protected void initSelfUI(FlexTableBuilder builder) {
        super.initSelfUI(builder);
        // The added row is the date range filter; the Forecast filter read below is found only
        // when the report model supplies it.
        FilterItem<Integer> filter = reportDummy.creatNewFilter(FilterType.DateRange);
        builder.addWidget(filter, 4);
    }

    @Override
    public void inputValue(DashBoardReportFilterData _parameter) {
        super.inputValue(_parameter);
        FilterItem<Integer> filterItem =  reportDummy.findFilter(FilterType.Forecast);
        if (filterItem != null){
            // The day is read into an int, so unlike the other fields it has no null check and is
            // copied whenever the filter exists.
            int day = _parameter.getForecastDay();
            filterItem.setValue(day);
        }

    }

    @Override
    public DashBoardReportFilterData outPutValue() {
        super.outPutValue();
        FilterItem<Integer> filterItem =  reportDummy.findFilter(FilterType.Forecast);
        if (filterItem != null){
            Integer forecastDay = filterItem.getValue();
            // The filter value is an Integer here; a null value keeps the day already in the
            // parameter.
            if (forecastDay != null)
                parameter.setForecastDay(forecastDay);
        }
        return parameter;
    }

    public static class BackupSizeTrendFiltersWrapper extends FiltersWithForcastWrapper {
        public BackupSizeTrendFiltersWrapper(){
            super(ReportType.BackupSizeTrend);
        }
    }

    public static class AppTrendFiltersWrapper extends FiltersWithForcastWrapper {
        public AppTrendFiltersWrapper(){
            super(ReportType.ApplicationDataTrend);
        }
    }

    public static class VolumeTrendFiltersWrapper extends FiltersWithForcastWrapper {
        public VolumeTrendFiltersWrapper(){
            super(ReportType.VolumeTend);
        }
    }
}
