/*
 * Date filter whose value is a whole number of days rather than a date range. It replaces the
 * inherited layout with a label, a DateInputPanel, a 4-pixel spacer from getSeparator and a "days"
 * unit label. The value is read back from that panel as an Integer.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.DateInputPanel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

public class NodeBackupStautsDateFilter extends DateRangeFilter {

    public NodeBackupStautsDateFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {
        // The panel is stored in the inherited field, so getInputPanel in getValue reads this
        // instance.
        inputPanel = new DateInputPanel(this, 1, 999, "");
        LabelToolItem fitlerLabel = new LabelToolItem(getDateRangeFilterLabel());
        fitlerLabel.ensureDebugId("a6496840-ea62-4310-97bb-7e6504d5b54d");
        fitlerLabel.setWidth(FilterItem.filterItemLabelWidth);
        filterPanel.add(fitlerLabel);
        filterPanel.add(inputPanel);
        filterPanel.add(getSeparator());
        filterPanel.add(new LabelToolItem(ComponentDashboard.getUiconstants().days()));
    }

    @Override
    public FilterType getType() {
        return FilterType.NodeBackupDate;
    }

    @Override
    public Integer getValue() {
        return getInputPanel().getDaysValue();
    }

}
