package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.IReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.ReportGridConfigureBase;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DataSizeUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.SortInfo;
import com.sencha.gxt.data.shared.loader.LoadResultListStoreBinding;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.grid.Grid;
import com.sencha.gxt.widget.core.client.toolbar.PagingToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and drives a server-paged report grid. generateGridPanel must run first: it wires a
 * PagingLoader over the given RPC proxy into a ListStore, binds a PagingToolBar sized by the
 * configure's page size, and creates the grid; firstPage, getPagingMsg and getGridModels then read
 * that state. The proxy can call getPagingConfig to turn GXT's load config into the service's
 * paging config, carrying offset, limit and the first sort field. queryParameter holds
 * caller-supplied report filters for the proxy to read.
 */
public class ReportGridMediator<M,P> {
	private IReportGridConfigure<M> gridConfigure;
	private Grid<M> grid;
	private PagingToolBar pagingBar; 
	private PagingLoader<PagingLoadConfig, PagingLoadResult<M>> loader;
	protected P queryParameter;
	
	public ReportGridMediator(IReportGridConfigure<M> reportGridConfigure) {
		this.gridConfigure = reportGridConfigure;
		if (reportGridConfigure instanceof ReportGridConfigureBase) {
			((ReportGridConfigureBase<M, ?>) this.gridConfigure).initConfigure();
		}
	}

	 
	public VerticalLayoutContainer generateGridPanel(RpcProxy<PagingLoadConfig, PagingLoadResult<M>> proxy){
		ListStore<M> store = new ListStore<M>(gridConfigure.getModelKeyProvider());
		this.loader = new PagingLoader<PagingLoadConfig, PagingLoadResult<M>>(proxy);
		// Column-header sorts are sent to the proxy in the load config's sort info rather than
		// applied to the local store.
		loader.setRemoteSort(true);
		// Each load result replaces the store's contents, so the grid shows one page at a time.
		loader.addLoadHandler(new LoadResultListStoreBinding<PagingLoadConfig, M, PagingLoadResult<M>>(store));
		
		// The toolbar's page size becomes the limit of every load it triggers.
		pagingBar = new PagingToolBar(gridConfigure.getPageSize());
		pagingBar.setBorders(true);
		pagingBar.bind(loader);

		ColumnModel<M> cm = new ColumnModel<M>(gridConfigure.getColumnConfigureList());
		 
		grid = new Grid<M>(store, cm);
		gridConfigure.setGridReference(grid);
		grid.getSelectionModel().setSelectionMode(Style.SelectionMode.SINGLE);
		grid.getView().setStripeRows(true);
		grid.getView().setColumnLines(true);
		grid.getView().setAutoExpandColumn(gridConfigure.getAutoExpandColumn());
		grid.getView().setAutoExpandMax(Integer.MAX_VALUE);
		grid.setBorders(true);
		// Shows the grid's load mask while the loader is fetching.
		grid.setLoadMask(true);
		grid.getView().setEmptyText(
				ComponentDashboard.getUiconstants()
						.alertNoDataToDisplay());

		VerticalLayoutContainer grid_pagingPanel = new VerticalLayoutContainer();
		grid_pagingPanel.setBorders(true);

		grid_pagingPanel.add(grid, new VerticalLayoutContainer.VerticalLayoutData(1,1));//1*1  
		// Height -1 lets the toolbar keep its own height while the grid above takes the remaining
		// space.
		grid_pagingPanel.add(pagingBar, new VerticalLayoutContainer.VerticalLayoutData(1,-1)); 

		return grid_pagingPanel; 
	}

	
	/**
	 * Masks the grid with a loading message, then reloads from the first page;
	 * ReportGridAsyncCallback unmasks the grid when the call completes. The grid is dereferenced
	 * without a check, so the panel must be generated first.
	 */
	public void firstPage() {
		grid.mask(ComponentDashboard.getUiconstants().loading());
		if(this.pagingBar != null)
			this.pagingBar.first();
	}


	/**
	 * Returns an empty string before the panel exists or when the last load reported no rows;
	 * otherwise the text comes from the loader's current offset, total count and the configured
	 * page size, for example offset 20, total 95 and page size 10.
	 */
	public String getPagingMsg() {
		if (loader != null) {
			int pageSize = gridConfigure.getPageSize();
			int start = loader.getOffset();
			int totalLength = loader.getTotalCount();
			if (totalLength > 0) {
				String pageInfo = DataSizeUtil
						.DisplayingPageInfoToString(start, totalLength, pageSize);
				return pageInfo;
			}
			return "";
		} else {
			return "";
		}
	}

	 
	 
	
	
	public ReportCommonPagingConfig getPagingConfig(PagingLoadConfig loadConfig){
		ReportCommonPagingConfig reportPagConfig = new ReportCommonPagingConfig();
		this.fillReportPagingConfigure(loadConfig, reportPagConfig);
		
		return reportPagConfig;
	}
	
	/**
	 * Copies offset and limit directly, then only the first sort entry. For example, offset 20,
	 * limit 10 and a DESC sort on "name" give start 20, count 10, column "name" and asc false.
	 */
	public void fillReportPagingConfigure(PagingLoadConfig loadConfig, ReportCommonPagingConfig reportPagConfig){
		reportPagConfig.setStartIndex(loadConfig.getOffset());
		reportPagConfig.setCount(loadConfig.getLimit());

		SortInfo sortInfo = null;
		if (loadConfig.getSortInfo() != null
				&& loadConfig.getSortInfo().size() > 0) {
			sortInfo = loadConfig.getSortInfo().get(0);
		}

		// With no sort info the column name is the empty string and asc is left as it was.
		reportPagConfig.setSortColumnName(sortInfo == null ? "" : sortInfo.getSortField());

		if (sortInfo != null) {
			switch (sortInfo.getSortDir()) {
			case ASC:
				reportPagConfig.setAsc(true);
				break;
			case DESC:
				reportPagConfig.setAsc(false);
				break;
			// Any direction other than ASC or DESC sets asc to null.
			default:
				reportPagConfig.setAsc(null);
			}
		}

	}
	
	
	public Grid<M> getGridReference() {
		return this.grid;
	}
	
	/**
	 * Replacing the grid does not rebind the loader or toolbar, which keep feeding the store of
	 * the original grid.
	 */
	public void setGridReference(Grid<M> gridReference) {
		this.grid = gridReference;
	}


	/**
	 * @return the queryParameter
	 */
	public P getQueryParameter() {
		return queryParameter;
	}


	/**
	 * @param queryParameter the queryParameter to set
	 */
	public void setQueryParameter(P queryParameter) {
		this.queryParameter = queryParameter;
	}


	/**
	 * @return the pagigBar
	 */
	public PagingToolBar getPagigBar() {
		return pagingBar;
	}
	
	/**
	 * Before a grid exists this returns a new empty list rather than null.
	 */
	public List<M> getGridModels() {
		if (grid != null) {
			return grid.getStore().getAll();
		}
		return new ArrayList<M>();
	}
}
