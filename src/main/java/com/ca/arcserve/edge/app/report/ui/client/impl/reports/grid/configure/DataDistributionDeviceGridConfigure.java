/*
 * Sets up the per-device data distribution grid. Its rows are DataDistributionOnDevice rather than
 * report nodes, so it extends ReportGridConfigureBase directly and has no server or node columns.
 * It shows the device name, which expands, and the compressed and raw sizes formatted as data size
 * strings.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionOnDevice;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.sencha.gxt.core.client.ValueProvider;

public class DataDistributionDeviceGridConfigure extends ReportGridConfigureBase<DataDistributionOnDevice , DataDistributionDeviceGridConfigure.DataDevicePropertyAccessor > {

    protected DataDevicePropertyAccessor createReportNodePropertyAccess() {
        return (DataDevicePropertyAccessor) GWT.create(DataDevicePropertyAccessor.class);
    }
    
    public interface DataDevicePropertyAccessor extends ReportGridConfigureBase.BaseGridPropertyAccess<DataDistributionOnDevice> {

        ValueProvider<DataDistributionOnDevice, String> deviceName();

        ValueProvider<DataDistributionOnDevice, Long> compressedInKB();

        ValueProvider<DataDistributionOnDevice, Long> rawInKB();
    }
    
    @Override
    protected void doInitConfigure(DataDevicePropertyAccessor accessor) {
        // The device name column comes first and is the one set to expand.
        createSimpleValueColum("deviceName", accessor.deviceName(), ComponentDashboard.getUiconstants().columnDeviceName(), 200).setExpand(true);
        // Both size columns read the whole row through accessor.value(); the compressed column is
        // 150 wide against 120 for raw.
        createColumWithCell("compressedInKB", accessor.value(), ComponentDashboard.getUiconstants().columnCompressed(), 150, new ICellValueProvider<DataDistributionOnDevice>(){
             
            @Override
            public String getValue(DataDistributionOnDevice device) {
            // The stored value is a kilobyte count, so it is multiplied by CommonFormatterUtil.KB
            // before getDataSizeString formats it; the raw column uses the same scaling, so a
            // change of unit here must be made there too.
            long sizeInKB=device.getCompressedInKB();
            return CommonFormatterUtil.getDataSizeString(sizeInKB * CommonFormatterUtil.KB);
            }
           }
         ).getColumnConfigure() .setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
        createColumWithCell("rawInKB", accessor.value(), ComponentDashboard.getUiconstants().columnRaw(), 120, new ICellValueProvider<DataDistributionOnDevice>(){
             
           @Override
           public String getValue(DataDistributionOnDevice device) {
           // Same KB scaling as the compressed column, applied to the uncompressed size.
           long sizeInKB=device.getRawInKB();
           return CommonFormatterUtil.getDataSizeString(sizeInKB * CommonFormatterUtil.KB);
           }
          }
        ).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);

      }
}
