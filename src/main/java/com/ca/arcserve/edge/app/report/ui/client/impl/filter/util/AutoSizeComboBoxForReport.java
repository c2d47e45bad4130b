/*
 * Report-specific combo box whose items are ReportComboBoxModel wrappers, built by a factory that
 * wires up its store and label provider.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter.util;

import com.ca.arcserve.edge.app.base.ui.client.common.AutoSizeComboBox;
import com.sencha.gxt.data.shared.LabelProvider;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.ModelKeyProvider;

public class AutoSizeComboBoxForReport<T> extends AutoSizeComboBox<ReportComboBoxModel<T>> {

    public AutoSizeComboBoxForReport(AutoSizeComboBoxCell<ReportComboBoxModel<T>> cell) {
        super(cell);
    }

    public static <T> AutoSizeComboBoxForReport<T> createAutoSizeComboBoxForReport() {
        ListStore<ReportComboBoxModel<T>> store = new ListStore<ReportComboBoxModel<T>>(new ModelKeyProvider<ReportComboBoxModel<T>>() {

            @Override
            public String getKey(ReportComboBoxModel<T> item) {
                // The store keys items by toString, so two models with equal strings cannot be
                // told apart as keys.
                return item.toString();
            }
        });
        AutoSizeComboBoxCell<ReportComboBoxModel<T>> cell = new AutoSizeComboBoxCell<ReportComboBoxModel<T>>(store, new LabelProvider<ReportComboBoxModel<T>>() {

            @Override
            public String getLabel(ReportComboBoxModel<T> item) {
                // The visible text is the model's property name, while its property value stays
                // the payload that callers read.
                return item.getPropName();
            }
        });
        return new AutoSizeComboBoxForReport<T>(cell);
    }
}
