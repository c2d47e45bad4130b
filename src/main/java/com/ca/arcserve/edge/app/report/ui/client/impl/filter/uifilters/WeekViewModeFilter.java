/*
 * Two-option radio filter for choosing between the current week and the last four weeks, where
 * each radio's value is the WeekViewMode constant itself. It reports the same FilterType as
 * ViewModeFilter and lets callers attach value-change handlers. The shared static description list
 * is handed to the base class at construction.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter.uifilters;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.BaseRadioGroupFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.SameTypeRadioGroupFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.List;

public class WeekViewModeFilter extends SameTypeRadioGroupFilter<WeekViewMode> implements HasValueChangeHandlers<WeekViewMode> {
    private static List<BaseRadioGroupFilter.RadioDesc<WeekViewMode>> descs = new ArrayList<BaseRadioGroupFilter.RadioDesc<WeekViewMode>>();
    static {
        descs.add(new BaseRadioGroupFilter.RadioDesc<WeekViewMode>(WeekViewMode.CurrentWeek, ComponentDashboard.getUiconstants().currentweek()));
        descs.add(new BaseRadioGroupFilter.RadioDesc<WeekViewMode>(WeekViewMode.Last4Week, ComponentDashboard.getUiconstants().last4week()));

    }

    public WeekViewModeFilter(FilterFactory.FilterContext context) {
        super(descs, context);
        this.context = context;
    }

    @Override
    public FilterType getType() {

        // Reports ViewMode, the same type as ViewModeFilter, so both filters are identified as the
        // view-mode filter.
        return FilterType.ViewMode;
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<WeekViewMode> handler) {
        // Registers on this widget's handler manager; ValueChangeEvent.getType() keys the handler
        // to value-change events.
        return addHandler(handler, ValueChangeEvent.getType());
    }
}
