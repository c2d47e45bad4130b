/*
 * Radio-group filter whose radio data is also the filter value: getValue and setValue go straight
 * to the selected radio's data, and radio changes are forwarded to onValueChange.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import java.util.List;

public abstract class SameTypeRadioGroupFilter<T> extends BaseRadioGroupFilter<T, T> {

    public SameTypeRadioGroupFilter(List<BaseRadioGroupFilter.RadioDesc<T>> descs, FilterFactory.FilterContext context) {
        super(descs, context);
    }

    @Override
    public T getValue() {
        return getSelectedRadioData();
    }

    @Override
    public void setValue(T type) {
        setSelectedRadioData(type);
    }

    @Override
    protected void onRadioValueChange(T radioValue) {
        onValueChange(radioValue);
    }

}
