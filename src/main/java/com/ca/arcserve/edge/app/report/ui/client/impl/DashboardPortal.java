/*
 * Singleton dashboard area with a collapsible toolbar of global filters and actions above a
 * ReportLayoutPanel. Selections from the category tree arrive in onSelection and become one report
 * or a group of reports in the panel. Filter changes travel as SyncFromGlobalFilterEvent: the
 * bubble handler fires one with this portal as the source once the context and all filters are
 * ready, and syncGlobalFilterToLocalFilters copies values into the shown reports. A report can
 * also fire one with no filter type to pull every global filter value. Refresh, reset, reload and
 * layout work all fan out to the reports returned by reportContainer.getReports().
 */
package com.ca.arcserve.edge.app.report.ui.client.impl;

import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.action.ActionFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.action.IReportLayout;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.BaseFilterBubbleHandler;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DashboardToolbarWrapper;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.ReportEventManager;
import com.ca.arcserve.edge.app.report.ui.client.impl.event.SyncFromGlobalFilterEvent;
import com.ca.arcserve.edge.app.report.ui.client.impl.event.SyncFromGlobalFilterEventHandler;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.GlobalBranchFilter;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.ReportCategoryModel;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.DashboardReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.ReportFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.ReportInnerUIUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.BaseReportFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DashboardPortal extends SimpleContainer implements HasReport, IReportLayout,
		SelectionHandler<ReportCategoryModel>, SyncFromGlobalFilterEventHandler {

	/**
	 * Created on the first getInstance call; later calls return the same object.
	 */
	private static DashboardPortal instance = null;

	private BorderLayoutContainer borderContainer;

	/**
	 * Filled by createToolBar during construction; findFilter, isAllFilterReady and resetFilters
	 * iterate it, and reloadFilter returns early while it is null.
	 */
	private List<FilterItem<?>> globalFilters;

	private ReportLayoutPanel reportContainer = new ReportLayoutPanel();

    private BaseFilterBubbleHandler bubbleHandlerFirst;

	public static DashboardPortal getInstance() {
		if (instance == null) {
			instance = new DashboardPortal();
		}
		return instance;
	}

	private DashboardPortal() {
		reportContainer.ensureDebugId("f3f1588c-12c0-4300-bc6f-3528203f1e5c");

		borderContainer = ReportInnerUIUtils.getCollapsableBorderLayoutContainer();

		// North region 102 pixels high for the toolbar, collapsible but not floatable.
		BorderLayoutContainer.BorderLayoutData bldNorth = new BorderLayoutContainer.BorderLayoutData(
				102.0);
		bldNorth.setCollapsible(true);
		bldNorth.setMargins(new Margins(4, 4, 0, 4));
		bldNorth.setFloatable(false);
		borderContainer.setNorthWidget(createToolBar(), bldNorth);

		borderContainer.setCenterWidget(reportContainer);

		// An attach handler fires on both attach and detach, and collapses the toolbar region
		// either way, so the filters start hidden each time the portal is shown.
		borderContainer.addAttachHandler(new AttachEvent.Handler() {
			public void onAttachOrDetach(AttachEvent event) {
				borderContainer.collapse(Style.LayoutRegion.NORTH);
			}
		});

		setWidget(borderContainer);

		// Registered for sync events, so this portal also receives the events it fires itself from
		// the bubble handler.
		ReportEventManager.getInstance().registerSyncFromGlobalFilterEvent(this);
	}

	private Widget createToolBar() {
		DashboardToolbarWrapper barWrapper = new DashboardToolbarWrapper(1, 3, null, this);

		barWrapper.ensureDebugId("99559959-ada7-48c4-9134-787b15b5bc9e");
        // Forwards a changed filter only once the handler's context has left its init and reload
        // steps and every global filter is ready; changes made earlier are not fired and not
        // queued.
        setFilterBubbleHandler(new BaseFilterBubbleHandler(null, this) {
            public void processFilterChange(FilterItem<?> item, Object newValue) {
                if(context.isFilterContextReady() && context.isAllFilterReady()) {
                    FilterType<?> type = item.getType();
                    ReportEventManager.getInstance().fireSyncFromGlobalFilterEvent(DashboardPortal.this, type);
                }
            }
        });

		globalFilters = FilterFactory.getInstance().createGlobalFilters(this);

		// Each filter is linked to the other filters before it is placed on the toolbar.
		for (FilterItem<?> filter : globalFilters) {
			filter.connectToOtherFilters();
			barWrapper.addFilterItem(filter);
		}

		barWrapper.addActionItem(ActionFactory.getInstance().createRefreshAction(this));
		barWrapper.addActionItem(ActionFactory.getInstance().createEmailScheudleAction(this));
		barWrapper.addActionItem(ActionFactory.getInstance().createResetAction(this));

		// Three layout actions created with column counts 1, 2 and 3, each given this portal as
		// its IReportLayout.
		barWrapper.addActionItem(ActionFactory.getInstance().createReportLayoutActionItem(this,
				1));
		barWrapper.addActionItem(ActionFactory.getInstance().createReportLayoutActionItem(this,
				2));
		barWrapper.addActionItem(ActionFactory.getInstance().createReportLayoutActionItem(this,
				3));


		return barWrapper;
	}

	/**
	 * Receives selections from the category tree; a null selection changes nothing.
	 */
	public void onSelection(SelectionEvent<ReportCategoryModel> event) {
		ReportCategoryModel selectedItem = event.getSelectedItem();

		if (selectedItem != null) {
			showReports(selectedItem.getModelList());
		}
	}

	/**
	 * One model adds a single report and keeps any portal layout; two or more replace the panel's
	 * portlets with the whole group. For example, a category with three models yields three
	 * reports laid out by setReportGroup, while a null or empty list leaves the panel untouched.
	 */
	private void showReports(List<ReportModel> modelList) {
		if ((modelList == null) || (modelList.isEmpty()))
			return;

		if (modelList.size() == 1) {
			ReportModel model = modelList.get(0);

			DashboardReport<?> report = ReportFactory.getInstance().getReportInstance(model);

			reportContainer.addReport(report);
		} else {
			List<DashboardReport<?>> reportGroup = new ArrayList<DashboardReport<?>>();

			for (ReportModel model : modelList) {
				DashboardReport<?> report = ReportFactory.getInstance().getReportInstance(model);

				reportGroup.add(report);
			}

			reportContainer.setReportGroup(reportGroup);
		}
	}

	public void exportChartImage(AsyncCallback<String> callback) {
	}

	/**
	 * Identifies the portal as the global report by using ReportType.Global's id.
	 */
	public Integer getReportId() {
		return ReportType.Global.getId();
	}

	/**
	 * Refreshes only the reports currently laid out in the panel.
	 */
	public void refresh() {
		for (DashboardReport<?> report : reportContainer.getReports()) {
			report.refresh();
		}
	}

	/**
	 * When layoutSize equals the current column count the panel returns early, but every shown
	 * report is still refreshed.
	 */
	public void layoutReport(int layoutSize) {
		reportContainer.layoutReport(layoutSize);

		refresh();
	}

	public GlobalBranchType[] getReportBranchType() {
		return new GlobalBranchType[] { GlobalBranchType.ALL, GlobalBranchType.ASBU,
				GlobalBranchType.D2D, GlobalBranchType.RPS };
	}

	/**
	 * Handles both directions of filter sync. When this portal is the source and a filter type is
	 * given, that global filter's value is copied into every shown report and each report
	 * refreshes. When a DashboardReport is the source with no filter type, all global filter
	 * values go into that report only. With a filter type, that one global value goes into every
	 * shown report without a refresh.
	 */
	public void syncGlobalFilterToLocalFilters(SyncFromGlobalFilterEvent event) {
		if (event.getReport() == this) {
			// sync report's global filters to local filters
			if (event.getFilterType() != null) {
				FilterItem filter = this.findFilter(event.getFilterType());
				for (DashboardReport<?> report : reportContainer.getReports()) {
					report.updateFilterValue(filter.getType(), filter.getValue());
					report.refresh();
				}
			}
		}
		if (event.getReport() instanceof DashboardReport) {
			// push global filter values to the reports
			if (event.getFilterType() == null) {
				DashboardReport<?> report = (DashboardReport<?>) event.getReport();
				for (FilterItem filter : globalFilters) {
					report.updateFilterValue(filter.getType(), filter.getValue());
				}
			} else {
				FilterItem filter = this.findFilter(event.getFilterType());
				for (DashboardReport<?> report : reportContainer.getReports()) {
					report.updateFilterValue(filter.getType(), filter.getValue());
				}
			}
		}
	}

	/**
	 * Restarts the branch list load for the global branch filter, then asks each shown report to
	 * reload its own filters; does nothing before the toolbar filters exist.
	 */
	public void reloadFilter() {
		if (globalFilters == null) {
			return;
		}

		FilterItem<BranchParameter> branchFilter = this.findFilter(FilterType.GlobalBranchFilter);
		if (branchFilter != null) {
			((GlobalBranchFilter) branchFilter).getDataLoader().loadBranchList();
		}

		for (DashboardReport<?> report : reportContainer.getReports()) {
			report.reloadFilter();
		}
	}

	/**
	 * Global filters are reset first, then each shown report resets its own filters.
	 */
	public void resetFilters() {
		for (FilterItem<?> filter : globalFilters) {
			filter.reset();
		}

		for (DashboardReport<?> report : reportContainer.getReports()) {
			report.resetFilters();
		}
	}

	/**
	 * Matches on filter type by reference identity and returns null when no global filter has that
	 * type; the cast is unchecked and depends on the filter's type parameter matching.
	 */
	public <T> FilterItem<T> findFilter(FilterType<T> type) {
		for (FilterItem<?> f : globalFilters) {
			if (f.getType() == type) {
				return (FilterItem<T>) f;
			}
		}

		return null;
	}

	public <T> FilterItem<T> creatNewFilter(FilterType<T> filterType) {
		return null;
	}

	/**
	 * Returns true for an empty list and false as soon as one filter is not ready.
	 */
	public boolean isAllFilterReady() {
		for (Iterator<FilterItem<?>> it = globalFilters.iterator(); it.hasNext();) {
			FilterItem<?> filter = (FilterItem<?>) it.next();
			if (!filter.isReady()) {
				return false;
			}
		}
		return true;
	}

	public void setFilterBubbleHandler(BaseFilterBubbleHandler bubleHandler) {
		this.bubbleHandlerFirst = bubleHandler;
	}
	
	public BaseFilterBubbleHandler getFilterBubbleHandler() {
		return this.bubbleHandlerFirst;
	}
	
	/**
	 * False while the context is at its DashInit or DashContextReload step, true at any other
	 * step.
	 */
	public boolean isFilterContextReady() {
		return DashboardContext.getInstance().getContextStep() != DashboardContext.DashStep.DashInit
		&& DashboardContext.getInstance().getContextStep() != DashboardContext.DashStep.DashContextReload;
	}

	@Override
	public <T> FilterItem<T> creatNewFilterWithConfig(FilterType<T> filterType,
			BaseReportFilterConfig config) {
		return null;
	}

	@Override
	public ReportData getReportData() {
		return null;
	}

	@Override
	public void getAllReportData(AsyncCallback<ReportData> callback) {
		assert false;
	}
}
