/*
 * Builds the grid for the virtual machine status report. It first lets the base node configuration
 * add its columns, then appends the hypervisor name, proxy, VM type, OS, protection type, recovery
 * type, last backup time, recovery point and most recent job status. Most of these columns bind to
 * the whole bean and compute their text in an anonymous cell provider. Integer codes from the bean
 * are turned into localized labels by static switch helpers, and any code a helper does not list
 * becomes the not-available text. getVmTypeToString and getJobStatusToString are public so other
 * code can use the same mappings.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupBean;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.sencha.gxt.core.client.ValueProvider;

import java.util.Date;

public class VMStatusReportGridConfigure extends BaseReportNodeGridConfigure<VirtualizationBackupBean, VMStatusReportGridConfigure.VMStatusPropertyAccessor>{

    @Override
    protected VMStatusPropertyAccessor createReportNodePropertyAccess() {
        return GWT.create(VMStatusPropertyAccessor.class);
    }

    @Override
    protected void doInitConfigure(VMStatusPropertyAccessor virtualMachSummaryAccessor) {
        // The base columns must be added first, so they appear to the left of the VM-specific
        // columns added below.
        super.doInitConfigure(virtualMachSummaryAccessor);
        createSimpleValueColum("hypervisorName", virtualMachSummaryAccessor.hypervisorName(), ComponentDashboard.getUiconstants().hostName(), 160);
        createColumWithCell("proxyName", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().vmProxy(), 120, new ICellValueProvider<VirtualizationBackupBean>() {

            @Override
            public String getValue(VirtualizationBackupBean status) {
                String vmProxy = status.getProxyName();
                // A null or empty proxy name is shown as not-available; otherwise the name is
                // shown as stored.
                return vmProxy != null && !vmProxy.isEmpty() ? vmProxy : ComponentDashboard.getUiconstants().notAvailable();
            }
        });
        createColumWithCell("vmType", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().vmType(), 150, new ICellValueProvider<VirtualizationBackupBean>() {

            @Override
            public String getValue(VirtualizationBackupBean status) {
                int vmType = status.getVmType();
                return getVmTypeToString(vmType);
            }
        });
        createColumWithCell("osType", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().osColumn(), 50, new ICellValueProvider<VirtualizationBackupBean>(){

            @Override
            public String getValue(VirtualizationBackupBean status) {

                int OsType = status.getOsType();
                return getOsTypeToString(OsType);
            }
        });
        createColumWithCell("protectType", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().protectionType(), 130, new ICellValueProvider<VirtualizationBackupBean>() {

            @Override
            public String getValue(VirtualizationBackupBean status) {
                int protectType = status.getProtectType();
                return getProtectTypeToString(protectType);
            }
        });
        createColumWithCell("recoveryPointType", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().recoveryType(), 110, new ICellValueProvider<VirtualizationBackupBean>() {

            @Override
            public String getValue(VirtualizationBackupBean status) {
                int recoveryType = status.getRecoveryPointType();
                return getRecoveryTypeToString(recoveryType);
            }
        });
        createColumWithCell("lastBackupTime", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().lastProtect(), 150, new ICellValueProvider<VirtualizationBackupBean>() {
            @Override
            public String getValue(VirtualizationBackupBean status) {
                Date lastBackupTime = status.getLastBackupTime();
                // A missing last backup time shows not-available; a present one is formatted with
                // the library's third tooltip date pattern rather than DateUtil's default.
                return lastBackupTime == null ? ComponentDashboard.getUiconstants().notAvailable() : DateUtil.formatDate(lastBackupTime,
                        DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat3()));
            }
        });
        createColumWithCell("mst_rpt", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().recoveryPoint(), 180, new ICellValueProvider<VirtualizationBackupBean>() {
            @Override
            public String getValue(VirtualizationBackupBean status) {
                Date recoveryPoint = status.getMst_rpt();
                // Uses the same null fallback and date pattern as the last backup column, applied
                // to the recovery point time.
                return  recoveryPoint == null ? ComponentDashboard.getUiconstants().notAvailable() : DateUtil.formatDate(recoveryPoint,
                        DateTimeFormat.getFormat(LibraryContext.getCurrent().getDateFormatEdgeConstants().getDateTooltipFormat3()));
            }
        });
        createColumWithCell("mostRecentStatus", virtualMachSummaryAccessor.value(), ComponentDashboard.getUiconstants().lastProtectStatus(), 150, new ICellValueProvider<VirtualizationBackupBean>() {

            @Override
            public String getValue(VirtualizationBackupBean status) {
                int lastBackupStatus = status.getMostRecentStatus();
                return getJobStatusToString(lastBackupStatus);
            }
        });
    }

    /**
     * Maps a protection type code from 0 to 8 to its localized label. For example, 3 gives the
     * VM-agent-via-ESX label, while 9 or a negative code gives not-available.
     */
    private static String getProtectTypeToString(int value) {
        switch (value) {
        case 0:
            return ComponentDashboard.getUiconstants().protTypevSphereViavCenter();
        case 1:
            return ComponentDashboard.getUiconstants().protTypevSphereViaEsx();
        case 2:
            return ComponentDashboard.getUiconstants().protTypeVmAgentViaHyperV();
        case 3:
            return ComponentDashboard.getUiconstants().protTypeVmAgentViaEsx();
        case 4:
            return ComponentDashboard.getUiconstants().protTypeVmAgentViavCenter();
        case 5:
            return ComponentDashboard.getUiconstants().protTypeVcmViavCenter();
        case 6:
            return ComponentDashboard.getUiconstants().protTypeVcmViaEsx();
        case 7:
            return ComponentDashboard.getUiconstants().protTypeVcmViaHyperV();
        case 8:
            return ComponentDashboard.getUiconstants().protTypevSphereViaHyperV();

        default:
            return ComponentDashboard.getUiconstants().notAvailable();
        }
    }

    /**
     * Codes 900 and -1 both map to the "all" label, 0 to the VMware name and 1 to the Hyper-V
     * name. Any other code, such as 2, gives not-available.
     */
    public static String getVmTypeToString(int value) {
        switch (value) {
        case 900:
        case -1: return ComponentDashboard.getUiconstants().all();
        case 0: return  ComponentDashboard.getUiconstants().appNameVMWare();
        case 1: return  ComponentDashboard.getUiconstants().appNameHyperV();
        default: return ComponentDashboard.getUiconstants().notAvailable();
        }
    }

    /**
     * Maps 0, 1 and 2 to Windows, Linux and other; every other code is shown as not-available.
     */
    private static String getOsTypeToString(int value) {
        switch (value) {
        case 0: return  ComponentDashboard.getUiconstants().osWindows();
        case 1: return  ComponentDashboard.getUiconstants().osLinux();
        case 2: return  ComponentDashboard.getUiconstants().osOther();
        default: return ComponentDashboard.getUiconstants().notAvailable();
        }
    }

    /**
     * Codes 1 and 2 both produce the file recovery label. Codes 4 and 5 are not listed, so they
     * fall to not-available, just as any code above 10 does.
     */
    private static String getRecoveryTypeToString(int value) {
        switch (value) {
        case 0: return ComponentDashboard.getUiconstants().recTypeRaw();
        case 1: return ComponentDashboard.getUiconstants().recTypeFile();
        case 2: return ComponentDashboard.getUiconstants().recTypeFile();
        case 3: return ComponentDashboard.getUiconstants().recTypeRawFile();
        case 6: return ComponentDashboard.getUiconstants().recTypeStandByVm();
        case 7: return ComponentDashboard.getUiconstants().recTypePowerOnVm();
        case 8: return ComponentDashboard.getUiconstants().recTypeHostVMBackup();
        case 9: return ComponentDashboard.getUiconstants().recTypeVMFileApp();
        case 10: return ComponentDashboard.getUiconstants().recTypeVM();
        default: return ComponentDashboard.getUiconstants().notAvailable();
        }
    }

    /**
     * Maps job status codes 0 to 8 to localized status names. For example, 3 gives failed and 8
     * gives not-attempted; 9 or any negative code gives not-available.
     */
    public static String getJobStatusToString(int value) {
        switch (value) {
        case 0: return  ComponentDashboard.getUiconstants().jsActive();
        case 1: return  ComponentDashboard.getUiconstants().jsSuccessful();
        case 2: return  ComponentDashboard.getUiconstants().jsCanceled();
        case 3: return  ComponentDashboard.getUiconstants().jsFailed();
        case 4: return  ComponentDashboard.getUiconstants().jsIncompleted();
        case 5: return  ComponentDashboard.getUiconstants().jsIdle();
        case 6: return  ComponentDashboard.getUiconstants().jsWaiting();
        case 7: return  ComponentDashboard.getUiconstants().jsNotAttemptedFail();
        case 8: return  ComponentDashboard.getUiconstants().jsNotAttempted();
        default : return ComponentDashboard.getUiconstants().notAvailable();
        }
    }
    /**
     * Extends the base node accessors with a hypervisorName provider, which the hypervisor column
     * binds to directly.
     */
    public interface VMStatusPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<VirtualizationBackupBean> {

        ValueProvider<VirtualizationBackupBean, String> hypervisorName();

    }
}
