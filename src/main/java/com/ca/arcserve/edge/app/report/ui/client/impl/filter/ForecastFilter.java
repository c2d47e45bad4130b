/*
 * Forecast variant of the date range filter: it keeps the inherited widget and value handling and
 * changes only the filter type and the label text.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;

public class ForecastFilter extends DateRangeFilter {

    public ForecastFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    public FilterType getType() {
        return FilterType.Forecast;
    }

    @Override
    protected String getDateRangeFilterLabel() {
        return ComponentDashboard.getUiconstants().forecast();
    }
}
