/*
 * Standard filter panel whose report type is chosen by the caller at construction.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class RPSJobStatusFiltersWrapper extends BaseFiltersWrapper {
    public RPSJobStatusFiltersWrapper(ReportType _type) {
        super(_type);
    }
}
