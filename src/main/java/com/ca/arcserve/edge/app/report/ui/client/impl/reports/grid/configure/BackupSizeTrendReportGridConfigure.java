/*
 * Configures the backup size trend grid and holds lookups for the trend series. After the base
 * node columns, the grid adds an expanding product column, a data size column and a last
 * successful backup time column. Two static helpers map a BackupSizeAppType to a line color and to
 * a display label.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeAppType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeDetail;
import com.google.gwt.core.client.GWT;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BackupSizeTrendReportGridConfigure extends BaseReportNodeGridConfigure<BackupSizeDetail, BackupSizeTrendReportGridConfigure.BackupSizeTrendPropertyAccessor>{
    public interface BackupSizeTrendPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<BackupSizeDetail>
    {
    }
    
    @Override
    protected BackupSizeTrendPropertyAccessor createReportNodePropertyAccess()
    {
        return GWT.create(BackupSizeTrendPropertyAccessor.class);
    }
    
    @Override
    protected void doInitConfigure(BackupSizeTrendPropertyAccessor accessor){
        super.doInitConfigure(accessor);
        createColumWithCell("appType", 
                accessor.value(), 
                ComponentDashboard.getUiconstants().protectedByApplicationColumn(), 
                120,
                new ICellValueProvider<BackupSizeDetail>() {
            @Override
            public String getValue(BackupSizeDetail bkSizeDetails)
            {
                // Only ARCserve gets the arcServe label; every other type, including All, is shown
                // with the d2d label.
                BackupSizeAppType appType = bkSizeDetails.getType();
                return appType == BackupSizeAppType.ARCserve ? ComponentDashboard.getUiconstants().arcServe() : ComponentDashboard.getUiconstants().d2d();
            }
        }).setExpand(true);
        
        createColumWithCell("sizeInMb", 
                accessor.value(), 
                ComponentDashboard.getUiconstants().dataSize(),
                120,
                new ICellValueProvider<BackupSizeDetail>(){
            @Override
            public String getValue(BackupSizeDetail bkSizeDetails)
            {
                // Megabytes are scaled by CommonFormatterUtil.MB in long arithmetic before
                // formatting.
                long sizeInMB = bkSizeDetails.getSizeInMb();
                return CommonFormatterUtil.getDataSizeString(sizeInMB* CommonFormatterUtil.MB);
            }
        });
        
        createColumWithCell("lastSuccBackupTime", 
                accessor.value(), 
                ComponentDashboard.getUiconstants().lastSuccBackupTime(),
                200,
                new ICellValueProvider<BackupSizeDetail>(){
            @Override
            public String getValue(BackupSizeDetail bkSizeDetails)
            {
                Date time = bkSizeDetails.getLastSuccBackupTime();
                // The last successful backup time is formatted by DateUtil.formatDate.
                return DateUtil.formatDate(time);
            }
        });
    }
    
    /**
     * Fixed hex line colors, one per type, are filled once by the static block below and shared by
     * all callers.
     */
    private static Map<BackupSizeAppType, String> appBackupSizeTrendLineColors = new HashMap<BackupSizeAppType, String>();
    static
    {
        appBackupSizeTrendLineColors.put(BackupSizeAppType.All, "#f17022");
        appBackupSizeTrendLineColors.put(BackupSizeAppType.ARCserve, "#194e84");
        appBackupSizeTrendLineColors.put(BackupSizeAppType.D2D, "#757116");
    }
    
    /**
     * Returns null for any type without an entry, including a null type.
     */
    public static String getLineColorFromType(BackupSizeAppType appType)
    {
        return appBackupSizeTrendLineColors.get(appType);
    }
    
    /**
     * Maps All to the total trend label and the two products to their names. Other values fall to
     * the unknown label, and a null type makes the switch throw NullPointerException.
     */
    public static String getTypeString(BackupSizeAppType appType)
    {
        switch (appType)
        {
        case All:
            return ComponentDashboard.getUiconstants().totalBackupSizeTrend();
        case ARCserve:
            return ComponentDashboard.getUiconstants().arcServe();
        case D2D:
            return ComponentDashboard.getUiconstants().d2d();
        default:
            return ComponentDashboard.getUiconstants().appNameUnknownApp();
        }
    }
}
