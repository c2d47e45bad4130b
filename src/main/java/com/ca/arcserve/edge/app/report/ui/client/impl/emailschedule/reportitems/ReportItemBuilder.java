/*
 * Builds the list of report entries offered in an email schedule. Each entry pairs a filter panel
 * with its report name and a selection checkbox. Entries can be looked up by report type id.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.google.gwt.user.client.ui.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class ReportItemBuilder {
	public static class ReportItemWrapper {
		private String reportName;
		private IFiltersWrapper filtersWrapper;
		private CheckBox check;
		public ReportItemWrapper(IFiltersWrapper filtersWrapper){
			// The name is read once here, so it is fixed for the life of the entry.
			reportName=filtersWrapper.getReportName();
			this.filtersWrapper = filtersWrapper;
			check = new CheckBox();
		}
		public String getReportName() {
			return reportName;
		}
		public IFiltersWrapper getFilterWrapper() {
			return filtersWrapper;
		}
		public CheckBox getCheckBox() {
			return check;
		}
	}
	/**
	 * Holds the list from the latest getAllExistingItems call; it is null until the first call.
	 */
	private static List<ReportItemWrapper> items = null;
	
	public static List<ReportItemWrapper> getAllExistingItems() {
		// Each call creates new panels and replaces the static list, so entries returned by
		// earlier calls are no longer found by getItemByTypeID.
		items = new ArrayList<>();
		items.add(new ReportItemWrapper(new AlertFiltersWrapper()));
		items.add(new ReportItemWrapper(new FiltersWithForcastWrapper.BackupSizeTrendFiltersWrapper()));
		items.add(new ReportItemWrapper(new NodeBackupStatusFiltersWrapper()));
		items.add(new ReportItemWrapper(new VMBackupStatusFiltersWrapper()));
		items.add(new ReportItemWrapper(new DataDistributeFiltersWrapper()));
		items.add(new ReportItemWrapper(new ManagedCapacityReportFiltersWrapper()));
		return items;
	}
	
	public static ReportItemWrapper getItemByTypeID(int typeIdInt) {
		if (items != null) {
			for (ReportItemWrapper item : items) {
				// Returns the first entry whose report type id matches; the result is null when
				// nothing matches or no list has been built yet.
				if (item.getFilterWrapper().getReportType().getId() == typeIdInt) {
					return item;
				}
			}
		}
		
		return null;
	}

}
