/*
 * Builds six ReportModel objects in the constructor from the given texts, each with its chart
 * types and toolbar filters, and keys them by ReportType in a map that keeps the add order.
 * Lookups by type or by numeric id both end in one map get, and the title list sorts a copy.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIConstants;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;

/**
 * The models of the dashboard's reports, built once with the given texts; the same type always
 * gives the same model.
 */
public class ReportModelUtils {
	private Map<ReportType, ReportModel> models = new LinkedHashMap<ReportType, ReportModel>();

	public ReportModelUtils(DashboardUIConstants texts) {
		// Alert is built with a null chart model, so its getChartViewModel returns null; the
		// others name the chart types their report draws.
		add(new ReportModel(ReportType.Alert, texts.alertReportTitle(), texts.alertReportDescription(), null,
				FilterType.GlobalBranchFilter, FilterType.NodeGroup, FilterType.DateRange, FilterType.AlertNodeName,
				FilterType.AlertEventType, FilterType.ReportJobStatus, FilterType.AlertAcknowledgeType));
		add(new ReportModel(ReportType.BackupSizeTrend, texts.backupSizeTrendReportTitle(),
				texts.backupSizeTrendReportDescription(), new ChartViewModel(ChartType.Line),
				FilterType.GlobalBranchFilter, FilterType.NodeGroup, FilterType.NodeName, FilterType.Forecast));
		add(new ReportModel(ReportType.NodeStatus, texts.nodeStatusReportTitle(), texts.nodeStatusReportDescription(),
				new ChartViewModel(ChartType.Pie, ChartType.StackedBar), FilterType.GlobalBranchFilter,
				FilterType.NodeGroup, FilterType.NodeName, FilterType.NodeTier, FilterType.NodeBackupDate,
				FilterType.ChartType));
		add(new ReportModel(ReportType.VirtualizationBackup, texts.virtualizationBackupReportTitle(),
				texts.virtualizationBackupReportDescription(), new ChartViewModel(ChartType.Pie),
				FilterType.GlobalBranchFilter, FilterType.NodeGroup, FilterType.NodeName, FilterType.VMType,
				FilterType.ChartTable));
		add(new ReportModel(ReportType.ManagedCapacityReport, texts.managedCapacityReportTitle(),
				texts.managedCapacityReportDescription(), new ChartViewModel(ChartType.Doughnut),
				FilterType.GlobalBranchFilter, FilterType.NodeGroup, FilterType.NodeName));
		add(new ReportModel(ReportType.DataDistributionOnMedia, texts.dataDistributionReportTitle(),
				texts.dataDistributionReportDescription(), new ChartViewModel(ChartType.Bar),
				FilterType.GlobalBranchFilter, FilterType.NodeGroup, FilterType.NodeName));
	}

	private void add(ReportModel model) {
		// Recovers the key from the model's id through ReportType.parseInt; ids are unique, so
		// this is the constructor's own type, and adding a second model for it would replace the
		// first.
		models.put(ReportType.parseInt(model.getId()), model);
	}

	/**
	 * The model of this type, or null for a report the dashboard does not show.
	 */
	public ReportModel getReportModel(ReportType type) {
		return models.get(type);
	}

	public ReportModel getModelByID(int id) {
		// An unknown id becomes a null key, and LinkedHashMap answers null for it; so does a known
		// type never added, such as Archiving with id 10.
		return models.get(ReportType.parseInt(id));
	}

	public List<ReportModel> getAllModelsOrderByTitle() {
		List<ReportModel> result = new ArrayList<ReportModel>(models.values());
		// Sorts a copy, so the map order stays as added; String.compareTo is case-sensitive, equal
		// titles keep their add order since Collections.sort is stable, and a null title would
		// throw.
		Collections.sort(result, new Comparator<ReportModel>() {
			@Override
			public int compare(ReportModel a, ReportModel b) {
				return a.getTitle().compareTo(b.getTitle());
			}
		});
		return result;
	}
}
