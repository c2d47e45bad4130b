/*
 * Panel around a toolbar into which filter items and action items are packed in
 * ButtonGroupWithTable groups. Each group takes up to twice its column count before a new one is
 * started. Filter groups are appended in order, and each action group is preceded by a
 * FillToolItem that pushes it to the right. An inner handler sits in the filter-change chain: when
 * an AlertEventType filter changes to an AlertEventType value, it shows or hides the
 * ReportJobStatus filter, then passes the change on.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.common;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.action.ActionItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.user.client.ui.Image;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.toolbar.FillToolItem;

public class DashboardToolbarWrapper extends ContentPanel {

	private int filterColumns;
	private int actionColumns;
	private ToolBarForReport filterActionBar;
	private ButtonGroupWithTable lastFilterGroup = null;

	private ButtonGroupWithTable lastActionGroup = null;

	/**
	 * Data key set on each group, with the value FilterBtnGroupKey or ActionBtnGroupKey, to mark
	 * it as a filter or action group.
	 */
	static String BGMarker = "bgmarker";
	static String FilterBtnGroupKey = "filterbg";
	static String ActionBtnGroupKey = "actbg";

	public class ToolBarFillterHandler extends BaseFilterBubbleHandler {
		private FilterItem<?> statusFilter = null;
		/**
		 * Worked out on the first call to processJobStatusFilterUI and reused after that, so the
		 * status filter always goes back to the same group and toolbar position.
		 */
		private int insertLocation = 0;
		private ButtonGroupWithTable statusFilterGroup = null;

		@Override
		public void processFilterChange(FilterItem<?> item, Object value) {

			if (item.getType() == FilterType.AlertEventType
					&& value instanceof AlertEventType) {

				processJobStatusFilterUI();
			}

			super.processFilterChange(item, value);
		}

		private void processJobStatusFilterUI() {
			// first of all , we need to find the location for the
			// statusfliter

			if (statusFilterGroup == null) {

				insertLocation = filterActionBar
						.getWidgetIndex(lastFilterGroup);

				// With filterColumns 1 a group holds 2 items: a group with 1 item takes the status
				// filter, while a full group gets a new group inserted right after it, which then
				// becomes lastFilterGroup so that later filters fill it.
				if (lastFilterGroup.getItemCount() < filterColumns * 2) {

					// we can put in group this
					statusFilterGroup = lastFilterGroup;

				} else {

					statusFilterGroup = createFilterButtonGroup(filterColumns);

					insertLocation++;

					lastFilterGroup = statusFilterGroup;
				}

			}

			if (context.findFilter(FilterType.ReportJobStatus) != null) {

				statusFilter = context.findFilter(FilterType.ReportJobStatus);

				if (statusFilter.isDisplay()) {

					// Adds the filter only when it is absent, so repeated changes don't duplicate
					// it; the group is inserted into the toolbar only if it is not already
					// attached.
					if (statusFilterGroup.getWidgetIndexFromTable(statusFilter) < 0) {

						statusFilterGroup.addToTable(statusFilter);

						if (!statusFilterGroup.isAttached()) {
							filterActionBar.insert(statusFilterGroup,
									insertLocation);
							filterActionBar.forceLayout();
						}

					}

				} else {

					if (statusFilterGroup.getWidgetIndexFromTable(statusFilter) >= 0) {
						statusFilterGroup.removeFromTable(statusFilter);
					}

					// An emptied group is taken off the toolbar; this also applies when the status
					// filter shared the last filter group.
					if (statusFilterGroup.getItemCount() == 0
							&& statusFilterGroup.isAttached()) {

						filterActionBar.remove(statusFilterGroup);

						filterActionBar.forceLayout();
					}

				}

			}

		}

		public ToolBarFillterHandler(BaseFilterBubbleHandler _successor,
				FilterFactory.FilterContext context) {

			super(_successor, context);
		}

	}

	private ToolBarFillterHandler handler;

	public BaseFilterBubbleHandler getFilterBubbleHandler() {

		return handler;
	}

	public DashboardToolbarWrapper(BaseFilterBubbleHandler successor,
			FilterFactory.FilterContext context) {
		// Defaults to 1 filter column and 3 action columns, which means 2 filters and 6 actions
		// per group.
		this(1, 3, successor, context);
	}

	public DashboardToolbarWrapper(int filterColumns, int actionColumns,
			BaseFilterBubbleHandler successor, FilterFactory.FilterContext context) {

		this.filterColumns = filterColumns;
		this.actionColumns = actionColumns;

		filterActionBar = new ToolBarForReport();

		filterActionBar.ensureDebugId("f37c9e61-5e34-48b6-85ba-f82bdfda5aa1");
		filterActionBar.setHorizontalSpacing(14);

		handler = new ToolBarFillterHandler(successor, context);

		setHeadingHtml(ComponentDashboard.getUiconstants().filterAction());

		setWidget(filterActionBar);

	}

	public void AddWarningTooltipIcon() {
		SimpleContainer warningContainer = new SimpleContainer();
		Image warn = new Image(ComponentDashboard.getImagebundles().warning());
		warningContainer.add(warn);
		warningContainer.setToolTip(ComponentDashboard.getUiconstants()
				.AlertWarningTooltip1());
		filterActionBar.add(warningContainer);
	}

	public void addActionItem(ActionItem actionItem) {

		if (actionItem == null) {
			return;
		}

		// For example, with actionColumns 3 the seventh action starts a new group after another
		// FillToolItem.
		if (lastActionGroup == null
				|| lastActionGroup.getItemCount() >= actionColumns * 2) {
			filterActionBar.add(new FillToolItem());
			lastActionGroup = new ButtonGroupWithTable(actionColumns);
			lastActionGroup.setData(BGMarker, ActionBtnGroupKey);
			lastActionGroup
					.ensureDebugId("a2adf199-2b2d-4e41-aed4-308c5c7bde49");
			filterActionBar.add(lastActionGroup);
		}

		lastActionGroup.addToTable(actionItem);
	}

	/**
	 * Runs the status-filter placement again without needing a filter change event.
	 */
	public void refreshFilterUI() {
		handler.processJobStatusFilterUI();
	}

	public void addFilterItem(FilterItem<?> filterItem) {

		// Hidden or null filters are never placed, so they take no slot in a group.
		if (filterItem == null || !filterItem.isDisplay()) {
			return;
		}

		if (lastFilterGroup == null
				|| lastFilterGroup.getItemCount() >= filterColumns * 2) {

			lastFilterGroup = createFilterButtonGroup(filterColumns);

			filterActionBar.add(lastFilterGroup);
		}

		lastFilterGroup.addToTable(filterItem);

	}

	private ButtonGroupWithTable createFilterButtonGroup(int col) {
		ButtonGroupWithTable btg = new ButtonGroupWithTable(col);

		btg.setCelSpacing(1);

		btg.ensureDebugId("1cb78349-a89e-4e09-a5ec-cf34ee6e0d9f");
		btg.setData(BGMarker, FilterBtnGroupKey);
		return btg;

	}

}
