/*
 * A combo-box filter over AlertEventType that also drives the report job status filter. After the
 * base class builds the combo, addWidget replaces the selection handler. Each selection first
 * pushes the current event type into the ReportCommonJobStatusFilter found in the shared filter
 * context. It then reports the selected value through onValueChange. The default entry is the
 * string for AlertEventType.All.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.List;

public class AlertReportEventTypeDashFilter extends BaseSimpleComboBoxFilter<AlertEventType> {

    /**
     * Cached reference to the sibling job status filter; it stays null until the context is found
     * to contain one.
     */
    private ReportCommonJobStatusFilter reportJobstatus;

    public AlertReportEventTypeDashFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {
        super.addWidget(filterPanel);
        // Detaches the handler the base class registered, so that only the replacement below
        // reacts to selections.
        handlerReg.removeHandler();
        handler = new SelectionHandler<ReportComboBoxModel<AlertEventType>>() {

            @Override
            public void onSelection(SelectionEvent<ReportComboBoxModel<AlertEventType>> se) {
                // The job status filter is synced before the new value is reported, so listeners
                // of the value change see the job status filter already updated.
                connectToOtherFilters();
                onValueChange(se.getSelectedItem().getPropValue());
            }

        };
        // The new registration is kept in handlerReg, so any later code that removes handlerReg
        // detaches this handler and not the one already removed.
        handlerReg = box.addSelectionHandler(handler);
    }

    @Override
    public void connectToOtherFilters() {
        // The lookup is lazy and cached. It runs only while the field is null and the context
        // holds a ReportJobStatus filter, and the result is cast to ReportCommonJobStatusFilter.
        // If none exists, the call does nothing, and later calls try again.
        if (reportJobstatus == null && (FilterItem) context.findFilter(FilterType.ReportJobStatus) != null) {
            reportJobstatus = (ReportCommonJobStatusFilter) context.findFilter(FilterType.ReportJobStatus);
        }

        if (reportJobstatus != null) {
            AlertEventType eventType = getValue();
            reportJobstatus.syncFromEventType(eventType);
        }
    }

    @Override
    public FilterType getType() {
        return FilterType.AlertEventType;
    }

    @Override
    protected SimpleComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<AlertEventType>> comboBox) {
        SimpleComboBoxConfigure configureModel = new SimpleComboBoxConfigure(comboBox) {

            @Override
            protected String getDefaultString() {
                // The preselected entry is the UI string for AlertEventType.All.
                return ReportItemStaticDataUtil.getEventTypeUIString(AlertEventType.All);
            }

            @Override
            protected List<String> getAllStrings() {
                return ReportItemStaticDataUtil.listEventFilterString();
            }

            @Override
            protected String getFilterTitle() {
                return ComponentDashboard.getUiconstants().alertEventType();
            }

            @Override
            protected String getFilterTooltip() {
                return null;
            }

            @Override
            protected AlertEventType getPropValueFromString(String propNameString) {
                return ReportItemStaticDataUtil.getEventTypeFromFilterString(propNameString);
            }

        };
        return configureModel;
    }

}
