/*
 * Configures the application trend grid. After the base node columns, it adds an expanding
 * application column and a data size column. Both are fed the whole ApplicationDetails so each
 * cell can build its own text.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ApplicationUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppTypeAndInstance;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationDetails;
import com.google.gwt.core.client.GWT;

public class AppTrendReportGridConfigure extends
        BaseReportNodeGridConfigure<ApplicationDetails, AppTrendReportGridConfigure.AppTrendPropertyAccessor> {
    public interface AppTrendPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<ApplicationDetails> {
    }

    @Override
    protected AppTrendPropertyAccessor createReportNodePropertyAccess() {
        return GWT.create(AppTrendPropertyAccessor.class);
    }

    @Override
    protected void doInitConfigure(AppTrendPropertyAccessor accessor) {
        // Runs the base node configuration before adding the application columns.
        super.doInitConfigure(accessor);
        ReportGridConfigureBase.ReportColumnBase<ApplicationDetails, ApplicationDetails> appTypeColumn = createColumWithCell(
                "appTypeAndIns", accessor.value(),
                ComponentDashboard.getUiconstants().application(), 300,
                new ICellValueProvider<ApplicationDetails>()
                {
                    @Override
                    public String getValue(ApplicationDetails appDetails)
                    {
                        // Builds the label from the application type name and appends the instance
                        // name in parentheses when it is non-null and non-empty. For example, a
                        // type name T with instance INST1 gives T(INST1), and an empty instance
                        // gives just T.
                        AppTypeAndInstance typeAndInstance = appDetails.getAppTypeAndIns();
                        String outputResult = ApplicationUtil.typeToString(typeAndInstance.appType);
                        if (typeAndInstance.InstanceName != null && typeAndInstance.InstanceName.compareTo("") != 0)
                        {
                            outputResult = outputResult + "(" + typeAndInstance.InstanceName + ")";
                        }
                        return outputResult;
                    }
                });
        appTypeColumn.setExpand(true);
        createColumWithCell("sizeInMb", accessor.value(),
                            ComponentDashboard.getUiconstants().dataSize(), 120,
                new ICellValueProvider<ApplicationDetails>() {
                    @Override
                    public String getValue(ApplicationDetails appDetails) {
                        // The size is held in megabytes and is multiplied by
                        // CommonFormatterUtil.MB in long arithmetic before it is passed to
                        // getDataSizeString.
                        long sizeInMB = appDetails.getSizeInMb();
                        return CommonFormatterUtil.getDataSizeString(sizeInMB * CommonFormatterUtil.MB);
                    }
                });
    }
}
