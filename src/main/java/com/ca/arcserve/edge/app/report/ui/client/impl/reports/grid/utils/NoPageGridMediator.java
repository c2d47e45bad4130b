/*
 * Builds a single, unpaged report grid from a report grid configure, with an optional checkbox
 * column for multi-row selection. The constructor prepares the configure, then generateGridPanel
 * creates the store, column model and grid and wraps them in a bordered container.
 * getGridReference returns null until generateGridPanel has run.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.IReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.ReportGridConfigureBase;
import com.sencha.gxt.core.client.IdentityValueProvider;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.grid.CheckBoxSelectionModel;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.grid.Grid;

import java.util.List;

public class NoPageGridMediator<M> {
	private IReportGridConfigure<M> gridConfigure;
	private Grid<M> grid;
	private boolean hasCheckBox = false;
	private CheckBoxSelectionModel<M> sm = null;

	private IdentityValueProvider<M> identityProvider;

	public NoPageGridMediator(IReportGridConfigure<M> reportGridConfigure,
			boolean addcheckBox, IdentityValueProvider<M> identityProvider) {
		this.gridConfigure = reportGridConfigure;
		// Only the base configure type needs initConfigure; it runs before any column list is read
		// in generateGridPanel.
		if (reportGridConfigure instanceof ReportGridConfigureBase) {
			((ReportGridConfigureBase<M, ?>) this.gridConfigure).initConfigure();
		}
		this.hasCheckBox = addcheckBox;
		this.identityProvider = identityProvider;
	}

	public VerticalLayoutContainer generateGridPanel() {
		List<ColumnConfig<M, ?>> columnConfigures = gridConfigure.getColumnConfigureList();
		// The checkbox column is added only when both the flag is set and an identity provider was
		// given; otherwise the default selection model is kept.
		if (hasCheckBox) {
			if (identityProvider != null) {
				sm = new CheckBoxSelectionModel<M>(identityProvider);
				// Inserts the checkbox at index 0 of the list the configure returns, so it renders
				// as the leftmost column.
				columnConfigures.add(0, sm.getColumn());
			}

		}

		ListStore<M> store = new ListStore<M>(gridConfigure.getModelKeyProvider());
		ColumnModel<M> cm = new ColumnModel<M>(columnConfigures);

		grid = new Grid<M>(store, cm);
		if (sm != null) {
			grid.setSelectionModel(sm);
		}
		gridConfigure.setGridReference(grid);
		// Applies to whichever selection model is installed, so the checkbox model also becomes
		// multi-select.
		grid.getSelectionModel().setSelectionMode(Style.SelectionMode.MULTI);
		grid.getView().setStripeRows(true);
		grid.getView().setColumnLines(true);
		grid.getView().setAutoExpandColumn(gridConfigure.getAutoExpandColumn());
		grid.getView().setAutoExpandMax(Integer.MAX_VALUE);
		grid.setBorders(true);

		VerticalLayoutContainer nopagingContaner = new VerticalLayoutContainer();
		nopagingContaner.setBorders(true);

		// A width and height of 1 make the grid fill the whole container.
		nopagingContaner.add(grid, new VerticalLayoutContainer.VerticalLayoutData(1, 1));// 1*1

		return nopagingContaner;
	}
	
	public Grid<M> getGridReference() {
		return this.grid;
	}
}
