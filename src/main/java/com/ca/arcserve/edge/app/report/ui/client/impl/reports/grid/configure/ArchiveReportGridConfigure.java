/*
 * Configures the archive status grid. After the base node columns, it adds a column combining
 * product and archive status, then the archive size, the last archive time and an expanding
 * archive location column. All but the location are computed from the whole ArchivingNodeInfo by
 * ICellValueProvider callbacks. The location is read directly through the generated accessor.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ArchivingNodeInfo;
import com.google.gwt.core.client.GWT;
import com.sencha.gxt.core.client.ValueProvider;

import java.util.Date;

public class ArchiveReportGridConfigure
        extends
        BaseReportNodeGridConfigure<ArchivingNodeInfo, ArchiveReportGridConfigure.ArchiveStatusPropertyAccessor>
{
    public interface ArchiveStatusPropertyAccessor extends
            BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<ArchivingNodeInfo>
    {
        /**
         * Bound by name to the archive location property and used for the simple location column.
         */
        ValueProvider<ArchivingNodeInfo, String> archiveLocation();
    }

    @Override
    protected ArchiveStatusPropertyAccessor createReportNodePropertyAccess()
    {
        return GWT.create(ArchiveStatusPropertyAccessor.class);
    }
    
    @Override
    protected void doInitConfigure(ArchiveStatusPropertyAccessor accessor)
    {
        // Base node columns are added first.
        super.doInitConfigure(accessor);
        createColumWithCell("protectedByApp",
                accessor.value(),
                ComponentDashboard.getUiconstants()
                        .protectedByApplicationColumn(),
                        180,
                new ICellValueProvider<ArchivingNodeInfo>()
                {
                    @Override
                    public String getValue(ArchivingNodeInfo archivestatus)
                    {
                        String protectedByApp = "";
                        // Product id 1 maps to the arcServe label, 2 to the d2d label, and
                        // anything else to unknown.
                        if(archivestatus.getProductId()
                                == 1)
                        {
                            protectedByApp = ComponentDashboard.getUiconstants()
                                    .arcServe();
                        }
                        else if(archivestatus.getProductId()
                                == 2)
                        {
                            protectedByApp = ComponentDashboard.getUiconstants()
                                    .d2d();
                        }
                        else
                        {
                            protectedByApp = ComponentDashboard
                                    .getUiconstants().unknown();
                        }
                        
                        // The label continues with a space and the localized parentheses around a
                        // status name. Example: product id 2 with status 3 gives the d2d text, a
                        // space, the left parenthesis, the failed text and the right parenthesis.
                        protectedByApp += " ";
                        protectedByApp += ComponentDashboard.getUiconstants()
                                .leftParenthesis();
                        // Status codes 1, 2, 3, 4 and 8 map to finished, cancelled, failed,
                        // incomplete and not attempted. Any other code, including 0, shows the
                        // none text.
                        switch(archivestatus.getStatus())
                        {
                            case 1:
                                protectedByApp += ComponentDashboard.getUiconstants()
                                        .finished();
                                break;
                            case 2:
                                protectedByApp += ComponentDashboard.getUiconstants()
                                        .cancelled();
                                break;
                            case 3:
                                protectedByApp += ComponentDashboard.getUiconstants()
                                        .failed();
                                break;
                            case 4:
                                protectedByApp += ComponentDashboard.getUiconstants()
                                        .incomplete();
                                break;
                            case 8:
                                protectedByApp += ComponentDashboard
                                        .getUiconstants().notAttempted();
                                break;
                            default:
                                protectedByApp += ComponentDashboard
                                        .getUiconstants().none();
                                break;
                        }
                        protectedByApp += ComponentDashboard.getUiconstants()
                                .rightParenthesis();
                        
                        return protectedByApp;
                    }
                });
        createColumWithCell("archiveSizeInGB",
                accessor.value(), 
                ComponentDashboard.getUiconstants().archiveSize(),
                180,
                new ICellValueProvider<ArchivingNodeInfo>()
                {
                    @Override
                    public String getValue(ArchivingNodeInfo archivestatus)
                    {
                        // The size arrives in gigabytes as a Double. It is scaled by
                        // CommonFormatterUtil.GB and cast to long, which drops any fractional part
                        // of the product before formatting.
                        Double sizeInGB = archivestatus.getArchiveSizeInGB();
                        return CommonFormatterUtil.getDataSizeString(
                                  (long) (sizeInGB * CommonFormatterUtil.GB));
                    }
                });
        createColumWithCell("lastArchiveTime",
                accessor.value(),
                ComponentDashboard.getUiconstants()
                .lastArchiveTime(),
                210,
                new ICellValueProvider<ArchivingNodeInfo>()
                {
                    @Override
                    public String getValue(ArchivingNodeInfo archivestatus)
                    {
                        Date value = archivestatus.getArchiveDate();
                        return DateUtil.formatDate(value);
                    }
                });
        // The location column reads the string property directly and is the one column here marked
        // to expand.
        createSimpleValueColum(
                "archiveLocation",
                accessor.archiveLocation(),
                ComponentDashboard.getUiconstants().archiveLocation(),
                250).setExpand(true);
    }
}
