/*
 * An abstract base for filters shown as one non-editable combo of ReportComboBoxModel<T>. A
 * subclass supplies a ModelComboBoxConfigure, and addWidget reads the title, item list, default
 * item and tooltip from it. User selections forward the chosen item's prop value to onValueChange.
 * Programmatic changes through setValue, reset and setModel detach the handler, set the value and
 * reattach it, so they do not go through onValueChange.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.AutoSizeComboBoxForReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.util.ReportComboBoxModel;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.widget.core.client.form.ComboBox;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

import java.util.List;

public abstract class BaseModelComboBoxFilter<T> extends FilterItem<T> {

    protected ComboBox<ReportComboBoxModel<T>> box;

    /**
     * Kept as a field so it can be registered again after each temporary removal.
     */
    protected SelectionHandler<ReportComboBoxModel<T>> handler;

    /**
     * Always holds the current registration; each detach and reattach pair replaces it.
     */
    protected HandlerRegistration handlerReg;

    protected ModelComboBoxConfigure configure;

    public BaseModelComboBoxFilter(FilterFactory.FilterContext type) {
        super(type);
    }

    protected abstract ModelComboBoxConfigure getConfigure(ComboBox<ReportComboBoxModel<T>> comboBox);

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {

        box = AutoSizeComboBoxForReport.createAutoSizeComboBoxForReport();

        box.ensureDebugId("78d52d7a-8ccf-4412-b76c-bc71c1afbe18");

        // Must run before the label, store and default are read, because they all come from
        // configure. setValue and reset need box and configure, so addWidget must run before them.
        this.configure = getConfigure(box);

        LabelToolItem filterLabel = new LabelToolItem(configure.getFilterTitle());
        filterLabel.ensureDebugId("ca2e5362-7919-48e3-8cdd-44a0b0eccac8");
        filterLabel.setWidth("150px");
        filterPanel.add(filterLabel);
        // The default is fetched first but applied only after the store is filled and the box is
        // added.
        ReportComboBoxModel<T> selData = configure.getDefaultValue();

        box.getStore().addAll(configure.getAllValue());
        box.setEditable(false);
        box.setWidth(160);

        filterPanel.add(box);
        filterPanel.setTitle(configure.getFilterTooltip());
        box.setValue(selData);

        handler = new SelectionHandler<ReportComboBoxModel<T>>() {

            @Override
            public void onSelection(SelectionEvent<ReportComboBoxModel<T>> se) {
                onValueChange(se.getSelectedItem().getPropValue());
            }

        };

        // Registered last, so the initial setValue above runs before the handler exists.
        handlerReg = box.addSelectionHandler(handler);
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        // Marks the filter ready once the widget is attached.
        this.setReady(true);
    }

    @Override
    public T getValue() {
        ReportComboBoxModel<T> data = box.getCurrentValue();
        return data.getPropValue();
    }

    @Override
    public void setValue(T val) {
        // A null value leaves the current selection unchanged.
        if (val == null) {
            return;
        }

        configure.setModel(val);
    }

    @Override
    public void reset() {
        handlerReg.removeHandler();
        ListStore<ReportComboBoxModel<T>> store = box.getStore();
        // Reset always picks the first store entry, which assumes the store is not empty.
        box.setValue(store.get(0));
        handlerReg = box.addSelectionHandler(handler);
    }

    public abstract class ModelComboBoxConfigure {
        private ComboBox<ReportComboBoxModel<T>> bindedComboBox;

        public ModelComboBoxConfigure(ComboBox<ReportComboBoxModel<T>> comboBox) {
            this.bindedComboBox = comboBox;
        }

        protected abstract ReportComboBoxModel<T> getDefaultValue();

        protected abstract List<ReportComboBoxModel<T>> getAllValue();

        /**
         * Selects the first stored model whose prop value equals innerValue, and falls back to the
         * first entry if none matches. With prop values [A, B, C], setModel(B) selects index 1 and
         * setModel(D) selects index 0. Prop values are called with equals, so they must be
         * non-null.
         */
        protected void setModel(T innerValue) {
            ListStore<ReportComboBoxModel<T>> store = bindedComboBox.getStore();
            // Records whether a match was found, so the fallback below runs only when the scan
            // found none.
            boolean setted = false;
            for (int index = 0; index < store.size(); index++) {
                ReportComboBoxModel<T> model = store.get(index);
                T t = model.getPropValue();
                if (!t.equals(innerValue)) {
                    continue;
                } else {
                    handlerReg.removeHandler();
                    bindedComboBox.setValue(model);
                    handlerReg = bindedComboBox.addSelectionHandler(handler);
                    setted = true;
                    break;
                }
            }

            if (!setted) {
                handlerReg.removeHandler();
                bindedComboBox.setValue(store.get(0));
                handlerReg = bindedComboBox.addSelectionHandler(handler);
            }
        }

        protected abstract String getFilterTitle();

        protected abstract String getFilterTooltip();
    }
}
