/*
 * Shows a label, a DateInputPanel, a separator and a "days" label, and gives the filter an Integer
 * value taken from the panel. The panel is handed this filter as its IDateInputMenuAware, whose
 * two methods here supply the preset day list and forward each new input to onValueChange.
 * getValue, setValue and reset all delegate to inputPanel, so they only work after addWidget has
 * created it.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.DateInputPanel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

import java.util.ArrayList;
import java.util.List;

class DateRangeFilter extends FilterItem<Integer> implements DateInputPanel.IDateInputMenuAware{
    protected DateInputPanel    inputPanel;

    public DateRangeFilter(FilterFactory.FilterContext _context){
        super( _context);
    }

    @Override
    protected void onLoad(){
        super.onLoad();
        setReady(true);
    }
    
    @Override
    protected void addWidget(HorizontalPanel filterPanel) {

        // Passes this filter as the panel's callback, along with the constructor arguments 1, 999
        // and "7".
        inputPanel = new DateInputPanel(this, 1, 999, String.valueOf(7));
        LabelToolItem fitlerLabel = new LabelToolItem(getDateRangeFilterLabel());
        fitlerLabel.ensureDebugId("a6496840-ea62-4310-97bb-7e6504d5b54d");
        fitlerLabel.setWidth("150px");
        filterPanel.add(fitlerLabel);
        filterPanel.add(inputPanel);
        filterPanel.add(getSeparator());
        filterPanel.add(new LabelToolItem(ComponentDashboard.getUiconstants().days()));
    }

    /**
     * Overridable hook for the leading label text.
     */
    protected String getDateRangeFilterLabel() {
        return ComponentDashboard.getUiconstants().last();
    }

    @Override
    public List<Integer> getDefaultDateList() {
        List<Integer> days = new ArrayList<Integer>();
        days.add(1);
        days.add(3);
        days.add(7);
        days.add(30);
        return days;
    }

    @Override
    public void onInputDateChange(Integer rawValue) {
        onValueChange(rawValue);
    }

    public FilterType getType() {
        return FilterType.DateRange;
    }

    public Integer getValue() {
        return inputPanel.getValue();
    }

    public void setValue(Integer val) {
        inputPanel.setValue(val);
    }

    public void reset() {
        inputPanel.reset();
    }
    public DateInputPanel getInputPanel() {
        return inputPanel;
    }
}
