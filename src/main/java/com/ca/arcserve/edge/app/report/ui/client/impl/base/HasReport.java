/*
 * Contract for a report view that also acts as a filter context: callers can refresh it, read its
 * id, data and branch types, and ask for its chart image or its full data asynchronously.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.base;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.google.gwt.user.client.rpc.AsyncCallback;

public interface HasReport extends FilterFactory.FilterContext {


	public void refresh();

	public Integer getReportId();
	
	public void exportChartImage(AsyncCallback<String> callback);

	public ReportData getReportData();
	
	public void getAllReportData(AsyncCallback<ReportData> callback);

	public GlobalBranchType[] getReportBranchType();
	
}
