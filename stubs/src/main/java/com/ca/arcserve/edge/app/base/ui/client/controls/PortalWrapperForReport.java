package com.ca.arcserve.edge.app.base.ui.client.controls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.sencha.gxt.widget.core.client.container.PortalLayoutContainer;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;

/**
 * Stand-in for the console's report portal: reports in a number of equal columns, which the user
 * can drag between.
 */
public class PortalWrapperForReport extends SimpleContainer {
	private final PortalLayoutContainer portal;
	private final List<PortletForReport> portlets = new ArrayList<PortletForReport>();

	public PortalWrapperForReport(int columns) {
		portal = new PortalLayoutContainer(columns);
		portal.setSpacing(10);
		for (int i = 0; i < columns; i++) {
			portal.setColumnWidth(i, 1.0 / columns);
		}
		setWidget(portal);
	}

	public int getColumns() {
		return portal.getColumnCount();
	}

	public void add(PortletForReport portlet, int column) {
		portlets.add(portlet);
		portal.add(portlet, column);
	}

	/** Makes sure the columns are shown, not a single portlet in their place. */
	public void ensurePortalMode() {
		if (getWidget() != portal) {
			setWidget(portal);
		}
	}

	/** The portlets in reading order: row by row, left to right, as the user has placed them. */
	public List<PortletForReport> getPortletsInOrder() {
		List<PortletForReport> ordered = new ArrayList<PortletForReport>(portlets);
		Collections.sort(ordered, new Comparator<PortletForReport>() {
			@Override
			public int compare(PortletForReport a, PortletForReport b) {
				int byRow = portal.getPortletIndex(a) - portal.getPortletIndex(b);
				return byRow != 0 ? byRow : portal.getPortletColumn(a) - portal.getPortletColumn(b);
			}
		});
		return ordered;
	}

	public void removeAllPortlets() {
		for (PortletForReport portlet : portlets) {
			portal.remove(portlet, portal.getPortletColumn(portlet));
		}
		portlets.clear();
	}
}
