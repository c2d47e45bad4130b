/*
 * Radio-group filter that lets the user pick a report view mode (week, month, year, all or custom)
 * and publishes the choice as a DataViewMode through GWT value-change events. Selecting the custom
 * radio reveals a panel holding a DateInputPanel for the number and a combo box for its unit.
 * Non-custom choices fire at once from onRadioValueChange, while custom values fire from
 * onInputDateChange whenever the number or unit changes. The static block fills the radio
 * descriptions and the unit list that all instances share, before the constructor hands them to
 * the base class. addWidget must run before getValue or the callbacks, since they read the custom
 * widgets it creates.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter.uifilters;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.BaseRadioGroupFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.AutoSizeComboBoxForReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.DateInputPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DataViewMode;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DataViewMode.CustomViewUnit;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DataViewMode.ViewMode;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.cell.core.client.form.ComboBoxCell;
import com.sencha.gxt.widget.core.client.form.Radio;

import java.util.ArrayList;
import java.util.List;

public class ViewModeFilter extends BaseRadioGroupFilter<DataViewMode, ViewMode> implements HasValueChangeHandlers<DataViewMode>, DateInputPanel.IDateInputMenuAware {
	
	/**
	 * Upper bound that the unit selection handler applies for every unit; MinCustomNumberForWeek
	 * is both the number shown at first and the lower bound while the unit is Day.
	 */
	public static final int MaxValueForViewMode=31;
	public static final int MinCustomNumberForWeek=7;
	
    private static List<RadioDesc<ViewMode>> descs = new ArrayList<RadioDesc<ViewMode>>();
    private static List<ReportComboBoxModel<CustomViewUnit>> costomDateUnits;

    private DateInputPanel inputPanel;
    private AutoSizeComboBoxForReport<CustomViewUnit> dateUnitComboBox;
    private HorizontalPanel customPanel;

    /**
     * Passes the shared static radio descriptions; the static block has filled them by then,
     * because class initialization finishes before any constructor runs.
     */
    public ViewModeFilter(FilterFactory.FilterContext context) {
        super(descs, context);
    }

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {
        super.addWidget(filterPanel);

        customPanel = new HorizontalPanel();
        // Starts with the range 1 to 999 and the text "7"; the selection handler below narrows the
        // range once a unit is picked.
        inputPanel = new DateInputPanel(this, 1, 999, String.valueOf(MinCustomNumberForWeek));
        
        dateUnitComboBox = AutoSizeComboBoxForReport.createAutoSizeComboBoxForReport();
        dateUnitComboBox.ensureDebugId("dfef063a-d47c-48c4-bc1f-8683f404251f");
        // Every instance adds the same shared unit models to its own store, and the first one,
        // Day, is selected as the starting unit.
        dateUnitComboBox.getStore().addAll(costomDateUnits);
        dateUnitComboBox.setEditable(false);
        dateUnitComboBox.setWidth(80);
        dateUnitComboBox.setTriggerAction(ComboBoxCell.TriggerAction.ALL);
        dateUnitComboBox.setValue(costomDateUnits.get(0));

        customPanel.add(inputPanel);
        customPanel.add(dateUnitComboBox);

        // Stays hidden until the custom radio is chosen in onRadioValueChange.
        customPanel.setVisible(false);
        filterPanel.add(customPanel);

        dateUnitComboBox.addSelectionHandler(new SelectionHandler<ReportComboBoxModel<CustomViewUnit>>() {

            @Override
            public void onSelection(SelectionEvent<ReportComboBoxModel<CustomViewUnit>> event) {
            	ReportComboBoxModel<CustomViewUnit> selectedUnit=event.getSelectedItem();
            	// Day needs at least 7 and the other units at least 1, all capped at 31; e.g.
            	// switching to Day while 3 is shown makes resetDateRange replace it with 7.
            	if(selectedUnit.getPropValue() == CustomViewUnit.Day){
            		inputPanel.resetDateRange(MinCustomNumberForWeek, MaxValueForViewMode);
            	}else{
            		inputPanel.resetDateRange(1, MaxValueForViewMode);
            	}
                // Passing null reuses the change path, so listeners receive the new unit even
                // though the number itself did not change through the menu.
                onInputDateChange(null);
            }
        });
    }

    @Override
    public void onInputDateChange(Integer rawValue) {
        // Only the custom mode carries a number and unit, so changes in the panel are ignored
        // while another radio is selected.
        Boolean customRadioSelected = getRadioFromType(ViewMode.Custom).getValue();
        if (customRadioSelected) {
            DataViewMode mode = new DataViewMode();
            mode.setViewMode(getSelectedRadioData());
            
            Integer customzeDatevalue = inputPanel.getValue();
            mode.setCustomNumber(customzeDatevalue);
            mode.setCustomViewUnit(dateUnitComboBox.getValue().getPropValue());
            onValueChange(mode);
        }
    }

    @Override
    protected void onRadioValueChange(ViewMode radioValue) {
        // Choosing Custom fires nothing here; its first event comes once the number or unit
        // changes through onInputDateChange.
        boolean customRadioSelected = radioValue == ViewMode.Custom;
        customPanel.setVisible(customRadioSelected);
        if (!customRadioSelected) {
            DataViewMode mode = new DataViewMode();
            mode.setViewMode(getSelectedRadioData());
            onValueChange(mode);
        }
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
    public FilterType getType() {
        return FilterType.ViewMode;
    }

    @Override
    public DataViewMode getValue() {
        DataViewMode mode =new DataViewMode();
    	mode.setViewMode(getSelectedRadioData());
    	
    	// The number comes from inputPanel.getValue, which falls back to the panel's default text
    	// when the field is blank.
    	if (getSelectedRadioData() == ViewMode.Custom) {
    		mode.setViewMode(getSelectedRadioData());
            Integer customzeDatevalue = inputPanel.getValue();
            mode.setCustomNumber(customzeDatevalue);
            mode.setCustomViewUnit(dateUnitComboBox.getValue().getPropValue());
        }
        return mode;
    }

    @Override
    public void setValue(DataViewMode val) {
    }
    
    public void setYearModeEnable(boolean enabled){
    	Radio year = this.getRadioFromType(ViewMode.Year);
    	year.setEnabled(enabled);
    	
    	//if year is selected while being disabled, fall back to month
    	if(!enabled && year.getValue()){
    		Radio month = this.getRadioFromType(ViewMode.Month);
    		month.setValue(true);
    	}
    }
    
    static {
        descs.add(new RadioDesc<ViewMode>(ViewMode.Week, ComponentDashboard.getUiconstants().week()));
        descs.add(new RadioDesc<ViewMode>(ViewMode.Month, ComponentDashboard.getUiconstants().month()));
        descs.add(new RadioDesc<ViewMode>(ViewMode.Year, ComponentDashboard.getUiconstants().year()));
        descs.add(new RadioDesc<ViewMode>(ViewMode.All, ComponentDashboard.getUiconstants().all()));
        descs.add(new RadioDesc<ViewMode>(ViewMode.Custom, ComponentDashboard.getUiconstants().custom()));

        costomDateUnits = new ArrayList<ReportComboBoxModel<CustomViewUnit>>();
        costomDateUnits.add(new ReportComboBoxModel<CustomViewUnit>(ComponentDashboard.getUiconstants().days(), CustomViewUnit.Day));
        costomDateUnits.add(new ReportComboBoxModel<CustomViewUnit>(ComponentDashboard.getUiconstants().months(), CustomViewUnit.Month));
        costomDateUnits.add(new ReportComboBoxModel<CustomViewUnit>(ComponentDashboard.getUiconstants().years(), CustomViewUnit.Year));
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<DataViewMode> handler) {
        // Registers on this widget's own handler manager, which is where onValueChange fires its
        // events with this filter as the source.
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    protected void onValueChange(DataViewMode value) {
        ValueChangeEvent.fire(this, value);
    }
    
   public boolean isYearlyViewMode(){
	   // True for the Year radio, or for Custom with unit Year; each getValue call builds a fresh
	   // DataViewMode from the current widgets.
	   ViewMode vm = this.getValue().getViewMode();
	   return (vm==ViewMode.Year || (vm==ViewMode.Custom && this.getValue().getCustomViewUnit() == CustomViewUnit.Year));
   }

}
