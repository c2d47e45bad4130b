/*
 * Builds a volume-space trend report: a chart of used and free space, plus a drill-in panel with a
 * server grid above a multi-select volume grid. refreshChart loads the chart for the branches
 * picked in the global branch filter, then calls showDrillin for series 0 at lastRealDataIndex.
 * The server grid's proxy loads rows for selectedDate and selects the first one. Picking a server
 * fills the volume grid and selects all its volumes, and the volume selection then drives a chart
 * query narrowed to those volumes. clickDatapointFlag ties refreshDrillin to that volume handling,
 * and getReportData packages the chart, its table and the visible grids for export.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.VolumeBeanGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.VolumeTrendReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.NoPageGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridAsyncCallback;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppDataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BranchInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeDrillinData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeTrendChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VolumeTrendType;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.event.RowClickEvent;
import com.sencha.gxt.widget.core.client.grid.GridSelectionModel;

import java.util.Iterator;
import java.util.List;

public class VolumeTrendReport extends BaseTrendReport<VolumeDrillinData, ReportParameter, VolumeTrendType> {
    /**
     * Set by refreshDrillin when a data point is clicked. While it is true,
     * updateChartWithSelectedVolume does not re-query the chart and keeps clickedDataPoint. It is
     * cleared once every volume in the volume grid is selected.
     */
    private boolean clickDatapointFlag = false;
    /**
     * Joins the branchId,nodeName,volumeName triples in the chart query string. The fields
     * themselves are joined with it too.
     */
    private final static String SELECTEDITEMSEPERATOR = ",";
    /**
     * Joins branch IDs in the branch list strings sent to the service.
     */
    private final static String BRANCHIDSEPERATOR = " ";

    public VolumeTrendReport(ReportModel model) {
        super(model);

        // Maps each VolumeTrendType to its series colour and legend text for the base trend chart.
        // Any type other than VolumeUsed or VolumeFree gets an empty name, and getTypeList offers
        // every enum value as a series.
        this.setTrendAttribution(new ITrendAttribution<VolumeTrendType>() {

            @Override
            public String getChartColorFromAppType(VolumeTrendType appType) {
                return appType.getColor();
            }

            @Override
            public String getAppTypeString(VolumeTrendType volumeType) {
                switch (volumeType) {
                case VolumeUsed:
                    return ComponentDashboard.getUiconstants().volumeUsedTrendLineName();
                case VolumeFree:
                    return ComponentDashboard.getUiconstants().volumeFreeTrendLineName();
                default:
                    return "";
                }
            }

            @Override
            public VolumeTrendType[] getTypeList() {
                return VolumeTrendType.values();
            }
        });
    }

    /**
     * Only delegates to super. It gives onDrillinSelectionChanged a doMultiSelect it can call
     * directly, so it can select a whole list at once with events suppressed.
     */
    private class VolumeGridSelectModel extends GridSelectionModel<VolumeBean> {
        @Override
        public void doMultiSelect(List<VolumeBean> models, boolean keepExisting, boolean suppressEvent) {
            super.doMultiSelect(models, keepExisting, suppressEvent);
        }
    }

    private NoPageGridMediator<VolumeBean> volumeGridMediator;
    private VolumeGridSelectModel volumeSelectModel;

    @Override
    public ReportGridMediator<VolumeDrillinData, ReportParameter> createGridMediator() {
        return new ReportGridMediator<VolumeDrillinData, ReportParameter>(new VolumeTrendReportGridConfigure());
    }

    @Override
    public RpcProxy<PagingLoadConfig, PagingLoadResult<VolumeDrillinData>> createGridProxy() {
        // The proxy is stored in the shared gridProxy field as well as returned, since
        // initDrillinPanel passes it to the server grid.
        gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<VolumeDrillinData>>() {

            @Override
            public void load(PagingLoadConfig loadConfig, AsyncCallback<PagingLoadResult<VolumeDrillinData>> callback) {
                // Reads the current filters on each load, so a reload always reflects the latest
                // branch filter and report parameters.
                String branchIDs = getBranchListFromFilter();
                ReportParameter parameter = fillFilterValues(new ReportParameter());
                ComponentDashboard.getService().getVolumeDrillinData(branchIDs, parameter, selectedDate,
                        new ReportGridAsyncCallback<PagingLoadResult<VolumeDrillinData>>(callback, nodeGridMediator) {

                            @Override
                            public void onSuccess(PagingLoadResult<VolumeDrillinData> result) {
                                super.onSuccess(result);
                                // When rows arrive, the first server is selected and its volumes
                                // are shown straight away. An empty result leaves the volume grid
                                // and chart as they were.
                                if (result.getTotalLength() > 0) {
                                    nodeGridMediator.getGridReference().getSelectionModel().select(0, false);

                                    // Called explicitly rather than relying on a selection event,
                                    // so the volume grid is filled the same way a row click fills
                                    // it.
                                    onDrillinSelectionChanged(nodeGridMediator
                                            .getGridReference().getSelectionModel().getSelectedItem());
                                }
                            }
                        });
            }
        };

        return gridProxy;
    }

    @Override
    protected ReportTableData getSpecificFilter() {
        // This report adds no filter of its own beyond the base report filters.
        return null;
    }

    @Override
    protected void fillReportContent(BorderLayoutContainer container) {
        super.fillReportContent(container);
        drillin = new DrillinPanel();
        drillin.ensureDebugId("2f2ba50a-0e38-49ce-bcf9-9acfd7059dc5");
        // Passing false keeps the close button usable on this drill-in panel.
        drillin.setCloseButtonDisabled(false);

        initDrillinPanel(drillin);

        repotrtUIUtils.setupDrillInPanel();
    }

    @Override
    protected void initDrillinPanel(DrillinPanel drillin) {
        // The server grid must be built before the volume grid, because the row click and proxy
        // callbacks reach it through nodeGridMediator.
        nodeGridMediator = createGridMediator();
        gridProxy = createGridProxy();
        VerticalLayoutContainer gridContainer = nodeGridMediator.generateGridPanel(gridProxy);

        nodeGridMediator.getGridReference().addRowClickHandler(new RowClickEvent.RowClickHandler() {

            @Override
            public void onRowClick(RowClickEvent event) {
                // The row index of the click selects the item from the grid's store. That row's
                // volumes then replace the volume grid contents.
                VolumeDrillinData selected = nodeGridMediator.getGridReference().getStore().get(event.getRowIndex());
                onDrillinSelectionChanged(selected);
            }
        });

        VolumeBeanGridConfigure volumeBeanConfigure = new VolumeBeanGridConfigure();
        // The volume grid has no paging. The property accessor's value provider is handed to
        // NoPageGridMediator along with the configure object.
        volumeGridMediator = new NoPageGridMediator<VolumeBean>(volumeBeanConfigure, true,
                volumeBeanConfigure.getPropertyAccessor().value());
        VerticalLayoutContainer volumeContainer = volumeGridMediator.generateGridPanel();
        volumeSelectModel = new VolumeGridSelectModel();

        // The custom model replaces the grid's default one before the mode and handler are set, so
        // both apply to the model that onDrillinSelectionChanged later drives.
        volumeGridMediator.getGridReference().setSelectionModel(volumeSelectModel);
        volumeGridMediator.getGridReference().getSelectionModel().setSelectionMode(Style.SelectionMode.MULTI);
        volumeGridMediator.getGridReference().getSelectionModel()
                .addSelectionHandler(new SelectionHandler<VolumeBean>() {

                    @Override
                    public void onSelection(SelectionEvent<VolumeBean> event) {
                        // Each user change to the volume selection re-runs the chart query for the
                        // newly selected volumes.
                        updateChartWithSelectedVolume();
                    }
                });

        drillin.add(repotrtUIUtils.createSimpleCascadeGridUI(gridContainer, volumeContainer));
    }

    /**
     * Turns the volume selection into two strings for the service and requests a new trend chart,
     * unless a data point click is in progress.
     */
    private void updateChartWithSelectedVolume() {
        List<VolumeBean> volumeBeans = volumeGridMediator.getGridReference().getSelectionModel().getSelectedItems();

        // Distinct branch ids of the selected volumes, space separated
        String branchIDs = "";
        // A branch ID is added only if it is not already in the list, so volumes from branches 3,
        // 5 and 3 give "3 5".
        for (Iterator<VolumeBean> listIterator = volumeBeans.iterator(); listIterator.hasNext();) {
            int key = listIterator.next().getFather().getBranchId();

            if (branchIDs != null) {
                if (branchIDs.trim().length() == 0) {
                    branchIDs = key + "";
                } else {
                    String[] branchids = branchIDs.split(BRANCHIDSEPERATOR);
                    boolean addFlag = true;
                    for (String aBranchid : branchids) {
                        if (aBranchid.equalsIgnoreCase("" + key)) {
                            addFlag = false;
                            break;
                        }
                    }
                    if (addFlag) {
                        branchIDs += (BRANCHIDSEPERATOR + key);
                    }
                }
            }
        }
 
        // With nothing selected, no request is sent and clickDatapointFlag is left unchanged.
        if (volumeBeans.size() != 0) {
            // Each selected volume contributes branchId,nodeName,volumeName
            StringBuffer sb = new StringBuffer();
            // Two volumes give "3,nodeA,vol1,5,nodeB,vol2". Node and volume names are trimmed, and
            // no separator follows the last triple.
            for (int i = 0; i < volumeBeans.size(); i++) {
                sb.append(String.valueOf(volumeBeans.get(i).getFather().getBranchId())).append(SELECTEDITEMSEPERATOR)
                        .append(volumeBeans.get(i).getFather().getNodeName().trim()).append(SELECTEDITEMSEPERATOR)
                        .append(volumeBeans.get(i).getVolumeName().trim());
                if (i != volumeBeans.size() - 1) {
                    sb.append(SELECTEDITEMSEPERATOR);
                }
            }

            String queryString = sb.toString();
            ReportParameter parameter = fillFilterValues(new ReportParameter());
            // Clearing clickedDataPoint here means a selection-driven refresh no longer marks a
            // previously clicked point.
            if (!clickDatapointFlag) {
                clickedDataPoint = null;
                this.mask(ComponentDashboard.getUiconstants().loading());

                ComponentDashboard.getService().refreshVolumeTrendChartData(branchIDs, parameter, queryString,
                        getForecastDays(), new TrendChartAsyncCallback<VolumeTrendChartData>(this));
            }
            // A full selection is what onDrillinSelectionChanged produces, so the click-driven
            // pass ends there. A later partial selection by the user then re-queries the chart.
            if (volumeGridMediator.getGridReference().getStore().size() == volumeBeans.size()) {
                clickDatapointFlag = false;
            }
        }
    }

    @Override
    protected void onDrillinSelectionChanged(VolumeDrillinData selectedItem) {
        // The store is cleared first so the grid shows only the chosen server's volumes and never
        // keeps the previous server's volumes.
        volumeGridMediator.getGridReference().getStore().clear();
        volumeGridMediator.getGridReference().getStore().addAll(selectedItem.getVolumes());

        // Events are suppressed, so the selection handler does not fire. The chart update then
        // runs once, through the explicit call below.
        volumeSelectModel.doMultiSelect(selectedItem.getVolumes(), false, true);
        
        updateChartWithSelectedVolume();
    }

    /**
     * Returns the single branch ID when the filter names one (ID above 0). Otherwise it returns
     * every known branch ID, space separated: branches 1, 4 and 7 give "1 4 7", and an empty
     * branch list gives "".
     */
    private String getBranchListFromFilter() {
        FilterItem<BranchParameter> branchFilter = findFilter(FilterType.GlobalBranchFilter);
        BranchParameter paramter = branchFilter.getValue();

        String branchIDs = "";
        long branchId = GlobalBranchType.ALL.getId();
        if (paramter.getBranchId() > 0) {
            branchId = paramter.getBranchId();
            branchIDs = String.valueOf(branchId);
        } else {
            List<BranchInfo> branchList = DashboardContext.getInstance().getBranchInfos();
            StringBuffer branchIDList = new StringBuffer();
            for (int i = 0; i < branchList.size(); i++) {
                branchIDList.append(String.valueOf(branchList.get(i).getId()));
                if (i != branchList.size() - 1) {
                    branchIDList.append(BRANCHIDSEPERATOR);
                }
            }
            branchIDs = branchIDList.toString();
        }
        return branchIDs;
    }

    @Override
    protected void refreshChart() {
        // The mask is set before the async call. The TrendChartAsyncCallback built with this
        // report handles the result.
        this.mask(ComponentDashboard.getUiconstants().loading());
        ReportParameter parameter = fillFilterValues(new ReportParameter());
        ComponentDashboard.getService().getVolumeTrendChartData(getBranchListFromFilter(), parameter,
                getForecastDays(), new TrendChartAsyncCallback<VolumeTrendChartData>(this) {
                    @Override
                    public void onSuccess(VolumeTrendChartData result) {
                        super.onSuccess(result);

                        // After the base callback has stored the chart data, the drill-in is
                        // opened for the first series at the last point that holds real data.
                        showDrillin(0, lastRealDataIndex);
                    }
                });
    }

    @Override
    protected void refreshDrillin(int seriesIndex, int dataPointIndex) {
        // Set before the base drill-in refresh, so the volume selection that follows keeps the
        // clicked point instead of re-querying the chart.
        clickDatapointFlag = true;
        super.refreshDrillin(seriesIndex, dataPointIndex);
    }

    @Override
    public ReportData getReportData() {
        ReportData reportdata = ReportExporter.getExportReportData();
        ReportItem volumeReport = new ReportItem();
        volumeReport.setTitle(getReportModel().getTitle());
        volumeReport.setDescription(getReportModel().getDescription());
        this.fillBaseReportFilterData(volumeReport);
        // The view mode is added as a filter label with an empty value.
        volumeReport.addFilter(this.getViewModeString(), "");

        ReportChartData chartData = ReportExporter.getExportChartData(this.getCurrentChart());
        chartData.setChartTableData(this.getChartTableData());
        volumeReport.addContent(chartData);
        // Grids are exported only while the drill-in panel is showing. The volume grid is exported
        // only when a server row is selected, tagged with that server's branch name and node name.
        if (getDrillinPanel() != null && getDrillinPanel().isVisible()) {
            ReportTableData tableData = ReportExporter.convertUITableToReportTableData(nodeGridMediator);
            tableData.setTableHeading(ComponentDashboard.getUiconstants().serverNameList());
            tableData.setTableDescription(getDrillinPanel().getHeader().getText());
            volumeReport.addContent(tableData);
            VolumeDrillinData selServerItem = nodeGridMediator.getGridReference().getSelectionModel()
                    .getSelectedItem();

            if (selServerItem != null) {
                tableData = ReportExporter.convertNoPageUITableToReportTableData(volumeGridMediator, 0);
                tableData.addTablefilter(ComponentDashboard.getUiconstants().serverName() + ":",
                        selServerItem.getBranchName());
                tableData.addTablefilter(ComponentDashboard.getUiconstants().nodeNameColumn() + ":",
                        selServerItem.getNodeName());
                volumeReport.addContent(tableData);
            }
        }
        reportdata.addOneReport(volumeReport);
        return reportdata;
    }

    /**
     * Builds the exported chart table with one row per free-space point. The date column is the
     * tooltip-formatted date followed by its weekday name.
     */
    private ReportTableData getChartTableData() {
        ReportTableData chartTableData = new ReportTableData();
        String[] cols = new String[] { ComponentDashboard.getUiconstants().date(),
        		ComponentDashboard.getUiconstants().freeSpace(),
        		ComponentDashboard.getUiconstants().usedSpace() };
        chartTableData.addColumnName(cols);
        // The instanceof test also fails for null, so with no chart data only the header columns
        // are returned.
        if (trendChartData != null && trendChartData instanceof VolumeTrendChartData) {
            List<AppDataPoint> freeDatas = ((VolumeTrendChartData) trendChartData).getFreeSpaceTrendDataPoints();
            List<AppDataPoint> usedDatas = ((VolumeTrendChartData) trendChartData).getUsedSpaceTrendDataPoints();
            if (freeDatas != null && usedDatas != null) {
                int freeCount = freeDatas.size();
                int usedCount = usedDatas.size();
                // Rows are driven by the free-space list. Free points marked as null data are
                // skipped, and used points past freeCount are never read.
                for (int i = 0; i < freeCount; i++) {
                    AppDataPoint apdFree = freeDatas.get(i);
                    if (apdFree.isNullData()) {
                        continue;
                    }
                    cols[0] = DateUtil.formatDateForTooltip(apdFree.getDate()) + " "
                            + DateUtil.toWeekDayString(DateUtil.edgeGetDay(apdFree.getDate()));
                    // The double data size is cast to long before formatting, which drops any
                    // fractional part.
                    cols[1] = CommonFormatterUtil.getDataSizeString((long) (apdFree.getDataSize()));
                    // The used value is paired with the free value by position in the list. A null
                    // or missing used point gives an empty cell.
                    if (i < usedCount) {
                        AppDataPoint apdUsed = usedDatas.get(i);
                        cols[2] = apdUsed.isNullData() ? "" : CommonFormatterUtil
                                .getDataSizeString((long) (apdUsed.getDataSize()));
                    } else {
                        cols[2] = "";
                    }
                    chartTableData.addRow(cols);
                }
            }
        }
        return chartTableData;
    }
}
