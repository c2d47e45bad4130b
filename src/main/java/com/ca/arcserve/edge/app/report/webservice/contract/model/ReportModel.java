/*
 * Mutable description built once per report; the filter list and config map are returned live, so
 * changes made through their getters change the model itself.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ca.arcserve.edge.app.report.webservice.contract.filter.BaseReportFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;

/**
 * What a report is: its id, title and description, the filters of its toolbar in order, and the
 * charts it can show.
 */
public class ReportModel {
	private int id;
	private String title;
	private String description;
	private List<FilterType<?>> filters = new ArrayList<FilterType<?>>();
	/**
	 * Starts empty and is not filled here; callers add each filter's config through
	 * getFilterConfigMap.
	 */
	private Map<FilterType<?>, BaseReportFilterConfig> filterConfigMap = new HashMap<FilterType<?>, BaseReportFilterConfig>();
	private ChartViewModel chartViewModel;

	/**
	 * Leaves id 0, which is ReportType.Global's id, and the texts and chart model null.
	 */
	public ReportModel() {
	}

	public ReportModel(ReportType type, String title, String description, ChartViewModel chartViewModel,
			FilterType<?>... filters) {
		// Stores only the type's id, not the type; the filters are copied in argument order.
		this.id = type.getId();
		this.title = title;
		this.description = description;
		this.chartViewModel = chartViewModel;
		for (FilterType<?> filter : filters) {
			this.filters.add(filter);
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public List<FilterType<?>> getFilters() {
		return filters;
	}

	public Map<FilterType<?>, BaseReportFilterConfig> getFilterConfigMap() {
		return filterConfigMap;
	}

	public ChartViewModel getChartViewModel() {
		return chartViewModel;
	}
}
