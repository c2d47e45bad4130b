/*
 * Renders one radio button per RadioDesc in a shared toggle group and turns a selection into a
 * call to the subclass's onRadioValueChange with that desc's type. addWidget links each RadioDesc
 * to its Radio in both directions, through the desc's radio field and through the Radio's data
 * under Binded, and the lookup helpers rely on that link. The sendRadioChangeEvent flag is
 * switched off around the programmatic selections in reset and setSelectedRadioData, so those
 * changes do not reach onRadioValueChange.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.core.client.util.ToggleGroup;
import com.sencha.gxt.widget.core.client.form.Radio;

import java.util.List;

public abstract class BaseRadioGroupFilter<T ,R> extends FilterItem<T>{

    protected List<RadioDesc<R>> radioDescs = null;
    private ToggleGroup          radioGroup;

    protected boolean            sendRadioChangeEvent = true;

    private static String        Binded               = "radio_desc";
    
    public BaseRadioGroupFilter(List<RadioDesc<R>> descs, FilterFactory.FilterContext _context) {
        super(_context);
        // The first desc is the default selection in addWidget and reset, so an empty list is
        // refused up front.
        if (descs.size() == 0) {
            throw new IndexOutOfBoundsException("chart type or description list has error size");
        }
        this.radioDescs = descs;
    }


    @Override
    protected void addWidget(HorizontalPanel filterPanel) {
        radioGroup = new ToggleGroup();
        
        radioGroup.addValueChangeHandler(new ValueChangeHandler<HasValue<Boolean>>(){

            @Override
            public void onValueChange(ValueChangeEvent<HasValue<Boolean>> event) {
                HasValue<Boolean> value = event.getValue();
                // Other group members are ignored, and so is any change made while the flag is
                // off.
                if( value instanceof Radio && sendRadioChangeEvent ){
                    RadioDesc<R> desc = ((Radio)value).getData(Binded);
                    onRadioValueChange( desc.type);
                }
            }
        });

        for (RadioDesc<R> desc : radioDescs) {
            Radio radio = new Radio();
            radio.ensureDebugId("ff1ace9e-da8c-4301-8496-783aab0453ca");
            radio.setBoxLabel(desc.descString);
            radio.setData( Binded, desc);
            radioGroup.add(radio);
            // Fills in the back-link that getRadioFromType, getSelectedRadioData and
            // setSelectedRadioData read; it stays null until addWidget runs.
            desc.radio = radio;
            filterPanel.add(radio);
        }
        
        // The first desc is selected initially.
        radioDescs.get(0).radio.setValue( true );
        
        filterPanel.setSpacing(2);
    }
    
    //when one radio is selected, this function is triggered. sub-classes implement it.
    protected abstract void onRadioValueChange( R radioData );
    
    @Override
    protected void onLoad(){
        super.onLoad();
        setReady( true );
    }

    @Override
    public void reset() {
        sendRadioChangeEvent = false;
        radioGroup.setValue( radioDescs.get(0).radio );
        sendRadioChangeEvent = true;
    }
    
    /**
    *
    * radio desc data class
    * 
    */
    public static class RadioDesc<V> {
        public V      type;
        String        descString;
        public Radio  radio;

        public RadioDesc(V _type, String desc) {
            this.type = _type;
            this.descString = desc;
        }
    }


    /**
     * Matches with equals and returns null when no desc has the given type.
     */
    protected Radio getRadioFromType(R r) {
        for (RadioDesc<R> desc : radioDescs) {
            if (desc.type.equals(r)) {
                return desc.radio;
            }
        }
        return null;
    }

    /**
     * Returns the type of the first desc whose radio is on, or null if none is.
     */
    protected R getSelectedRadioData() {
        for (RadioDesc<R> desc : radioDescs) {
            if (desc.radio.getValue()) {
                return desc.type;
            }
        }
        return null;
    }


    protected void setSelectedRadioData( R radioData ) {
        for (RadioDesc<R> desc : radioDescs) {
            // Compares with ==, so only the same instance matches; if nothing matches, the
            // selection is left unchanged.
            if( desc.type == radioData ){
                sendRadioChangeEvent = false;
                desc.radio.setValue(true);
                sendRadioChangeEvent = true;
                break;
            }
        }
    }
}
