/*
 * Report type built on DashboardReport. Its constructor passes the report model to the superclass,
 * and it overrides drill-in panel setup, the single report data getter and the asynchronous report
 * data loader.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class RPSJobStatusReport extends DashboardReport {

	public RPSJobStatusReport(ReportModel model) {
		super(model);
	}

	@Override
	protected void initDrillinPanel(DrillinPanel drillin) {

	}

	@Override
	public ReportData getReportData() {
		return null;
	}

	@Override
	public void getAllReportData(AsyncCallback<ReportData> callback) {

	}

}
