/*
 * Adds memory columns to the inherited utilization columns for MemUtilizationDetails rows.
 * GWT.create generates the value providers from the accessor interface. doInitConfigure appends
 * three right-aligned numeric columns for memory capacity, page file usage and page file capacity,
 * then an expanding OS column, each read directly from its property.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.MemUtilizationDetails;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.sencha.gxt.core.client.ValueProvider;

public class MemoryReportGridConfigure extends
		BaseUtilizationReportGridConfigure<MemUtilizationDetails, MemoryReportGridConfigure.MemoryPropertyAccessor>{

	
	/**
	 * GXT's PropertyAccess generator binds each method to the MemUtilizationDetails property of
	 * the same name, and the type parameter fixes the value type of the column.
	 */
	public interface MemoryPropertyAccessor extends BaseUtilizationReportGridConfigure.UtilizationNodeGridPropertyAccessor<MemUtilizationDetails>{
	
		ValueProvider<MemUtilizationDetails, Long> memCapacity();
		
		ValueProvider<MemUtilizationDetails, Long> pageFileUsage();
		
		ValueProvider<MemUtilizationDetails, Long> pageFileCapacity();

		ValueProvider<MemUtilizationDetails, String> os();
	}
	
	
	@Override
	protected MemoryPropertyAccessor createReportNodePropertyAccess() {
		return GWT.create(MemoryPropertyAccessor.class);
	}
	
	
	@Override
	protected void doInitConfigure(MemoryPropertyAccessor accessor) {
		super.doInitConfigure(accessor);
		createSimpleValueColum("memCapacity", accessor.memCapacity(), ComponentDashboard.getUiconstants().memCapacity(), 120).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		createSimpleValueColum("pageFileUsage", accessor.pageFileUsage(), ComponentDashboard.getUiconstants().pageFileUsage(), 120).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		createSimpleValueColum("pageFileCapacity", accessor.pageFileCapacity(), ComponentDashboard.getUiconstants().pageFileCapacity(), 120).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		// If an inherited column is also marked to expand, getAutoExpandColumn returns whichever
		// was added first.
		createSimpleValueColum("os", accessor.os(), ComponentDashboard.getUiconstants().osColumn(), 120).setExpand(true);
		
	}
	
}
