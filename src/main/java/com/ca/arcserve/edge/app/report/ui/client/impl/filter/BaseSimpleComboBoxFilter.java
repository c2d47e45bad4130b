/*
 * Builds a combo-box filter whose entries come from plain strings: the configure object turns each
 * string from getAllStrings into a model whose name is that string and whose value is
 * getPropValueFromString of it. getValue reverses this by mapping the current entry's name back
 * through the same method, so that method must give consistent results for the same string.
 * Subclasses supply getConfigure, which returns a SimpleComboBoxConfigure holding the three string
 * hooks.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.sencha.gxt.widget.core.client.form.ComboBox;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleComboBoxFilter<T> extends BaseModelComboBoxFilter<T>{

    public BaseSimpleComboBoxFilter(
            FilterFactory.FilterContext _context) {
        super(_context);
    }
    
    public T getValue(){
        // Returns null when the inherited configure is not a SimpleComboBoxConfigure.
        if( configure instanceof BaseSimpleComboBoxFilter.SimpleComboBoxConfigure){
            return ((SimpleComboBoxConfigure)configure).getPropValueFromString(box.getCurrentValue().getPropName());
        }
        
        return null;
    }
    
    public void setValue(T val){
        // A null value is ignored and leaves the box unchanged.
        if (val == null) {
            return;
        }
        
        configure.setModel(val);
    }
    
    @Override
    protected abstract SimpleComboBoxConfigure getConfigure( ComboBox<ReportComboBoxModel<T>> _box );
    
    public abstract class SimpleComboBoxConfigure extends ModelComboBoxConfigure{

        public SimpleComboBoxConfigure(ComboBox<ReportComboBoxModel<T>> _box) {
            super(_box);
        }


        @Override
        protected ReportComboBoxModel<T> getDefaultValue() {
            // The default entry is built the same way as the list entries, from getDefaultString.
            ReportComboBoxModel<T> data = new ReportComboBoxModel<T>();
            data.setPropName( getDefaultString() );
            data.setPropValue( getPropValueFromString( getDefaultString() ));
            return data;
        }

        @Override
        protected List<ReportComboBoxModel<T>> getAllValue() {
            List<ReportComboBoxModel<T>> datas = new ArrayList<ReportComboBoxModel<T>>();
            for( String entry : getAllStrings() ){
                ReportComboBoxModel<T> data = new ReportComboBoxModel<T>();
                data.setPropName( entry );
                data.setPropValue( getPropValueFromString( entry ) );
                // Optional hook, empty by default, that lets a subclass adjust each model before
                // it joins the list; entries keep the order of getAllStrings.
                beforeModelAdd( data );
                datas.add( data );
            }
            return datas;
        }

        protected void beforeModelAdd(ReportComboBoxModel<T> data) {
        }

        protected abstract T getPropValueFromString(String propName);
        protected abstract String getDefaultString();
        protected abstract List<String> getAllStrings();
    }
}
