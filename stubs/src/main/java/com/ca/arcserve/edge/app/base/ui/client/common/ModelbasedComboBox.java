package com.ca.arcserve.edge.app.base.ui.client.common;

import com.sencha.gxt.cell.core.client.form.ComboBoxCell;
import com.sencha.gxt.data.shared.LabelProvider;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.widget.core.client.form.ComboBox;

/**
 * Stand-in for the console's combo box over named values.
 */
public class ModelbasedComboBox<T> extends ComboBox<ModelbasedComboBox.ComboBoxModel<T>> {

	/** A value with the name the combo box shows for it. */
	public static class ComboBoxModel<T> {
		private String propName;
		private T propValue;

		public ComboBoxModel(String propName, T propValue) {
			this.propName = propName;
			this.propValue = propValue;
		}

		public String getPropName() {
			return propName;
		}

		public T getPropValue() {
			return propValue;
		}
	}

	private ModelbasedComboBox(ListStore<ComboBoxModel<T>> store) {
		super(new ComboBoxCell<ComboBoxModel<T>>(store, new LabelProvider<ComboBoxModel<T>>() {
			@Override
			public String getLabel(ComboBoxModel<T> item) {
				return item.getPropName();
			}
		}));
		setEditable(false);
	}

	public static <T> ModelbasedComboBox<T> createModelComboBox() {
		return new ModelbasedComboBox<T>(new ListStore<ComboBoxModel<T>>(new ModelKeyProvider<ComboBoxModel<T>>() {
			@Override
			public String getKey(ComboBoxModel<T> item) {
				return item.getPropName();
			}
		}));
	}
}
