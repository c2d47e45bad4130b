package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

/**
 * Data distribution on media report, with base filter handling only.
 */
public class DataDistributeFiltersWrapper extends BaseFiltersWrapper {
    public DataDistributeFiltersWrapper(){
        super(ReportType.DataDistributionOnMedia);
    }
}
