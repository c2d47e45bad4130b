/*
 * Filter panel for the managed capacity report, using only the standard filters built by the base
 * class.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class ManagedCapacityReportFiltersWrapper extends BaseFiltersWrapper {
    public ManagedCapacityReportFiltersWrapper(){
        super(ReportType.ManagedCapacityReport);
    }
}
