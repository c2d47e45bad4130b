/*
 * Contract for a report that supplies grid plumbing: a mediator that builds and pages its grid,
 * and an RPC proxy that fetches pages of rows of type M.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;

public interface IHasGrid<M, P extends ReportParameter> {

	ReportGridMediator<M, P> createGridMediator();
	RpcProxy<PagingLoadConfig, PagingLoadResult<M>> createGridProxy();
	
}
