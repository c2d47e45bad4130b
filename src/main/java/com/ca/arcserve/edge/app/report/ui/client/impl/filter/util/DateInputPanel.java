/*
 * Compact number picker made of a read-only text field that shows the current value and a toggle
 * button that opens a menu. The menu offers preset numbers from the owner's getDefaultDateList, an
 * integer field checked by min and max validators, and an Apply item. Presets, Apply and the Enter
 * key all route through onMenuDateChange, which updates the display and calls the owner's
 * onInputDateChange only when the value actually changes. The owner must be non-null, because the
 * constructor reads its preset list and later callbacks go to it.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter.util;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.logical.shared.BeforeSelectionEvent;
import com.google.gwt.event.logical.shared.BeforeSelectionHandler;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.cell.core.client.ButtonCell;
import com.sencha.gxt.core.client.util.KeyNav;
import com.sencha.gxt.widget.core.client.Composite;
import com.sencha.gxt.widget.core.client.button.ToggleButton;
import com.sencha.gxt.widget.core.client.form.IntegerField;
import com.sencha.gxt.widget.core.client.form.TextField;
import com.sencha.gxt.widget.core.client.form.validator.MaxNumberValidator;
import com.sencha.gxt.widget.core.client.form.validator.MinNumberValidator;
import com.sencha.gxt.widget.core.client.menu.AdapterMenuItem;
import com.sencha.gxt.widget.core.client.menu.Item;
import com.sencha.gxt.widget.core.client.menu.Menu;
import com.sencha.gxt.widget.core.client.menu.MenuItem;
import com.sencha.gxt.widget.core.client.menu.SeparatorMenuItem;

import java.util.List;

public class DateInputPanel extends Composite {

	public static final int DefaultMinValue=1;
	public static final int DefaultMaxValue=999;
	public static final int DefaultCustomNumber=7;
	
    private TextField nfDays;
    private ToggleButton btnArrow;
    private IntegerField nfDaysInput;
    private IDateInputMenuAware menuAware;
    private static String MenuDateKey ="date_range";
    /**
     * Text restored by getValue and reset whenever the display is blank; setDaysDefaultValue
     * replaces it.
     */
    private String defaultValue;
    private static final int FieldWidth=60;

    public DateInputPanel(final IDateInputMenuAware menuAware,int minValue,int maxValue,String defaultValue) {
        this.menuAware = menuAware;

        HorizontalPanel hpanel = new HorizontalPanel();
        hpanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);

        nfDays = new TextField();
        nfDays.ensureDebugId("3a8ee12a-8966-499e-b646-78b296e50334");
        // Read-only, so the user changes the number through the menu rather than by typing into
        // this field.
        nfDays.setReadOnly(true);
        nfDays.setWidth(FieldWidth);
        
        this.defaultValue=defaultValue;
        nfDays.setValue(defaultValue);
        hpanel.add(nfDays);


        final Menu menu = new Menu();

        nfDaysInput = new IntegerField();
        nfDaysInput.ensureDebugId("ef46a6b3-595d-48d9-b085-b2a59b1003f5");
        nfDaysInput.setAllowNegative(false);
        nfDaysInput.setAllowDecimals(false);
        // The field itself accepts blank input; the Apply and Enter paths check for null before
        // using the value.
        nfDaysInput.setAllowBlank(true);
        nfDaysInput.setWidth(FieldWidth);   
        MinNumberValidator<Integer> minNumberValidatoer = new MinNumberValidator<Integer>(minValue);
        MaxNumberValidator<Integer> maxNumberValidatoer = new MaxNumberValidator<Integer>(maxValue);
        // Both bounds are inclusive; with 1 and 999, typing 0 or 1000 fails validate() and is not
        // applied.
        nfDaysInput.addValidator(maxNumberValidatoer);
        nfDaysInput.addValidator(minNumberValidatoer);
        
        menu.ensureDebugId("b888b348-1ce8-4e64-80dd-40d778f6acdb");
        // The preset list is read once here, so later changes to the owner's list do not alter the
        // menu.
        for (Integer day : menuAware.getDefaultDateList()) {
            generateMenuItem(day, menu, menuAware);
        }
        final AdapterMenuItem ami = new AdapterMenuItem(nfDaysInput);
        ami.ensureDebugId("c92ded87-a677-41c3-b1b6-d9881cf18003");
        // Keeps the menu open while the user clicks into the typing field.
        ami.setHideOnClick(false);
        menu.add(ami);

        menu.add(new SeparatorMenuItem());
        MenuItem menuItem_apply = new MenuItem(ComponentDashboard.getUiconstants().apply());
        menuItem_apply.ensureDebugId("1a5f192c-d980-4622-a521-a37762117956");
        menuItem_apply.addBeforeSelectionHandler(new BeforeSelectionHandler<Item>() {

            @Override
            public void onBeforeSelection(BeforeSelectionEvent<Item> event) {
                Integer val = nfDaysInput.getValue();

                // validate the typed value before applying it
                if (val != null && nfDaysInput.validate()) {
                    onMenuDateChange(val);
                    // Clearing the typed text means the field starts empty the next time the menu
                    // opens.
                    nfDaysInput.setValue(null);
                    menu.hide();
                    // The before-selection event is cancelled in both branches, so the item's
                    // normal selection does not proceed; on a valid value the menu is hidden
                    // explicitly, otherwise it stays open with the typed text for correction.
                    event.cancel();
                } else {
                    event.cancel();
                }

            }
        });
        menu.add(menuItem_apply);

        new KeyNav(menu) {
            public void handleEvent(NativeEvent ce) {
                // Enter mirrors Apply: a typed value that passes the validators is applied and
                // cleared, and the menu closes; invalid or empty input leaves the menu open.
                if (ce.getKeyCode() == KeyCodes.KEY_ENTER) {
                    Number val = nfDaysInput.getValue();
                    if (val != null && nfDaysInput.validate()) {
                        onMenuDateChange(val.intValue());
                        nfDaysInput.setValue(null);
                        menu.setActiveItem(ami, false);
                        menu.hide();
                    }
                }
            }
        };

        btnArrow = new ToggleButton();
        btnArrow.setArrowAlign(ButtonCell.ButtonArrowAlign.BOTTOM);
        btnArrow.ensureDebugId("385b4b29-96a0-4d95-a1a6-da19d4e8d95a");
        btnArrow.setMenu(menu);
        hpanel.add(btnArrow);

        initWidget(hpanel);
    }

    public void resetDateRange(int minValue,int maxValue){
    	// Replaces all validators, so the bounds given to the constructor stop applying once this
    	// runs.
    	MinNumberValidator<Integer> minNumberValidatoer = new MinNumberValidator<Integer>(minValue);
        MaxNumberValidator<Integer> maxNumberValidatoer = new MaxNumberValidator<Integer>(maxValue);
    	nfDaysInput.getValidators().clear();
        nfDaysInput.addValidator(maxNumberValidatoer);
        nfDaysInput.addValidator(minNumberValidatoer);
        
        // Snaps an out-of-range display to the new minimum without notifying the owner; e.g. under
        // 7..31 a shown 3 becomes 7, and under 1..31 a shown 45 becomes 1.
        if(Integer.valueOf(nfDays.getValue())<minValue || Integer.valueOf(nfDays.getValue())>maxValue){
        	nfDays.setValue(String.valueOf(minValue));
        }
    }
    
    private void generateMenuItem(Integer days, final Menu menu, final IDateInputMenuAware menuAware) {
        final MenuItem menuItem = new MenuItem(days.toString());
        menuItem.ensureDebugId("a0f4a2b4-65f2-4b0d-a4cf-ab4fedc9aad1");
        // The number is stored on the item itself, and the selection handler reads it back from
        // there.
        menuItem.setData(MenuDateKey, days);
        menuItem.addSelectionHandler(new SelectionHandler<Item>() {
            public void onSelection(SelectionEvent<Item> event) {
                Integer day = menuItem.getData(MenuDateKey);                
                // Presets go straight to onMenuDateChange without passing through the typing
                // field's validators.
                onMenuDateChange(day);
                menu.hide();
            }
        });
        menu.add(menuItem);
    }

    /**
     * Sets the days default value.
     */
    public void setDaysDefaultValue(String value) {
        // Passing true fires the text field's own value-change event; storing the value also makes
        // it the new fallback for a blank display and for reset.
        nfDays.setValue(value, true);
        defaultValue = value;
    }
    
    /**
     * Get date value according the current filter value
     */
    public Integer getDaysValue(){
    	 // A blank display yields DefaultMaxValue, 999, rather than the default text.
    	 if (nfDays.getValue() == null || nfDays.getValue().isEmpty()){
         	return DefaultMaxValue;
         }
    	 return Integer.valueOf(nfDays.getValue());
    }


    public Integer getValue() {
        // Unlike getDaysValue, a blank display is refilled with the default text, so with default
        // "7" the field shows 7 again and 7 is returned.
        if (nfDays.getValue() == null || nfDays.getValue().isEmpty()) nfDays.setValue(defaultValue);
        return Integer.valueOf(nfDays.getValue());
    }

    public void setValue(Integer val) {
        // null is ignored; the display changes without calling the owner, unlike onMenuDateChange.
        if (val == null) {
            return;
        }

        if (val instanceof Integer) {
            nfDays.setValue(String.valueOf(val));
        }
    }


    public void onMenuDateChange(Integer rawValue) {
        if (rawValue != null) {
            // Picking the number already shown does nothing; e.g. with 7 displayed, choosing 30
            // sets "30" and calls onInputDateChange(30), while choosing 7 again calls nothing.
            if (nfDays.getValue() == null || nfDays.getValue().isEmpty()
                    || Integer.valueOf(nfDays.getValue()).intValue() != rawValue.intValue()) {
                nfDays.setValue(String.valueOf(rawValue));
                menuAware.onInputDateChange(rawValue);
            }
        }
    }

    /**
     * Resets the days field to its default value.
     */
    public void reset() {
        nfDays.setValue(defaultValue);
    }

    /**
     * Callback contract for the panel's owner: the presets are read once at construction, and each
     * accepted change is reported with its new number.
     */
    public interface IDateInputMenuAware {

        List<Integer> getDefaultDateList();

        void onInputDateChange(Integer rawValue);
    }


}
