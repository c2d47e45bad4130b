/*
 * Binds the archiving report type to the chart type copying that FiltersWithChartChanger inherits
 * and adds.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class ArchiveStatusFiltersWrapper extends FiltersWithChartChanger {
    public ArchiveStatusFiltersWrapper(){
        super(ReportType.Archiving);
    }
}
