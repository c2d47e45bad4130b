/*
 * Virtual machine type filter shown as a combo box. The anonymous configuration lists the VM type
 * labels from ReportItemStaticDataUtil, preselects the ALL label, takes its title and tooltip from
 * the UI constants and converts a chosen label back into a VMType.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.List;

public class VirtualMachineFilter extends BaseSimpleComboBoxFilter<VMType> {

    public VirtualMachineFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected SimpleComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<VMType>> comboBox) {
        SimpleComboBoxConfigure configureModel = new SimpleComboBoxConfigure(comboBox) {

            @Override
            protected String getDefaultString() {
                // The ALL label is preselected; it is also the first entry in the list.
                return ReportItemStaticDataUtil.getVMTypeString(VMType.ALL);
            }

            @Override
            protected List<String> getAllStrings() {
                return ReportItemStaticDataUtil.listVMTypeString();
            }

            @Override
            protected String getFilterTitle() {
                return ComponentDashboard.getUiconstants().labelVirtualMachineType();
            }

            @Override
            protected String getFilterTooltip() {
                // Unlike the severity and week view filters, this one supplies a tooltip.
                return ComponentDashboard.getUiconstants().toolTipForVirtualMachineType();
            }

            @Override
            protected VMType getPropValueFromString(String propNameString) {
                // Returns null for text that matches no VM type label.
                return ReportItemStaticDataUtil.getVMTypeFromString(propNameString);
            }

        };

        return configureModel;
    }

    @Override
    public FilterType getType() {
       return FilterType.VMType;
    }

}
