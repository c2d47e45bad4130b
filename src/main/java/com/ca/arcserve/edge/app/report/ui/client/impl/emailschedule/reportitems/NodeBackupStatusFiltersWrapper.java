/*
 * Ties the node status report type to the chart type copying of FiltersWithChartChanger.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class NodeBackupStatusFiltersWrapper extends FiltersWithChartChanger {
    public NodeBackupStatusFiltersWrapper(){
        super(ReportType.NodeStatus);
    }
}
