/*
 * Shows dashboard reports either one at a time in singleReportContainer or in a multi-column
 * PortalWrapperForReport, and a null currentPortal marks single mode. addReport and setReportGroup
 * place reports, layoutReport moves the existing portlets between modes and column counts, and
 * getReports lists what is shown. Portal placement is round-robin, so index i goes to column i %
 * columns, and each placed portlet is first expanded and un-maximised.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl;

import com.ca.arcserve.edge.app.base.ui.client.controls.PortalWrapperForReport;
import com.ca.arcserve.edge.app.base.ui.client.controls.PortletForReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.action.IReportLayout;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.DashboardReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.ReportFactory;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;

import java.util.ArrayList;
import java.util.List;

public class ReportLayoutPanel extends SimpleContainer implements IReportLayout {

	/**
	 * Holds the single report while no portal exists, and becomes the panel's widget again when
	 * switching to one column.
	 */
	private SimpleContainer singleReportContainer = new SimpleContainer();

	private PortalWrapperForReport currentPortal;

	public ReportLayoutPanel() {
		singleReportContainer.ensureDebugId("f910a6f1-eb45-41b0-9e88-5d7f256a2aed");

		setWidget(singleReportContainer);
	}

	/**
	 * Replaces the panel content with a new, empty portal of the given column count; callers
	 * re-add any portlets themselves.
	 */
	private void ensurePortal(int column) {
		PortalWrapperForReport portal = new PortalWrapperForReport(column);

		portal.ensureDebugId("280f518e-f9d6-4f39-8fa2-f54f21f77a90");

		currentPortal = portal;

		setWidget(currentPortal);
	}

	/**
	 * A group always uses portal mode, creating a two-column portal if none exists, and replaces
	 * all existing portlets. Example: four reports in two columns go to columns 0, 1, 0, 1.
	 */
	public void setReportGroup(List<DashboardReport<?>> reportList) {
		if (currentPortal == null) {
			ensurePortal(2);
		}
		currentPortal.ensurePortalMode();
		currentPortal.removeAllPortlets();

		if (reportList == null) {
			return;
		}

		int count = reportList.size();
		for (int i = 0; i < count; i++) {
			DashboardReport<?> report = reportList.get(i);

			initPortlet(report);

			currentPortal.add(report, (i % currentPortal.getColumns()));
		}
	}

	/**
	 * In single mode the report replaces the container's widget and refreshes after layout. In
	 * portal mode it moves to the front, with any earlier copy removed so it is never duplicated,
	 * and all portlets are re-added round-robin; with portlets A, B and report B in two columns,
	 * the order becomes B, A.
	 */
	public void addReport(DashboardReport<?> report) {
		if (report == null) {
			return;
		}

		initPortlet(report);

		if (currentPortal == null) {
			singleReportContainer.setWidget(report);

			forceLayout();

			report.refresh();
		} else {
			currentPortal.ensurePortalMode();
			List<PortletForReport> portletList = currentPortal.getPortletsInOrder();
			if (portletList.contains(report)) {
				portletList.remove(report);
			}
			portletList.add(0, report);

			currentPortal.removeAllPortlets();
			int count = portletList.size();
			for (int i = 0; i < count; i++) {
				PortletForReport portlet = portletList.get(i);

				initPortlet(portlet);

				currentPortal.add(portlet, (i % currentPortal.getColumns()));
			}

			forceLayout();

			report.refresh();
		}
	}

	public void layoutReport(int layoutSize) {
		// No portal means the single-report layout, counted as one column.
		int currentColumns = (currentPortal == null ? 1 : currentPortal.getColumns());

		if (layoutSize == currentColumns) {
			return;
		}

		// currentPortal is non-null here, since a null portal gives one column and returns above.
		// Going to one column keeps only the first portlet in order; the others are removed and no
		// longer shown.
		if (layoutSize == 1) {
			currentPortal.ensurePortalMode();
			List<PortletForReport> reportListFromPortal = currentPortal.getPortletsInOrder();
			currentPortal.removeAllPortlets();
			currentPortal = null;

			this.setWidget(singleReportContainer);

			if (!reportListFromPortal.isEmpty()) {
				PortletForReport portlet = reportListFromPortal.get(0);

				initPortlet(portlet);

				singleReportContainer.add(portlet);

				forceLayout();
			}
		} else {
			// Moving between multi-column counts rebuilds the portal and re-adds portlets in their
			// old order; five portlets moved to three columns land in columns 0, 1, 2, 0, 1.
			if (currentPortal != null) {
				currentPortal.ensurePortalMode();
				List<PortletForReport> reportListFromProtal = currentPortal.getPortletsInOrder();
				currentPortal.removeAllPortlets();
				currentPortal = null;

				this.ensurePortal(layoutSize);
				int count = reportListFromProtal.size();
				for (int i = 0; i < count; i++) {
					PortletForReport portlet = reportListFromProtal.get(i);
					initPortlet(portlet);
					currentPortal.add(portlet, (i % currentPortal.getColumns()));
				}
			} else {
				// From single mode, the single report, if any, becomes the first portlet in column
				// 0.
				this.ensurePortal(layoutSize);

				DashboardReport<?> report = null;
				if (singleReportContainer.getWidget() != null) {
					report = (DashboardReport<?>) singleReportContainer.getWidget();
					initPortlet(report);
					currentPortal.add(report, 0);
				}
			}

			forceLayout();
		}
	}

	private void initPortlet(PortletForReport report) {
		report.setExpanded(true);
		report.setMaximized(false);
	}

	public List<DashboardReport<?>> getReports() {
		List<DashboardReport<?>> reportList = new ArrayList<DashboardReport<?>>();

		if (currentPortal != null) {
			// Portal mode keeps only portlets that are DashboardReports, in portal order.
			List<PortletForReport> portlets = currentPortal.getPortletsInOrder();
			for (PortletForReport portlet : portlets) {
				if (portlet instanceof DashboardReport) {
					reportList.add((DashboardReport<?>) portlet);
				}
			}
		} else {
			// In single mode the list is whatever ReportFactory.getCreatedReports returns, not the
			// container's own widget, and it is empty when the container holds nothing.
			if (singleReportContainer.getWidgetCount() > 0) {
				reportList.addAll(ReportFactory.getInstance().getCreatedReports());
			}
		}

		return reportList;
	}
}
