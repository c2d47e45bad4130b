/*
 * Charts how backup data is split across device types and drills down to nodes and devices.
 * refreshChart fetches per-type totals, and updateChartByData turns them into one chart series per
 * colour-pool entry, with compressed and raw sizes in GB. It also records which device type each
 * data point stands for. When a point is clicked, refreshDrillin looks up that type, retitles the
 * drill-in panel and reloads a paged node grid through the RPC proxy. Selecting a node row fills
 * an unpaged device grid from that node's device list. The shared isForPDF flag, set by
 * getAllReportData, makes the proxy hand up to 10000 rows to the export without touching the
 * on-screen grid.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.CommonFormatterUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.DataDistributionDeviceGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.DataDistributionGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.IHasGrid;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.NoPageGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DataDistributionReportConfig;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DataDistributionUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DataSizeUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.TrendReportUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionOnDevice;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionOnMedia;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionStatusNode;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DeviceTypeOnMedia;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.core.client.util.Util;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadConfigBean;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.event.RowClickEvent;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataDistributionOnMediaReport extends DashboardReport<ReportParameter> implements
		IHasGrid<DataDistributionStatusNode, ReportParameter>
{

	/**
	 * Maps series index to a map of data point index to device type, rebuilt on every chart update
	 * so refreshDrillin can turn a clicked point back into a device type.
	 */
	private Map<Integer, Map<Integer, DeviceTypeOnMedia>> dataPointTypes;

	/**
	 * Device type whose nodes the node grid loads; it stays Cloud until a chart point is clicked.
	 */
	private DeviceTypeOnMedia currentSelectedType = DeviceTypeOnMedia.Cloud;

	/**
	 * Last service result, kept for the chart table in exports; it may be null or empty.
	 */
	private List<DataDistributionOnMedia> currentDataDistributionData;

	public DataDistributionOnMediaReport(ReportModel reportModel)
	{
		super(reportModel);
	}

	//grid
	protected ReportGridMediator<DataDistributionStatusNode, ReportParameter> nodeGridMediator;

	@Override
	public ReportGridMediator<DataDistributionStatusNode, ReportParameter> createGridMediator()
	{
		return new ReportGridMediator<DataDistributionStatusNode, ReportParameter>(new DataDistributionGridConfigure());
	}

	protected RpcProxy<PagingLoadConfig, PagingLoadResult<DataDistributionStatusNode>> gridProxy;

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<DataDistributionStatusNode>> createGridProxy()
	{
		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<DataDistributionStatusNode>>()
		{

			@Override
			public void load(PagingLoadConfig loadConfig, final AsyncCallback<PagingLoadResult<DataDistributionStatusNode>> callback)
			{
				ReportCommonPagingConfig reportPagConfig = new ReportCommonPagingConfig();
				nodeGridMediator.fillReportPagingConfigure(loadConfig, reportPagConfig);
				// The grid is masked here, and both callback paths unmask it before doing anything
				// else.
				nodeGridMediator.getGridReference().mask(ComponentDashboard.getUiconstants().loading());
				ComponentDashboard.getService().getDataDistributionServerListOnDevice(reportPagConfig, currentSelectedType,
						fillFilterValues(new ReportParameter()), new BaseAsyncCallback<PagingLoadResult<DataDistributionStatusNode>>()
						{
							@Override
							public void onFailure(Throwable caught)
							{
								nodeGridMediator.getGridReference().unmask();
								super.onFailure(caught);
								callback.onFailure(caught);
							}

							@Override
							public void onSuccess(PagingLoadResult<DataDistributionStatusNode> result)
							{
								nodeGridMediator.getGridReference().unmask();
								// For the screen, the store is cleared, the page is handed to the
								// grid, and the first row is selected so the device grid follows
								// it; a null result leaves the grid empty. For export, the result
								// goes only to the export callback.
								if (!isForPDF)
								{
									nodeGridMediator.getGridReference().getStore().clear();
									if (result != null)
									{
										callback.onSuccess(result);
										nodeGridMediator.getGridReference().getSelectionModel().select(0, false);
										onServerListSelectionChanged(nodeGridMediator.getGridReference().getSelectionModel()
												.getSelectedItem());
									}
								}
								else
								{
									callback.onSuccess(result);
								}
							}
						});
			}
		};
		return gridProxy;
	}

	@Override
	protected void initDrillinPanel(DrillinPanel drillin)
	{
		// Fails fast, because the grids below have nowhere to be placed without a drill-in panel.
		if (drillin == null)
		{
			throw new NullPointerException("Drill in view is null");
		}

		// The mediator is created before the proxy because the proxy's load reads
		// nodeGridMediator, and the grid panel is generated from that proxy.
		nodeGridMediator = createGridMediator();
		gridProxy = createGridProxy();
		VerticalLayoutContainer gridContainer = nodeGridMediator.generateGridPanel(gridProxy);
		nodeGridMediator.getGridReference().addRowClickHandler(new RowClickEvent.RowClickHandler()
		{
			@Override
			public void onRowClick(RowClickEvent event)
			{
				// The clicked row index is looked up in the grid's store, and the device grid is
				// refilled for that node.
				DataDistributionStatusNode selectedNodeItem = nodeGridMediator.getGridReference().getStore().get(event.getRowIndex());
				onServerListSelectionChanged(selectedNodeItem);
			}
		});

		// The device grid has no proxy; onServerListSelectionChanged fills it directly from the
		// selected node's device list.
		deviceGridMediator = new NoPageGridMediator<DataDistributionOnDevice>(new DataDistributionDeviceGridConfigure(), false,null);
		VerticalLayoutContainer deviceContainer = deviceGridMediator.generateGridPanel();

		drillin.add(repotrtUIUtils.createSimpleCascadeGridUI(gridContainer, deviceContainer));
	}

	protected NoPageGridMediator<DataDistributionOnDevice> deviceGridMediator;

	@Override
	protected void refreshDrillin(int seriesIndex, int dataPointIndex)
	{
		// Both grids are cleared first, so a click that maps to no device type leaves them empty
		// instead of showing the previous type.
		nodeGridMediator.getGridReference().getStore().clear();
		deviceGridMediator.getGridReference().getStore().clear();
		ChartSeries series = getCurrentChartSeries();
		if (series == null)
		{
			return;
		}
		// Looks up the series index first and then the point index; only when both match are the
		// type, the title and the node grid (reloaded from page one with the new type) changed.
		if (dataPointTypes != null && !dataPointTypes.isEmpty() && dataPointTypes.containsKey(seriesIndex))
		{
			Map<Integer, DeviceTypeOnMedia> map = dataPointTypes.get(seriesIndex);
			if (map != null && !map.isEmpty() && map.containsKey(dataPointIndex))
			{
				currentSelectedType = map.get(dataPointIndex);
				updateDrillinTitle(currentSelectedType);
				nodeGridMediator.firstPage();
			}
		}
	}

	@Override
	protected void refreshChart()
	{
		mask(ComponentDashboard.getUiconstants().loading());
		ComponentDashboard.getService().getDataDistributionOnMediaStatus(fillFilterValues(new ReportParameter()),
				new BaseAsyncCallback<List<DataDistributionOnMedia>>()
				{
					@Override
					public void onFailure(Throwable caught)
					{
						unmask();
						// Clears the chart on failure so it does not keep showing data from an
						// earlier filter.
						getCurrentChart().update(null);
						super.onFailure(caught);
					}

					@Override
					public void onSuccess(List<DataDistributionOnMedia> result)
					{
						unmask();
						updateChartByData(result);
					}
				});
	}

	private void updateChartByData(List<DataDistributionOnMedia> datas)
	{
		// Stored before the empty check so the exported chart table also reflects an empty or null
		// result.
		currentDataDistributionData = datas;
		if (datas == null || datas.isEmpty())
		{
			this.getCurrentChart().update(null);
			return;
		}
		// Sizes the array at one slot fewer than the number of DeviceTypeOnMedia constants. Each
		// listed type gets a fixed slot, so points always appear in the order FSD, Dedupe, Tape,
		// Cloud, D2D, DataStoreDedupe, whatever order the service uses. A repeated type overwrites
		// the earlier entry, and unlisted types are dropped.
		DataDistributionOnMedia[] sortedDatas = new DataDistributionOnMedia[DeviceTypeOnMedia.values().length - 1];
		for (DataDistributionOnMedia data : datas)
		{
			switch (data.getDeviceType())
			{
			case FSD:
				sortedDatas[0] = data;
				break;
			case Dedupe:
				sortedDatas[1] = data;
				break;
			case Tape:
				sortedDatas[2] = data;
				break;
			case Cloud:
				sortedDatas[3] = data;
				break;
			case D2D:
				sortedDatas[4] = data;
				break;
			case DataStoreDedupe:
				sortedDatas[5] = data;
				break;
			default:
				break;
			}
		}

		Map<String, String> colorPool = DataDistributionReportConfig.getColorsPool();
		ChartSeries chartSeries = new ChartSeries();
		dataPointTypes = new HashMap<Integer, Map<Integer, DeviceTypeOnMedia>>();

		int typeIndex = 0;
		// Each colour-pool key becomes a series. Only keys equal to the compressed or raw text,
		// ignoring case, receive points; any other key yields an empty series and an empty point
		// map. typeIndex counts every key so it matches the series order in chartSeries.
		for (String item : colorPool.keySet())
		{

			List<DataPoint> dataPoints = chartSeries.addSeries(item, colorPool.get(item));
			Map<Integer, DeviceTypeOnMedia> dpMap = new HashMap<Integer, DeviceTypeOnMedia>();
			dataPointTypes.put(typeIndex, dpMap);
			// dpIndex advances only for non-null slots, so point indexes stay dense; for example,
			// with data for only Dedupe and Cloud, the map is 0 → Dedupe and 1 → Cloud.
			int dpIndex = 0;
			for (DataDistributionOnMedia data : sortedDatas)
			{
				if (data == null)
				{
					continue;
				}
				double valueGB = 0;
				if (item.compareToIgnoreCase(ComponentDashboard.getUiconstants().compressed()) == 0)
				{
					valueGB = DataSizeUtil.KbToPrecisionGb(data.getCompressedInKB());
				}
				else if (item.compareToIgnoreCase(ComponentDashboard.getUiconstants().raw()) == 0)
				{
					valueGB = DataSizeUtil.KbToPrecisionGb(data.getRawInKB());
				}
				else
				{
					continue;
				}

				DataPoint dp = new DataPoint();
				dp.setValue(valueGB);
				dp.setLabel(DataDistributionUtil.deviceTypeToString(data.getDeviceType()));

				String summary = dp.getLabel() + ": " + item;
				String sizeStr = ComponentDashboard.getUiconstants().dataSizeFmt()
						+ TrendReportUtil.getformattedGBSizeString(dp.getValue());
				// The tooltip has two lines: "device: series name", then the size line in GB.
				dp.setTooltip(summary + "\n" + sizeStr);

				dataPoints.add(dp);

				dpMap.put(dpIndex, data.getDeviceType());
				dpIndex++;
			}
			typeIndex++;
		}
		updateChart(chartSeries);
	}

	private void onServerListSelectionChanged(DataDistributionStatusNode selectedItem)
	{
		if (selectedItem == null)
		{
			return;
		}
		// Replaces rather than appends, so only the newly selected node's devices are shown.
		deviceGridMediator.getGridReference().getStore().clear();
		deviceGridMediator.getGridReference().getStore().addAll(selectedItem.getDeviceList());
	}

	private void updateDrillinTitle(DeviceTypeOnMedia deviceType)
	{
		// update drill in and tool tip head
		setDrillinTitle(ComponentDashboard.getUiconstants().headerDeviceType()
				+ DataDistributionUtil.deviceTypeToString(deviceType));
	}

	@Override
	public ReportData getReportData()
	{
		// Exports only the rows currently loaded in the node grid, that is, the current page.
		return generateReportData(this.nodeGridMediator.getGridModels());
	}

	/**
	 * True only while getAllReportData's export load is pending; it makes the proxy callback skip
	 * the on-screen grid update.
	 */
	private boolean isForPDF = false;

	private ReportData generateReportData(List<DataDistributionStatusNode> models)
	{
		ReportData reportdata = ReportExporter.getExportReportData();
		ReportItem dataDistributionReport = new ReportItem();

		dataDistributionReport.setTitle(this.getReportModel().getTitle());
		dataDistributionReport.setDescription(this.getReportModel().getDescription());

		fillBaseReportFilterData(dataDistributionReport);

		ReportChartData chartData = ReportExporter.getExportChartData(getCurrentChart());
		chartData.setChartTableData(getChartTableData());
		dataDistributionReport.addContent(chartData);

		// Drill-in tables are exported only when the panel is visible; the table description
		// reuses the panel header, which names the selected device type.
		if (this.getDrillinPanel() != null && this.getDrillinPanel().isVisible())
		{
			ColumnModel<DataDistributionStatusNode> colModel = this.nodeGridMediator.getGridReference().getColumnModel();
			ReportTableData tableData = ReportExporter.fillTableData(models, colModel,-1);
			tableData.setTableHeading(ComponentDashboard.getUiconstants().serverNameList());
			tableData.setTableDescription(this.getDrillinPanel().getHeader().getText());
			dataDistributionReport.addContent(tableData);

			// The device table is added only for a selected node, with server and node name
			// filters included only when those names are non-empty.
			DataDistributionStatusNode selServerItem = this.nodeGridMediator.getGridReference().getSelectionModel().getSelectedItem();
			if (selServerItem != null)
			{
				tableData = ReportExporter.convertNoPageUITableToReportTableData(deviceGridMediator,-1);
				if (!Util.isEmptyString(selServerItem.getBranchName()))
				{
					tableData.addTablefilter(ComponentDashboard.getUiconstants().serverName() + ":", selServerItem.getBranchName());
				}
				if (!Util.isEmptyString(selServerItem.getNodeName()))
				{
					tableData.addTablefilter(ComponentDashboard.getUiconstants().nodeNameColumn() + ":", selServerItem.getNodeName());
				}
				dataDistributionReport.addContent(tableData);
			}
		}

		reportdata.addOneReport(dataDistributionReport);

		return reportdata;
	}

	@Override
	public void getAllReportData(final AsyncCallback<ReportData> callback)
	{
		if (this.getDrillinPanel() != null && this.getDrillinPanel().isVisible())
		{
			isForPDF = true;
			// Requests rows 0 to 10000 in one load for the export, and isForPDF is cleared again
			// in both callback paths.
			PagingLoadConfigBean bean = new PagingLoadConfigBean(0, 10000);
			gridProxy.load(bean, new AsyncCallback<PagingLoadResult<DataDistributionStatusNode>>()
			{
				@Override
				public void onFailure(Throwable caught)
				{
					callback.onFailure(caught);
					isForPDF = false;
				}

				@Override
				public void onSuccess(PagingLoadResult<DataDistributionStatusNode> result)
				{
					// A null result is exported as an empty node table instead of failing.
					ReportData reportdata = generateReportData(result == null
							? new ArrayList<DataDistributionStatusNode>() : result.getData());
					callback.onSuccess(reportdata);
					isForPDF = false;
				}
			});
		}
		else
		{
			// Passing null when the mediator was never created is harmless here, because
			// generateReportData reads models only when the drill-in panel is visible, and this
			// branch runs only when it is not.
			ReportData reportdata = generateReportData(this.nodeGridMediator==null?null:this.nodeGridMediator.getGridModels());
			callback.onSuccess(reportdata);
		}

	}

	private ReportTableData getChartTableData()
	{
		ReportTableData chartTableData = new ReportTableData();
		if (currentDataDistributionData != null)
		{
			// The columns are device type, compressed size and raw size; unlike the chart, the
			// rows keep the service order and include every returned type.
			String[] cols = new String[3];

			cols[0] = ComponentDashboard.getUiconstants().columnDeviceName();
			cols[1] = ComponentDashboard.getUiconstants().columnCompressed();
			cols[2] = ComponentDashboard.getUiconstants().columnRaw();
			chartTableData.addColumnName(cols);


			for (DataDistributionOnMedia data : currentDataDistributionData)
			{
				cols[0] = DataDistributionUtil.deviceTypeToString(data.getDeviceType());
				// Sizes arrive in KB and are multiplied by CommonFormatterUtil.KB before being
				// formatted as text.
				cols[1] = CommonFormatterUtil.getDataSizeString(data.getCompressedInKB() * CommonFormatterUtil.KB);
				cols[2] = CommonFormatterUtil.getDataSizeString(data.getRawInKB() * CommonFormatterUtil.KB);
				chartTableData.addRow(cols);
			}
		}
		return chartTableData;
	}

}
