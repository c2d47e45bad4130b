/*
 * Severity filter shown as a combo box. The anonymous configuration takes the severity labels and
 * their order from ReportItemStaticDataUtil, preselects the Error label, takes its title from the
 * UI constants and turns a chosen label back into a Severity.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.List;

public class SeverityFilter extends BaseSimpleComboBoxFilter<Severity> {

    public SeverityFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected SimpleComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<Severity>> comboBox) {
        SimpleComboBoxConfigure configureModel = new SimpleComboBoxConfigure(comboBox) {

            @Override
            protected String getDefaultString() {
                // Error is preselected; it is also the first label in the list.
                return ReportItemStaticDataUtil.getSeverityString(Severity.Error);
            }

            @Override
            protected List<String> getAllStrings() {
                return ReportItemStaticDataUtil.ListSeverityString();
            }

            @Override
            protected String getFilterTitle() {
                return ComponentDashboard.getUiconstants().severityFilter();
            }

            @Override
            protected String getFilterTooltip() {
                // No tooltip text is supplied for this filter.
                return null;
            }

            @Override
            protected Severity getPropValueFromString(String propNameString) {
                // Returns null for text that matches no severity label.
                return ReportItemStaticDataUtil.getSeverityFromString(propNameString);
            }

        };

        return configureModel;
    }

    @Override
    public FilterType getType() {
       return FilterType.Severity;
    }

}
