/*
 * Defines the grid columns of the backup status report for BackupStatusNodeInfo rows. A
 * GWT-generated property accessor supplies the row value to each column. doInitConfigure first
 * lets the base class add the server and node name columns, then adds product type, recovery
 * point, disaster recovery, encryption, backup time, backup type and last status columns in that
 * order. Most columns turn a raw field or integer code into display text through an
 * ICellValueProvider, using localized constants from ComponentDashboard.getUiconstants().
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusNodeInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ProductTypeForReport;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import java.util.Date;

public class BackupStatusReportGridConfigure extends BaseReportNodeGridConfigure<BackupStatusNodeInfo, BackupStatusReportGridConfigure.BackupStatusPropertyAccessor> {

    /**
     * Column keys passed as the first argument of createColumWithCell; each key is used by exactly
     * one column below.
     */
    static private String colLastRecoveryTime = "lastRecoveryTime";
    static private String colRecoveryNumber = "recoveryNumber";
    static private String colLastDrBackupTimee = "lastDrBackupTime";
    static private String colEncryptType = "encryptType";
    static private String colBackupType = "backupType";
    static private String colMostRecentStatus = "mostRecentStatus";
    static private String colLastBackupTime = "lastBackupTime";
    static private String colProductType = "productType";
    
    public interface BackupStatusPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<BackupStatusNodeInfo> {
         
    }

    /**
     * Gives the base class its property accessor through GWT.create deferred binding, which
     * generates the value providers declared on the interface.
     */
    protected BackupStatusPropertyAccessor createReportNodePropertyAccess() {
        return (BackupStatusPropertyAccessor) GWT.create(BackupStatusPropertyAccessor.class);
    }

    
    @Override
    public void doInitConfigure(BackupStatusPropertyAccessor accessor) {
        // Runs first so the branchName and nodeName columns of BaseReportNodeGridConfigure are
        // added before the columns below.
        super.doInitConfigure(accessor);
        
        // Every custom column here passes accessor.value() and takes its text from the
        // ICellValueProvider rather than from a single property. Product type codes 1, 2 and 3 map
        // to three localized labels; any other code, such as 0, yields an empty string.
        createColumWithCell(colProductType, accessor.value(),ComponentDashboard.getUiconstants().protectedByApplicationColumn(),140,new ICellValueProvider<BackupStatusNodeInfo>() {
            public String getValue(BackupStatusNodeInfo status) {
                int productType = status.getProductType();
                String productTypeString = "";
                if(productType==1) {
                    productTypeString = ComponentDashboard.getUiconstants().arcServe();
                }else if(productType==2) {
                    productTypeString = ComponentDashboard.getUiconstants().d2d();
                }else if(productType==3) {
                    productTypeString = ComponentDashboard.getUiconstants().recTypeHostVMBackup();
                }
                return productTypeString;
            }});
        
        createColumWithCell(colLastRecoveryTime,accessor.value(),ComponentDashboard.getUiconstants().mostRecentRecoveryPointColumn(),120,new ICellValueProvider<BackupStatusNodeInfo>() {

            @Override
            public String getValue(BackupStatusNodeInfo status) {
                // The date is passed unchanged to DateUtil.formatDate, so how a missing date is
                // shown is decided by that method.
                Date recoveryTime = status.getLastRecoveryTime();
                return DateUtil.formatDate(recoveryTime);
            }
        });
        // The count column is right-aligned through the configuration of the returned column, as
        // the numeric columns of the other grids are.
        createColumWithCell(colRecoveryNumber,accessor.value(),ComponentDashboard.getUiconstants().numOfRecoveryPointsColumn(),120,new ICellValueProvider<BackupStatusNodeInfo>() {

            @Override
            public String getValue(BackupStatusNodeInfo status) {
                // The boxed count is turned into text with toString, so this getter must return a
                // non-null value for every row.
                Integer recoveryNumber = status.getRecoveryNumber();
                return recoveryNumber.toString();
            }
        }).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
        
        createColumWithCell(colLastDrBackupTimee,accessor.value(),ComponentDashboard.getUiconstants().mostRecentSuccessfulDisasterRecoveryBackupColumn(),100,new ICellValueProvider<BackupStatusNodeInfo>() {

            @Override
            public String getValue(BackupStatusNodeInfo status) {
                Date drBackupTime = status.getLastDrBackupTime();
                return DateUtil.formatDate(drBackupTime);
             }
        });
        
        createColumWithCell(colEncryptType,accessor.value(),ComponentDashboard.getUiconstants().encryptedSessionsAvailableColumn(),140,new ICellValueProvider<BackupStatusNodeInfo>() {
            public String getValue(BackupStatusNodeInfo status) {
                // Code -1 shows the not-available text and 0 shows no; any other value, for
                // example 2, shows yes.
                int encryptType =  status.getEncryptType();
                String encryptTypeString = "";
                if(encryptType==-1) {
                    encryptTypeString = ComponentDashboard.getUiconstants().notAvailable();
                }else if(encryptType==0) {
                    encryptTypeString = ComponentDashboard.getUiconstants().no();
                }else {
                    encryptTypeString = ComponentDashboard.getUiconstants().yes();
                }
                return encryptTypeString;
            }});
        
        createColumWithCell(colLastBackupTime,accessor.value(),ComponentDashboard.getUiconstants().lastBackupTime(),120,new ICellValueProvider<BackupStatusNodeInfo>() {

            @Override
            public String getValue(BackupStatusNodeInfo status) {
                Date lastbackupTime = status.getLastBackupTime();
                return DateUtil.formatDate(lastbackupTime);

             }
        });
        
        createColumWithCell(colBackupType,accessor.value(),ComponentDashboard.getUiconstants().fullOrPartialProtectedColumn(),140,new ICellValueProvider<BackupStatusNodeInfo>() {

            @Override
            public String getValue(BackupStatusNodeInfo status) {
                // Codes 0 and 1 map directly to full and incremental; code 2 depends on the
                // product type; every other code, including negatives, shows the none text.
                int backupType = status.getBackupType();
                String backupTypeString = null;
                switch(backupType) {
                case(0):
                    backupTypeString = ComponentDashboard.getUiconstants().full();
                    break;
                    
                case(1):
                    backupTypeString = ComponentDashboard.getUiconstants().incremental();
                    break;
                
                case(2):
                    // Example: backup type 2 on a row whose product type equals
                    // ProductTypeForReport.ARCSERVER.getValue() shows differential, while the same
                    // code on any other product type shows verify.
                    int productType = status.getProductType();
                    if(productType==ProductTypeForReport.ARCSERVER.getValue()) {
                        backupTypeString = ComponentDashboard.getUiconstants().differential();
                    }else {
                        backupTypeString = ComponentDashboard.getUiconstants().verify();
                    }
                    break;
                default:
                    backupTypeString = ComponentDashboard.getUiconstants().none();
                    break;
                }
                return backupTypeString;
            }});
        // This is the last column added and the only one in this grid flagged with
        // setExpand(true).
        createColumWithCell(colMostRecentStatus,accessor.value(),ComponentDashboard.getUiconstants().lastBackupStatus(),120,new ICellValueProvider<BackupStatusNodeInfo>() {
            public String getValue(BackupStatusNodeInfo status) {
                // Status text comes from the static helper of VMStatusReportGridConfigure, so both
                // reports turn job status codes into the same labels.
                int mrtatus = status.getMostRecentStatus();
                return VMStatusReportGridConfigure.getJobStatusToString(mrtatus);
            }
        }).setExpand(true);
    }
    
    

}
