/*
 * Plain bean over ReportParameter: each added field has only a getter and a setter with no checks,
 * so any of them starts null and may be set back to null; which ones a saved report uses depends
 * on that report's filters.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;

/**
 * The filter values saved with one report of an e-mail schedule: the common report filters plus
 * the ones that only some reports have.
 */
public class DashBoardReportFilterData extends ReportParameter {
	private static final long serialVersionUID = 1L;

	private AlertEventType event;
	private AlertAcknowledgeType ack;
	/**
	 * For a report with more than one chart, such as NodeStatus with its Pie and StackedBar
	 * models.
	 */
	private ChartType chartType;
	/**
	 * Boxed, so an unset forecast stays null instead of reading as zero days.
	 */
	private Integer forecastDay;
	private WeekViewMode viewMode;
	private VMType vmType;

	public AlertEventType getEvent() {
		return event;
	}

	public void setEvent(AlertEventType event) {
		this.event = event;
	}

	public AlertAcknowledgeType getAck() {
		return ack;
	}

	public void setAck(AlertAcknowledgeType ack) {
		this.ack = ack;
	}

	public ChartType getChartType() {
		return chartType;
	}

	public void setChartType(ChartType chartType) {
		this.chartType = chartType;
	}

	public Integer getForecastDay() {
		return forecastDay;
	}

	public void setForecastDay(Integer forecastDay) {
		this.forecastDay = forecastDay;
	}

	public WeekViewMode getViewMode() {
		return viewMode;
	}

	public void setViewMode(WeekViewMode viewMode) {
		this.viewMode = viewMode;
	}

	public VMType getVmType() {
		return vmType;
	}

	public void setVmType(VMType vmType) {
		this.vmType = vmType;
	}
}
