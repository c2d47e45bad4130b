/*
 * Carries a chart selection: the chosen series, a list of AppDataPoint and the type they were
 * selected under. There is no constructor logic, so each field stays null until its setter is
 * called.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppDataPoint;

import java.util.List;

public class TrendReportSelectedData<A> {
	private List<TrendReportDataSeries<A>> selectedDataSeries;
	private List<AppDataPoint> datas;
	private A type;
	
	public List<TrendReportDataSeries<A>> getSelectedDataSeries() {
		return selectedDataSeries;
	}
	public void setSelectedDataSeries(List<TrendReportDataSeries<A>> selectedDataSeries) {
		this.selectedDataSeries = selectedDataSeries;
	}
	public List<AppDataPoint> getDatas() {
		return datas;
	}
	public void setDatas(List<AppDataPoint> datas) {
		this.datas = datas;
	}
	public A getType() {
		return type;
	}
	public void setType(A type) {
		this.type = type;
	}
}
