/*
 * Sets up the data distribution status grid, which shows a single node name column.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionStatusNode;
import com.google.gwt.core.client.GWT;

public class DataDistributionGridConfigure extends BaseReportNodeGridConfigure<DataDistributionStatusNode, DataDistributionGridConfigure.DataDistributionPropertyAccessor> {

    protected DataDistributionPropertyAccessor createReportNodePropertyAccess() {
        return (DataDistributionPropertyAccessor) GWT.create(DataDistributionPropertyAccessor.class);
    }

    public interface DataDistributionPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<DataDistributionStatusNode> {

    }

    @Override
    protected void doInitConfigure(DataDistributionPropertyAccessor accessor) {
        // super.doInitConfigure is not called, so the inherited branchName and nodeName columns
        // are not added; only this nodeName column is.
        createSimpleValueColum("nodeName", accessor.nodeName(), ComponentDashboard.getUiconstants().nodeNameColumn(), 120);
        // Index 0 reaches the nodeName column created above when the list held no columns before
        // it.
        columns.get(0).setExpand(true);
    }
}
