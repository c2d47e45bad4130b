/*
 * Week view filter used for email, shown as a combo box. It offers the current-week and
 * last-four-weeks labels from ReportItemStaticDataUtil, preselects the current week, takes its
 * title from the UI constants and converts a chosen label back into a WeekViewMode.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.List;

public class WeekViewFilterForEmail extends BaseSimpleComboBoxFilter<WeekViewMode> {

    public WeekViewFilterForEmail(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected SimpleComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<WeekViewMode>> comboBox) {
        SimpleComboBoxConfigure configureModel = new SimpleComboBoxConfigure(comboBox) {

            @Override
            protected String getDefaultString() {
                // The current week is preselected; it is also the first of the two labels in the
                // list.
                return ReportItemStaticDataUtil.getWeekViewModeString(WeekViewMode.CurrentWeek);
            }

            @Override
            protected List<String> getAllStrings() {
                return ReportItemStaticDataUtil.listWeekViewString();
            }

            @Override
            protected String getFilterTitle() {
                return ComponentDashboard.getUiconstants().viewMode();
            }

            @Override
            protected String getFilterTooltip() {
                // No tooltip text is supplied for this filter.
                return null;
            }

            @Override
            protected WeekViewMode getPropValueFromString(String propNameString) {
                // Returns null for text that matches neither week view label.
                return ReportItemStaticDataUtil.getWeekViewModeFromString(propNameString);
            }

        };

        return configureModel;
    }

    @Override
    public FilterType getType() {
       return FilterType.WeekViewFilterForEmail;
    }

}
