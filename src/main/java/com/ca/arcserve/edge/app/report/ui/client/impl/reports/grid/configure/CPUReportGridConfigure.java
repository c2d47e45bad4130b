/*
 * Sets up the columns of the CPU utilization report over CpuUtilizationDetails rows. The accessor
 * adds CPU count, architecture, CPU name and OS providers to the utilization ones. doInitConfigure
 * appends those columns after the inherited server, node, protected-by, usage and tier columns.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.CpuUtilizationDetails;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.sencha.gxt.core.client.ValueProvider;

public class CPUReportGridConfigure extends BaseUtilizationReportGridConfigure<CpuUtilizationDetails, CPUReportGridConfigure.CPUPropertyAccessor> {

    public interface CPUPropertyAccessor extends BaseUtilizationReportGridConfigure.UtilizationNodeGridPropertyAccessor<CpuUtilizationDetails> {
        /**
         * Redeclared with the concrete row type so the generated accessor binds usage to
         * CpuUtilizationDetails.
         */
        @Override
        ValueProvider<CpuUtilizationDetails, Long> usage();

        ValueProvider<CpuUtilizationDetails, Integer> numCpu();

        ValueProvider<CpuUtilizationDetails, Integer> architecture();

        ValueProvider<CpuUtilizationDetails, String> cpuName();

        ValueProvider<CpuUtilizationDetails, String> os();
    }

    protected CPUPropertyAccessor createReportNodePropertyAccess() {
        return (CPUPropertyAccessor) GWT.create(CPUPropertyAccessor.class);
    }

    protected void doInitConfigure(CPUPropertyAccessor accessor) {
        super.doInitConfigure(accessor);

        // The two numeric columns are right-aligned; the OS column is added last and is the one
        // set to expand.
        createSimpleValueColum("numCpu", accessor.numCpu(), ComponentDashboard.getUiconstants().numCpu(), 120).getColumnConfigure()
                .setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
        createSimpleValueColum("architecture", accessor.architecture(), ComponentDashboard.getUiconstants().architecture(), 120)
                .getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
        createSimpleValueColum("cpuName", accessor.cpuName(), ComponentDashboard.getUiconstants().cpuName(), 120);
        createSimpleValueColum("os", accessor.os(), ComponentDashboard.getUiconstants().osColumn(), 120).setExpand(true);
    }

}
