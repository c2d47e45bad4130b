/*
 * Shows alerts in a paged grid and turns them into exportable report data. fillReportContent
 * creates the grid mediator and an RPC proxy. Each grid load sends the mediator's current query
 * parameter and a paging config derived from the grid's load config to the dashboard service's
 * getAlertReportList. Filter changes and refresh rebuild that query parameter from the node name,
 * event type and acknowledgement filters through fillFilterValues, then move the grid back to its
 * first page. gridMediator is assigned only in fillReportContent, so that method must run before
 * any method that uses the mediator.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.ui.client.common.Utils;
import com.ca.arcserve.edge.app.base.ui.client.components.log.ComponentActivityLog;
import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.ReportItemStaticDataUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.AlertReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.IHasGrid;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportRowItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.SortInfo;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadConfigBean;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;

import java.util.Date;
import java.util.List;

public class AlertReport extends DashboardReport<AlertReportParameter>
	implements IHasGrid<AlertReportModel,AlertReportParameter> {
	
	/**
	 * Serves both the grid and getAllReportData's full fetch; assigned whenever createGridProxy
	 * runs.
	 */
	RpcProxy<PagingLoadConfig, PagingLoadResult<AlertReportModel>> proxy;
	
	/**
	 * Holds the grid, its current query parameter and its paging state.
	 */
	ReportGridMediator<AlertReportModel,AlertReportParameter> gridMediator;
	
	public AlertReport(ReportModel model) {
		super(model);
	}


	/**
	 * Returns a new mediator set up with the alert column configuration on every call;
	 * fillReportContent keeps the result in gridMediator.
	 */
	public ReportGridMediator<AlertReportModel,AlertReportParameter> createGridMediator() {
		return new ReportGridMediator<AlertReportModel,AlertReportParameter>(new AlertReportGridConfigure());
	}
	
	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<AlertReportModel>> createGridProxy() {					
		// On either outcome the grid is unmasked before the loader's callback is told. On failure
		// the error is also shown through MessageBoxUtil.
		proxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<AlertReportModel>>() {
	       
	        @Override
	        public void load(final PagingLoadConfig loadConfig,
	                final AsyncCallback<PagingLoadResult<AlertReportModel>> callback) {
	        	// The query parameter is read when the load runs, so it reflects the most recent
	        	// fillFilterValues call.
	        	ComponentDashboard.getService().getAlertReportList(getPagingConfig(loadConfig), 
	        		gridMediator.getQueryParameter(), 
	        		new BaseAsyncCallback<PagingLoadResult<AlertReportModel>>() {
						public void onFailure(Throwable caught) {
							gridMediator.getGridReference().unmask();
							MessageBoxUtil.handleFailure(caught);
							callback.onFailure(caught);
						}
		
						public void onSuccess(PagingLoadResult<AlertReportModel> result) {
							gridMediator.getGridReference().unmask();
	                        callback.onSuccess(result);
						}
	        		}
	        	);
	        }
		};
		return proxy;
	}
	
	
	@Override
	protected void initDrillinPanel(DrillinPanel drillin) {}
	
	
	@Override
	protected void fillReportContent(BorderLayoutContainer parentContainer) {		
		// The mediator is created before the proxy and before generateGridPanel receives it,
		// because the proxy's load dereferences gridMediator.
		gridMediator = createGridMediator();
		proxy = createGridProxy();
		
		parentContainer.ensureDebugId("ff9d2fb8-891b-4ed8-b147-13249e064dfe");
		BorderLayoutContainer.BorderLayoutData centerLayoutData = new BorderLayoutContainer.BorderLayoutData();
		// The grid in the center region gets a margin of 4 on every side.
		centerLayoutData.setMargins(new Margins(4));
		parentContainer.setCenterWidget(gridMediator.generateGridPanel(proxy), centerLayoutData);
	}	
	

	/**
	 * Maps the grid's load config onto the service's paging config: offset becomes start index,
	 * limit becomes count, and only the first sort entry is used. For example, offset 50, limit 25
	 * and sort [updateTime DESC] give start 50, count 25, column "updateTime" and asc false. With
	 * no sort entries the column name is an empty string and asc is not set.
	 */
	protected ReportCommonPagingConfig getPagingConfig(PagingLoadConfig loadConfig) {
		PagingLoadConfig pagingConfig = loadConfig;
    	ReportCommonPagingConfig reportPagConfig = new ReportCommonPagingConfig();
		reportPagConfig.setStartIndex(pagingConfig.getOffset());
		reportPagConfig.setCount(pagingConfig.getLimit());
		
		SortInfo sortInfo = null;
		if (pagingConfig.getSortInfo() != null 
				&& pagingConfig.getSortInfo().size() > 0) {
			sortInfo = pagingConfig.getSortInfo().get(0);
		}

		reportPagConfig.setSortColumnName(sortInfo == null ? "" : sortInfo.getSortField());
	        		
		if (sortInfo != null)
		{
			 switch (sortInfo.getSortDir()) {
		        case ASC:
		       	     reportPagConfig.setAsc(true);	 
		             break;
		        case DESC:
		       	     reportPagConfig.setAsc(false);
		             break;
		         default:
		        	 reportPagConfig.setAsc(null);
			}
		}
		return reportPagConfig;
	}

	/**
	 * fillFilterValues stores the rebuilt parameter as the grid's query parameter, so the
	 * first-page load that follows uses the new filters. Returning true reports the change as
	 * handled.
	 */
	@Override
	protected boolean onFilterValueChanged(FilterItem filter, Object value) {
		AlertReportParameter parameter = new AlertReportParameter();
		fillFilterValues(parameter);
		gridMediator.firstPage();
		return true;
	}

	@Override
	public void refresh() {
		// After the base refresh, the filters are re-read and the grid restarts at its first page,
		// as for a filter change.
		super.refresh();

		AlertReportParameter parameter = new AlertReportParameter();
		fillFilterValues(parameter);
		gridMediator.firstPage();
	}


	/**
	 * Adds the alert filters on top of the base filter values. A missing filter or a null value
	 * leaves that field of the parameter as it was. Storing the result as the grid's query
	 * parameter is a side effect, so every call, including the one in generateReportData, changes
	 * what the next grid load sends.
	 */
	@Override
	protected AlertReportParameter fillFilterValues(AlertReportParameter parameter) {
		AlertReportParameter innerParameter = super.fillFilterValues(parameter);			

		FilterItem filterItem = findFilter(FilterType.AlertNodeName);
		if (filterItem != null) {
			String nodeName = (String) filterItem.getValue();
			if (nodeName != null) {
				innerParameter.setNamePattern(nodeName);
			}
		}
		
		filterItem = findFilter(FilterType.AlertEventType);
		if (filterItem != null) {
			AlertEventType eventType = (AlertEventType) filterItem.getValue();
			if (eventType != null) {
				innerParameter.setOverAllEventType(eventType);
			}
		}
		
		filterItem = findFilter(FilterType.AlertAcknowledgeType);
		if (filterItem != null) {
			AlertAcknowledgeType acknowledgeType =  (AlertAcknowledgeType) filterItem.getValue();
			if (acknowledgeType != null) {
				innerParameter.setAckType(acknowledgeType);
			}
		}
		
		gridMediator.setQueryParameter(innerParameter);
		
		return innerParameter;
	}

	/**
	 * Exports only the rows the grid currently holds, the loaded page, whereas getAllReportData
	 * fetches rows separately.
	 */
	@Override
	public ReportData getReportData() {		
		return generateReportData(gridMediator.getGridModels());
	}


	/**
	 * Builds a ReportData holding one report: a header with the current locale and time, the
	 * report's title, description and filters, then a five-column table with one row per model.
	 * Null data yields the header and columns with no rows.
	 */
	private ReportData generateReportData(List<AlertReportModel> data) {
		ReportData reportdata = new ReportData();
		reportdata.setRepotTitle("");
		reportdata.setCurrentLocaleName(LocaleInfo.getCurrentLocale().getLocaleName());
		reportdata.setUTCTime(DateUtil.timeZoneDetail(new Date()));
		reportdata.setTime(DateUtil.formatFullDate(new Date()));
    	
    	ReportItem alertReport = new ReportItem();
    	alertReport.setTitle(getReportModel().getTitle());
    	alertReport.setDescription(getReportModel().getDescription());
    	fillBaseReportFilterData(alertReport);
    	
    	// The node name filter prints as an empty string when its pattern is null or empty.
    	AlertReportParameter parameter = fillFilterValues(new AlertReportParameter());
    	alertReport.addFilter(ComponentDashboard.getUiconstants().alertNodeName(),
    			(parameter.getNamePattern() != null && !parameter.getNamePattern().isEmpty()) ? parameter.getNamePattern() : "");
    	alertReport.addFilter(ComponentDashboard.getUiconstants().alertEventType(),
    			ReportItemStaticDataUtil.getEventTypeUIString(parameter.getOverAllEventType()));
    	alertReport.addFilter(ComponentDashboard.getUiconstants().alertAcknowledgeType(),
    			ReportItemStaticDataUtil.getACKString(parameter.getAckType()));
    	
    	ReportTableData tableData = new ReportTableData();
    	
    	tableData.setTablePaging(gridMediator.getPagingMsg());
    	
    	// The order of these column names must match the order of the cells added to each row
    	// below.
    	tableData.addColumnName(ComponentActivityLog.CONSTANTS.serverName());
    	tableData.addColumnName(ComponentDashboard.getUiconstants().alertNodeName());
    	tableData.addColumnName(ComponentDashboard.getUiconstants().alertSubject());
    	tableData.addColumnName(ComponentDashboard.getUiconstants().alertEventType());
    	tableData.addColumnName(ComponentDashboard.getUiconstants().alertUpdateTime());
    	
    	if (data != null) {
    		// Each row holds the sending host, the node name, the subject, the event type label
    		// and the update time with its time zone.
    		for (AlertReportModel model : data) {
    			ReportRowItem rowItem = new ReportRowItem();
    			rowItem.addCelltoRowItem(model.getSendHost());
    			rowItem.addCelltoRowItem(model.getNodeName());
    			rowItem.addCelltoRowItem(model.getAlertSubject());
    			rowItem.addCelltoRowItem(ReportItemStaticDataUtil.getEventTypeUIString(model.getOverAllEventType()));
    			rowItem.addCelltoRowItem(Utils.formatDateTimeWithTimeZone(model.getUpdateTime()));
    			tableData.addOneRow(rowItem);
    		}
    	}
    	
    	alertReport.addContent(tableData);
    	reportdata.addOneReport(alertReport);
		return reportdata;
	}

	/**
	 * Loads rows through the same proxy, so the grid unmask and the failure dialog happen as in a
	 * normal load. The result is then turned into report data with the current filters. proxy must
	 * already be set by createGridProxy.
	 */
	@Override
	public void getAllReportData(final AsyncCallback<ReportData> callback) {
		// Requests offset 0 with a limit of 10000, so an export holds at most 10000 alerts.
		PagingLoadConfigBean bean = new PagingLoadConfigBean(0, 10000);
		proxy.load(bean, new AsyncCallback<PagingLoadResult<AlertReportModel>>() {
			public void onSuccess(PagingLoadResult<AlertReportModel> result) {
				ReportData data = generateReportData(result.getData());
				callback.onSuccess(data);
			}
			
			public void onFailure(Throwable caught) {
				callback.onFailure(caught);
			}
		});
	}

}
