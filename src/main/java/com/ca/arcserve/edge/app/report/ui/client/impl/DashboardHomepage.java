/*
 * Builds the dashboard page, with a report category tree on the west beside the shared
 * DashboardPortal, and the portal handles the tree's selection events. Activation masks both
 * parts, waits for DashboardContext to finish initialising, then reloads the portal filters and
 * picks which tree item to select. Deactivation remembers the current selection so the next
 * activation can restore it. A report type passed to setReportToOpenWhenActivate takes priority
 * over that remembered selection and is used only once.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl;

import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.model.IActivatable;
import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.ui.client.IReportPortal;
import com.ca.arcserve.edge.app.report.ui.client.impl.category.ReportCategory;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.ReportCategoryModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.sencha.gxt.widget.core.client.Composite;
import com.sencha.gxt.widget.core.client.ContentPanel;

public class DashboardHomepage extends Composite implements IActivatable, IReportPortal {

	private DashboardPortal dashboardPortal;

	private ReportCategory reportCategory = new ReportCategory();

	/**
	 * Selection captured by deactivate and reselected on the next activation, unless a pending
	 * report type is set.
	 */
	private ReportCategoryModel selectedItemHistory;

	/**
	 * Pending report type set through IReportPortal; the next successful context initialisation
	 * uses it and then clears it.
	 */
	private ReportType reportToOpenWhenActivate;

	public DashboardHomepage() {
		reportCategory.ensureDebugId("4040aed6-a8ed-4867-b23c-64f80f8a6320");
		reportCategory.setHeaderVisible(false);

		// Shared singleton, so every homepage instance wraps the same portal widget.
		dashboardPortal = DashboardPortal.getInstance();
		dashboardPortal.ensureDebugId("45ab3664-869a-4616-b65b-134dfd5115e6");

		// The portal is the tree's SelectionHandler, so a selection in the tree reaches
		// DashboardPortal.onSelection, which shows that item's reports.
		reportCategory.addSelectionHandler(dashboardPortal);

		ContentPanel west = new ContentPanel();
        west.setBodyBorder(true);
		west.add(reportCategory.asWidget());
        initWidget(Gxt3Factory.createComponentGroupWidget(west, dashboardPortal));
	}

	public void activate() {

		// Both parts stay masked until the context callback reports success.
		reportCategory.mask();
		dashboardPortal.mask();

		DashboardContext.initContext(new DashboardContext.BaseContexStepCallback() {

			public void initSuccess() {
				reportCategory.unmask();
				dashboardPortal.unmask();

				if (dashboardPortal != null) {
					dashboardPortal.reloadFilter();
				}

				if (DashboardHomepage.this.reportToOpenWhenActivate != null) {
					ReportCategoryModel treeModel = DashboardHomepage.this.reportCategory
							.findModelByReportType(DashboardHomepage.this.reportToOpenWhenActivate);

					reportCategory.select(treeModel);

					// Cleared so later activations fall back to the remembered selection instead
					// of reopening this report.
					DashboardHomepage.this.reportToOpenWhenActivate = null;
				} else if (selectedItemHistory != null) {
					reportCategory.select(selectedItemHistory);
				} else {
					// With nothing pending and no history, null is selected; if that reaches
					// onSelection, a null item is ignored and the report area keeps what it
					// showed.
					reportCategory.select((ReportCategoryModel) null);
				}
			}
		});

	}

	public void deactivate() {
		//record which item is selected
		selectedItemHistory = reportCategory.getSelectedItem();

		reportCategory.onDeactive();
	}

	@Override
	public void setReportToOpenWhenActivate(ReportType reportToOpenWhenActivate) {
		this.reportToOpenWhenActivate = reportToOpenWhenActivate;
	}
}
