/*
 * Adds chart type copying to the base panel. inputValue sets the ChartType filter from the
 * parameter after the base load, and outPutValue writes the filter's chart type into the parameter
 * field after the base fill. When the report has no chart type filter, both steps are skipped.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class FiltersWithChartChanger extends BaseFiltersWrapper {
    public FiltersWithChartChanger(ReportType _type){
        super(_type);
    }

    @Override
    public void inputValue(DashBoardReportFilterData _parameter) {
        super.inputValue(_parameter);
        FilterItem<ChartType> filterItem =  reportDummy.findFilter(FilterType.ChartType);
        if (filterItem != null){
            ChartType chartType = _parameter.getChartType();
            // A null chart type keeps the filter's current selection.
            if (chartType != null)
                filterItem.setValue(chartType);
        }

    }

    @Override
    public DashBoardReportFilterData outPutValue() {
        super.outPutValue();
        FilterItem<ChartType> filterItem =  reportDummy.findFilter(FilterType.ChartType);
        if (filterItem != null){
            ChartType chartType = filterItem.getValue();
            // The chart type is written into the shared parameter field, the same object this
            // method returns.
            if (chartType != null)
                parameter.setChartType(chartType);
        }
        return parameter;
    }
}
