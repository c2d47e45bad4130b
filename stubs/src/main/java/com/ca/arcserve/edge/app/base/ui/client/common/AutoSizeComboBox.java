package com.ca.arcserve.edge.app.base.ui.client.common;

import com.sencha.gxt.cell.core.client.form.ComboBoxCell;
import com.sencha.gxt.cell.core.client.form.ComboBoxCell.TriggerAction;
import com.sencha.gxt.data.shared.LabelProvider;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.widget.core.client.form.ComboBox;

/**
 * Stand-in for the console's combo box whose drop-down list is as wide as its longest entry and
 * lists every entry whatever the text shown.
 */
public class AutoSizeComboBox<T> extends ComboBox<T> {

	public AutoSizeComboBox(AutoSizeComboBoxCell<T> cell) {
		super(cell);
		setTriggerAction(TriggerAction.ALL);
	}

	public static class AutoSizeComboBoxCell<T> extends ComboBoxCell<T> {
		public AutoSizeComboBoxCell(ListStore<T> store, LabelProvider<? super T> labelProvider) {
			super(store, labelProvider);
			// No minimum: the list takes the width its entries need, at least the field's.
			setMinListWidth(0);
		}
	}
}
