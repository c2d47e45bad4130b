/*
 * Placeholder filter that adds no widgets, always reports a null value, ignores setValue and
 * reset, and marks itself ready as soon as it loads.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.user.client.ui.HorizontalPanel;

public class DummyFilter extends FilterItem<String>{

    public DummyFilter(FilterFactory.FilterContext _context) {
        super(_context);
    }

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {
    }
    
    @Override
    protected void onLoad(){
        super.onLoad();
        setReady( true );
    }

    @Override
    public FilterType getType() {
        return FilterType.DummyFilter;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void setValue(String val) {
    }

    @Override
    public void reset() {
    }

}
