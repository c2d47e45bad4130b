/*
 * Sets up the grid for a volume report. It shows the mount point in an expanding column, followed
 * by total, used and free sizes, and the used share as a percentage. The three size columns share
 * one formatter that renders a Long as a data-size string. All numeric columns are right-aligned
 * through the column configure object that each create call returns.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeBean;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.sencha.gxt.core.client.ValueProvider;

public class VolumeBeanGridConfigure extends ReportGridConfigureBase<VolumeBean, VolumeBeanGridConfigure.VolumeBeanPropertyAccessor>
{
    /**
     * These names are the column identifiers passed to the column builders.
     */
    private static final String VOLUMENAME = "volumeName";
    private static final String VOLUMESIZE = "volumeSize";
    private static final String USEDSIZE = "usedSize";
    private static final String FREESIZE = "freeSize";
    private static final String USEDPERCENTAGE = "usedPercentage";
    @Override
    protected VolumeBeanPropertyAccessor createReportNodePropertyAccess() {
        return GWT.create(VolumeBeanPropertyAccessor.class);
    }

    private NumberFormat sizeformater = NumberFormat.getFormat("0.00");
    private NumberFormat percentFormater = NumberFormat.getFormat("0.0");

    /**
     * A single renderer instance serves all three Long size columns;
     * CommonFormatterUtil.getDataSizeString turns the raw number into a readable size string.
     */
    private ICellValueProvider<Long> numberCellRenderer = new ICellValueProvider<Long>() {
        @Override
        public String getValue(Long data) {
            return CommonFormatterUtil.getDataSizeString(data);
        }
    };

    @Override
    protected void doInitConfigure(VolumeBeanPropertyAccessor volumeSummaryAccessor) {
        // The mount point column is marked to expand, so it takes up the grid's extra width while
        // the numeric columns keep their set widths.
        createSimpleValueColum(VOLUMENAME, volumeSummaryAccessor.volumeName(),
                ComponentDashboard.getUiconstants().mountPoint(), 200).setExpand(true);

        // The size columns use getColumnConfigure() to reach the underlying column and right-align
        // it, so the numbers line up by their last digit.
        createColumWithCell(VOLUMESIZE, volumeSummaryAccessor.capacity(),
                ComponentDashboard.getUiconstants().volumeSize(), 180, numberCellRenderer).getColumnConfigure()
                .setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);

        createColumWithCell(USEDSIZE, volumeSummaryAccessor.usedSpace(),
                ComponentDashboard.getUiconstants().usedSpace(), 180, numberCellRenderer).getColumnConfigure()
                .setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);

        createColumWithCell(FREESIZE, volumeSummaryAccessor.freeSpace(),
                ComponentDashboard.getUiconstants().freeSpace(), 180, numberCellRenderer).getColumnConfigure()
                .setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);

        createColumWithCell(USEDPERCENTAGE, volumeSummaryAccessor.usedPercentage(),
                ComponentDashboard.getUiconstants().usedSpacePercentage(), 200, new ICellValueProvider<Double>() {
                    @Override
                    public String getValue(Double usedSpacePercentage)
                    {
                        // The value is treated as a fraction and scaled by 100 with one decimal,
                        // so 0.4567 becomes "45.7%". The formatting expects a non-null value.
                        return percentFormater.format(usedSpacePercentage*100) + "%";
                    }
                }).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
    }


    public interface VolumeBeanPropertyAccessor extends ReportGridConfigureBase.BaseGridPropertyAccess<VolumeBean>
    {
        ValueProvider<VolumeBean, String> volumeName();

        ValueProvider<VolumeBean, Long> capacity();

        ValueProvider<VolumeBean, Long> usedSpace();

        ValueProvider<VolumeBean, Long> freeSpace();

        ValueProvider<VolumeBean, Double> usedPercentage();
    }
}
