package com.ca.arcserve.edge.app.base.ui.client.common;

import java.util.List;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.IdentityValueProvider;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.box.AlertMessageBox;
import com.sencha.gxt.widget.core.client.box.ConfirmMessageBox;
import com.sencha.gxt.widget.core.client.box.MessageBox;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer.BorderLayoutData;
import com.sencha.gxt.widget.core.client.container.MarginData;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent.DialogHideHandler;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.grid.Grid;
import com.sencha.gxt.core.client.Style.SelectionMode;

/**
 * Stand-in for the console's GXT widget factory: the columns, grids, layouts and message boxes
 * that the report UI asks for.
 */
public class Gxt3Factory {
	private static final String ERROR_TITLE = "Error";
	private static final String INFO_TITLE = "Information";

	/** A column that hands the whole row to its cell. */
	public static <M> ColumnConfig<M, M> createColumnConfig(String path, String header, int width, Cell<M> cell,
			boolean sortable) {
		ColumnConfig<M, M> column = new ColumnConfig<M, M>(new IdentityValueProvider<M>(path), width, header);
		column.setCell(cell);
		column.setSortable(sortable);
		return column;
	}

	public static <M> ColumnConfig<M, M> createColumnConfig(String path, String header, int width, Cell<M> cell,
			boolean sortable, boolean hideable) {
		ColumnConfig<M, M> column = createColumnConfig(path, header, width, cell, sortable);
		column.setHideable(hideable);
		return column;
	}

	public static <M, N> ColumnConfig<M, N> createColumnConfig(ValueProvider<? super M, N> valueProvider, String header,
			int width, boolean sortable) {
		ColumnConfig<M, N> column = new ColumnConfig<M, N>(valueProvider, width, header);
		column.setSortable(sortable);
		return column;
	}

	/** A report grid's column; sorting is done by the server. */
	public static <M, N> ColumnConfig<M, N> createColumnConfigforReport(ValueProvider<? super M, N> valueProvider,
			String header, int width, boolean sortable) {
		ColumnConfig<M, N> column = createColumnConfig(valueProvider, header, width, sortable);
		column.setMenuDisabled(true);
		return column;
	}

	public static <M> Grid<M> createSingleSelectGrid(ListStore<M> store, List<ColumnConfig<M, ?>> columns) {
		Grid<M> grid = new Grid<M>(store, new ColumnModel<M>(columns));
		grid.getSelectionModel().setSelectionMode(SelectionMode.SINGLE);
		grid.getView().setForceFit(true);
		return grid;
	}

	/** A component's page: its navigation panel on the left and its content in the rest. */
	public static Widget createComponentGroupWidget(ContentPanel west, Widget center) {
		BorderLayoutContainer container = new BorderLayoutContainer();
		BorderLayoutData westData = new BorderLayoutData(220);
		westData.setCollapsible(true);
		westData.setSplit(true);
		westData.setMargins(new Margins(0, 5, 0, 0));
		container.setWestWidget(west, westData);
		container.setCenterWidget(center, new MarginData());
		return container;
	}

	public static ContentPanel wrapWidgetWithWhiteBackground(Widget widget) {
		ContentPanel panel = new ContentPanel();
		panel.setHeaderVisible(false);
		panel.getBody().getStyle().setBackgroundColor("white");
		panel.add(widget);
		return panel;
	}

	public static void showErrorMessageBox(String message) {
		showErrorMessageBox(ERROR_TITLE, message);
	}

	public static void showErrorMessageBox(String title, String message) {
		new AlertMessageBox(title, message).show();
	}

	public static void showInfoMessageBox(String message) {
		showInfoMessageBox(INFO_TITLE, message, null);
	}

	public static void showInfoMessageBox(String title, String message) {
		showInfoMessageBox(title, message, null);
	}

	/** handler, when given, hears when the box is closed. */
	public static void showInfoMessageBox(String title, String message, DialogHideHandler handler) {
		MessageBox box = new MessageBox(title, message);
		box.setIcon(MessageBox.ICONS.info());
		show(box, handler);
	}

	public static void showConfirmMessageBox(String title, String message, DialogHideHandler handler) {
		show(new ConfirmMessageBox(title, message), handler);
	}

	private static void show(MessageBox box, DialogHideHandler handler) {
		if (handler != null) {
			box.addDialogHideHandler(handler);
		}
		box.show();
	}
}
