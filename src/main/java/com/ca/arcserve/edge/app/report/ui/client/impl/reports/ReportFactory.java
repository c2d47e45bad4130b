/*
 * Creates and caches one dashboard report per report id, with one shared instance reached through
 * getInstance. getReportInstance turns the model's id into a ReportType and builds the matching
 * report class. It gives that report a fixed debug id, stores it in the static map and then calls
 * init. Later calls with the same id return the stored object. getCreatedReports reads that same
 * map.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReportFactory {

	private ReportFactory()
	{

	}
	
	private static final ReportFactory instance = new ReportFactory();
	/**
	 * Keyed by ReportModel id and filled only by getReportInstance; it is static, so every caller
	 * of the factory shares it.
	 */
	private static final Map<Integer,DashboardReport<?>> reports = new HashMap<Integer, DashboardReport<?>>();
	
	public static final ReportFactory getInstance()
	{
		return instance;
	}
	
	public List<DashboardReport<?>> getCreatedReports()
	{
		// Returns a new list, so callers cannot change the cache through it; its order follows the
		// HashMap and is not fixed.
		return new ArrayList<DashboardReport<?>>(reports.values());
	}
	
	/**
	 * A null model throws NullPointerException. An id with no matching case returns null and is
	 * not cached, so each later request for it goes through the switch again.
	 */
	public DashboardReport<?> getReportInstance(ReportModel reportModel)
	{
		if (reportModel==null)
			throw new NullPointerException("report model is null");
		
		// A cache hit returns the report built from the first model seen for this id; the model
		// passed now is not used.
		if (reports.containsKey(reportModel.getId()))
		{
			return reports.get(reportModel.getId());
		}
		DashboardReport<?> result = null;
		
		
			ReportType reportType = ReportType.parseInt(reportModel.getId());
			
			switch (reportType) {
				case CpuUtilization:
					result = new CpuUtilizationReport(reportModel);
					result.ensureDebugId("43a63460-e030-47db-8334-da9bacfac5da");
					break;
				case MemUtilization:
					result = new MemUtilizationReport(reportModel);
					result.ensureDebugId("346bb023-5973-4ae5-ae9d-98403dd8ea89");
					break;
				case NetworkUtilization:
					result = new NetworkUtilizationReport(reportModel);
					result.ensureDebugId("8724aad1-0ebe-4c30-a3c3-bd6bfb60d286");
					break;
				case ApplicationDataTrend:
					result = new ApplicationDataTrendReport(reportModel);
					result.ensureDebugId("fe20d58e-ecab-4934-8142-3068f95da2b1");
					break;
				case VolumeTend:
					result = new VolumeTrendReport(reportModel);
					result.ensureDebugId("bc0d438e-24d5-475b-b77b-6457759fadf7");
					break;
				case BackupSizeTrend:
					result = new BackupSizeTrendReport(reportModel);
					result.ensureDebugId("40f96bbc-e01f-45dc-affc-60690f2eb1ce");
					break;
				case Archiving:
					result = new ArchivingReport(reportModel);
					result.ensureDebugId("b295b1bb-4555-41ee-a6dd-6d46fbc8d85e");
					break;
				case NodeStatus:
					result = new NodeStatusReport(reportModel);
					result.ensureDebugId("d81beee2-ab75-456e-b2be-95d43e0255c5");
					break;
				case VirtualizationBackup:
					result = new VirtualizationBackupReport(reportModel);
					result.ensureDebugId("bd0a332e-55b8-4aae-b39a-88ce2c9874a3");
					break;
				case Alert:
					result = new AlertReport(reportModel);
					result.ensureDebugId("C857C4F9-7905-4933-9F68-F1A67510AC7F");
					break;
				case DataDistributionOnMedia:
					result = new DataDistributionOnMediaReport(reportModel);
					result.ensureDebugId("4bddde63-e0d8-414c-824e-8959ee544e23");
					break;
				case ManagedCapacityReport:
					result = new ManagedCapacityReport(reportModel);
					result.ensureDebugId("b295b1bb-4555-41ee-a6dd-6d466bcfd85e");
					break;
				case RPSJobStatusReport:
					result = new RPSJobStatusReport(reportModel);
					result.ensureDebugId("F8DD762B-56A3-4591-B347-B4B06FDAE9CC");
					break;
				default:
					result = null;
					break;		
				}
			
			// Only a built report is stored, and init runs only here, after the put. The cached
			// path returns earlier, so init runs once per id.
			if (result!=null)
			{
			reports.put(reportModel.getId(),result);
			result.init();
			}
		return result;
	}
}
