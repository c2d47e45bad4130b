/*
 * Base for the per-report filter panels of an email schedule; each instance is tied to one
 * ReportType and its report model, and wraps a DummyReport that creates and holds the filter
 * items. getUI builds its table only once. The table holds the report title, the description and
 * each displayable filter, followed by the initSelfUI hook so subclasses can add their own rows.
 * inputValue pushes a DashBoardReportFilterData into the filters and keeps it as the parameter
 * field; outPutValue reads the filters back through that field, and subclasses extend both for
 * their own fields. A private bubble handler shows or hides the job status filter row when an
 * alert event type is chosen.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.BaseFilterBubbleHandler;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.UIReportModelUtils;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.DummyReport;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.BaseReportFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Label;
import com.sencha.gxt.widget.core.client.container.Container;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseFiltersWrapper implements IFiltersWrapper {
	protected static ReportModelUtils reportModelUtils = UIReportModelUtils.getInstance();
    private String desc = null;
	private String reportName = null;
	private ReportType type = null;
	protected DummyReport reportDummy = null;
	protected DashBoardReportFilterData parameter = new DashBoardReportFilterData();
	private ReportModel reportModel;
	private FilterWrapperFilterHandler filterValueChangeHandler;
	private VerticalLayoutContainer reportContainer = null;
	/**
	 * getUI replaces this builder with a new one on its first call, so the show/hide rule for the
	 * job status row acts on the table that is actually displayed.
	 */
	protected FlexTableBuilder builder = new FlexTableBuilder(-1, 4);
	
	public BaseFiltersWrapper(ReportType _type){
		type = _type;

		// When no model exists for the type, the report name and description stay null.
		reportModel = reportModelUtils.getReportModel(type);
		if (reportModel != null) {
			reportName = reportModel.getTitle(); 
			desc = reportModel.getDescription();
		}	
		
		reportDummy = new DummyReport(reportModel);
		// The handler has no successor and uses the dummy report as its filter context;
		// registering it lets filter changes in the dummy report bubble up to it.
		filterValueChangeHandler = new FilterWrapperFilterHandler(null,reportDummy);
		reportDummy.setFilterBubbleHandler(filterValueChangeHandler);
	}
	
	private class FilterWrapperFilterHandler extends BaseFilterBubbleHandler	{

		public FilterWrapperFilterHandler(BaseFilterBubbleHandler _successor, FilterFactory.FilterContext context) {
			super(_successor, context);
		}
		private FilterItem<?> statusFilter = null;
		@Override
		public void processFilterChange(FilterItem<?> filter, Object value) {
			// Only an event type filter changing to an AlertEventType value triggers the refresh;
			// every change is still passed to the base handler afterwards.
			if (filter.getType() == FilterType.AlertEventType
					&& value instanceof AlertEventType)
			{
				refreshJobStatusFilter();
			}
			super.processFilterChange(filter, value);
		}
		
		// Shows or hides the job status filter in the table according to its display state
		private void refreshJobStatusFilter()
		{
			FilterItem<?> tmpfilter = context
					.findFilter(FilterType.ReportJobStatus);
			if (tmpfilter != null) {
				statusFilter = (FilterItem<?>) context
						.findFilter(FilterType.ReportJobStatus);
				// A displayed filter is inserted only if absent, and a hidden one is removed only
				// if present, so repeated calls keep at most one copy in the table.
				if (statusFilter.isDisplay())
				{
					if (!builder.isContainWidget(statusFilter))
					{
						builder.insertWidget(statusFilter, -1, 4);
					}
				} else {
					if (builder.isContainWidget(statusFilter))
					{
						builder.getTable().remove(statusFilter);
					}
				}
			}
		}
	}
	
	@Override
	public ReportType getReportType()
	{
		return type;
	}

	@Override
	public void refreshFiltersUI()
	{
		// Applies the same show/hide rule for the job status row that an event type change
		// triggers, but on demand.
		filterValueChangeHandler.refreshJobStatusFilter();
	}
	
	@Override
	public Container getUI() {
		// The container is built only on the first call; later calls return the same instance, so
		// the filter items are created only once.
		if (reportContainer == null)
		{
			reportContainer = new VerticalLayoutContainer();
			reportContainer.addStyleName("x-toolbar-mark");
			
	    	builder = new FlexTableBuilder(-1,4);
	    	builder.getTable().ensureDebugId("2fda3ce3-6815-4567-ab24-eba9349c8b12");
	    	builder.getTable().setCellSpacing(3);
	    	
	    	Label reportTitleLabel = new Label(reportName);
	    	reportTitleLabel.addStyleName("login-label");
	    	reportTitleLabel.getElement().getStyle().setMargin(2, Style.Unit.PX);
	    	
	    	builder.addWidget(reportTitleLabel, 4);
	    	builder.addWidget(new Label(desc), 4);
	    	
	    	List<FilterItem<?>> items = new ArrayList<>();
	    	Map<FilterType<?>, BaseReportFilterConfig> filterConfigMaps = reportModel.getFilterConfigMap();
	    	for (FilterType<?> filterType : reportModel.getFilters())
	    	{
	    		FilterItem<?> filter = null;
	    		// A filter gets its model-specific config when the map has an entry for its type;
	    		// with no map, an empty map or no entry, it is created with defaults.
	    		if (filterConfigMaps != null && !filterConfigMaps.isEmpty())
	    		{
	    			BaseReportFilterConfig filterConfig = filterConfigMaps.get(filterType);
	    			if (filterConfig != null)
	    			{
	    				filter = reportDummy.creatNewFilterWithConfig(filterType, filterConfig);
	    			} else {
	    				filter = reportDummy.creatNewFilter(filterType);
	    			}
	    		} else  {
	    			filter = reportDummy.creatNewFilter(filterType);
	    		}
	    		items.add(filter);
	    	}

	    	for (FilterItem<?> item : items)
	    	{
                // Every created item is connected to the others, including ones that are skipped
                // or hidden below.
                item.connectToOtherFilters();
                // ChartTable and AppMultiSelector filters are created and connected but are never
                // placed in the table.
                if (item.getType() == FilterType.ChartTable || item.getType() == FilterType.AppMultiSelector) {
                    continue;
                }
                if (item.isDisplay()) {
                    // The chart type control sits in a two-column sub-table whose first 150px
                    // column holds an empty HTML, which indents it.
                    if (item.getType() == FilterType.ChartType) {
                        FlexTableBuilder chartBuilder = new FlexTableBuilder(-1, 2);
                        chartBuilder.setColWidth(0, "150px");
                        chartBuilder.addWidget(new HTML());
                        chartBuilder.addWidget(item);
                        builder.addWidget(chartBuilder.getTable(), 4);
                    } else {
                        builder.addWidget(item, 4);
                    }
                }
	    	}
	    	// The hook runs after the model's filters, so rows added by subclasses appear below
	    	// them.
	    	initSelfUI(builder);
	    	
	    	reportContainer.add(builder.getTable(), new VerticalLayoutContainer.VerticalLayoutData(1.0, -1.0));
	    	
	    	
			return reportContainer;
		} else {
			return reportContainer;
		}
	}
	
	/**
	 * Does nothing here; subclasses override it to add filter rows after the standard ones.
	 */
	protected void initSelfUI(FlexTableBuilder builder){
	}

	public String getReportName() {
		return reportName;
	}

	@Override
	public void inputValue(DashBoardReportFilterData _parameter) {
		// The parameter field then refers to the caller's object, so outPutValue and subclass
		// overrides write into that same object.
		reportDummy.setBaseFilterValueFromParameter(_parameter);
		parameter = _parameter;
	}

	@Override
	public FilterFactory.FilterContext getFilterContext() {
		return reportDummy;
	}
	
	@Override
	public DashBoardReportFilterData outPutValue() {
		// Hands the kept parameter to the dummy report to be filled from the current filter
		// values.
		return (DashBoardReportFilterData) reportDummy.fillFilterValues(parameter);
	}
}
