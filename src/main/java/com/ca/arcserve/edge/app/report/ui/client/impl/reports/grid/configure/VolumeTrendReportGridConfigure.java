/*
 * Builds the volume trend drill-in grid by reusing the base node columns as they are and marking
 * only the first column to expand; the accessor interface adds no properties of its own.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeDrillinData;
import com.google.gwt.core.client.GWT;

public class VolumeTrendReportGridConfigure extends BaseReportNodeGridConfigure<VolumeDrillinData , VolumeTrendReportGridConfigure.VolumeTrendPropertyAccessor>
{
    @Override
    protected VolumeTrendPropertyAccessor createReportNodePropertyAccess()
    {
        return GWT.create(VolumeTrendPropertyAccessor.class);
    }

    @Override
    protected void doInitConfigure(VolumeTrendPropertyAccessor volumeTrendPropertyAccessor)
    {
        super.doInitConfigure(volumeTrendPropertyAccessor);
        // This relies on the super call above having already added at least one column, so it must
        // stay after that call.
        columns.get(0).setExpand(true);
    }

    public interface VolumeTrendPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<VolumeDrillinData>
    {
    }
}
