/*
 * A single-choice combo-box filter over AlertAcknowledgeType. It gives the base class a
 * SimpleComboBoxConfigure bound to the passed combo box. The listed strings, the default string
 * and the mapping from a chosen string back to an enum value all come from
 * ReportItemStaticDataUtil. getType reports FilterType.AlertAcknowledgeType.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.List;

public class AlertAcknowledgeFilter extends BaseSimpleComboBoxFilter<AlertAcknowledgeType> {

    public AlertAcknowledgeFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected SimpleComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<AlertAcknowledgeType>> comboBox) {
        // The anonymous configure is created per call and bound to the given combo box, so each
        // filter instance gets its own.
        SimpleComboBoxConfigure configureModel = new SimpleComboBoxConfigure(comboBox) {

            @Override
            protected String getDefaultString() {
                // The default is the string for the Display acknowledge type, not simply the first
                // string in the list.
                return ReportItemStaticDataUtil.getACKString(AlertAcknowledgeType.Display);
            }

            @Override
            protected List<String> getAllStrings() {
                return ReportItemStaticDataUtil.listACKString();
            }

            @Override
            protected String getFilterTitle() {
                return ComponentDashboard.getUiconstants().alertAcknowledgeType();
            }

            @Override
            protected String getFilterTooltip() {
                return null;
            }

            @Override
            protected AlertAcknowledgeType getPropValueFromString(String propNameString) {
                // Converts the text shown in the combo back to the enum value that onValueChange
                // and getValue work with.
                return ReportItemStaticDataUtil.getACKTypeFromString(propNameString);
            }

        };
        return configureModel;
    }

    @Override
    public FilterType<AlertAcknowledgeType> getType() {
        return FilterType.AlertAcknowledgeType;
    }

}
