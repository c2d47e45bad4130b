/*
 * Declares a filter item typed on RPS job date ranges. It adds no widget to its panel, reports
 * null for both its type and its value, and ignores setValue and reset. Callers receiving its type
 * or value must therefore handle null.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.user.client.ui.HorizontalPanel;

public class RPSJobRangeFilter extends FilterItem<RPSJobFilter.RPSJobDateRange> {

    public RPSJobRangeFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected void addWidget(HorizontalPanel fatherPanel) {

    }

    @Override
    public FilterType getType() {
        return null;
    }

    @Override
    public RPSJobFilter.RPSJobDateRange getValue() {

        return null;
    }

    @Override
    public void setValue(RPSJobFilter.RPSJobDateRange val) {

    }

    @Override
    public void reset() {

    }
}
