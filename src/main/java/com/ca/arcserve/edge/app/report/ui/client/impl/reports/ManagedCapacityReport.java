/*
 * Drives a dashboard report that compares the total managed data size with a list of pricing
 * tiers, which the code treats as being in ascending size order. refreshChart() resets the
 * drill-in and loads the first page of the node grid through an RPC proxy. It also requests the
 * capacity data, which draws a doughnut chart of the total against its tier and rebuilds the left
 * legend of tiers. The capacity data is kept in currentData and reused later by the export.
 * getReportData and getAllReportData build the export from the chart, the tier summary, the legend
 * and the node rows. getAllReportData fetches those rows through the same proxy while the isForPDF
 * flag is set.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.images.DashboardImageBundle;
import com.ca.arcserve.edge.app.report.ui.client.impl.common.DrillinPanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure.MCPReportGridConfigure;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.IHasGrid;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityNodeData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityPricingTier;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityPricingTiers;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportLeftChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Image;
import com.sencha.gxt.core.client.dom.ScrollSupport;
import com.sencha.gxt.data.client.loader.RpcProxy;
import com.sencha.gxt.data.shared.loader.PagingLoadConfig;
import com.sencha.gxt.data.shared.loader.PagingLoadConfigBean;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.Container;
import com.sencha.gxt.widget.core.client.container.FlowLayoutContainer;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

import java.util.Date;
import java.util.List;

public class ManagedCapacityReport extends DashboardReport<ReportParameter> implements
		IHasGrid<ManagedCapacityNodeData, ReportParameter> {

	/**
	 * Stays null until the first capacity load succeeds. While it is null, refreshLeftChartPanel
	 * does nothing and both export helpers for the tier table and the legend return null.
	 */
	private ManagedCapacityData currentData = null;
	private static DashboardImageBundle imageBundles = ComponentDashboard
			.getImagebundles();
	/**
	 * These are binary multiples. getTotalDataSizeLabel uses them as its unit thresholds.
	 */
	private static final long TB = 1024l * 1024l * 1024l * 1024l;
	private static final long GB = 1024l * 1024l * 1024l;
	private static final long MB = 1024l * 1024l;
	private static final long KB = 1024l;

	public ManagedCapacityReport(ReportModel reportModel) {
		super(reportModel);
	}

	@Override
	public ReportGridMediator<ManagedCapacityNodeData, ReportParameter> createGridMediator() {
		return new ReportGridMediator<ManagedCapacityNodeData, ReportParameter>(
				new MCPReportGridConfigure());
	}

	@Override
	public RpcProxy<PagingLoadConfig, PagingLoadResult<ManagedCapacityNodeData>> createGridProxy() {
		// The proxy is also stored in the field, because getAllReportData reuses it. An export
		// load therefore also masks the visible grid.
		gridProxy = new RpcProxy<PagingLoadConfig, PagingLoadResult<ManagedCapacityNodeData>>() {

			@Override
			public void load(
					PagingLoadConfig loadConfig,
					final AsyncCallback<PagingLoadResult<ManagedCapacityNodeData>> callback) {
				// Masks the grid before the request goes out. Each callback unmasks it, so a
				// failed load does not leave the grid locked.
				nodeGridMediator.getGridReference().mask(
						ComponentDashboard.getUiconstants().loading());
				// The loader's PagingLoadConfig is turned into the service's paging object by the
				// mediator. The filters are read fresh from the report on every load.
				ReportCommonPagingConfig reportPagConfig = new ReportCommonPagingConfig();
				nodeGridMediator.fillReportPagingConfigure(loadConfig,
						reportPagConfig);
				ComponentDashboard
						.getService()
						.getManagedCapacityNodeDataByPaging(
								reportPagConfig,
								fillFilterValues(new ReportParameter()),
								new BaseAsyncCallback<PagingLoadResult<ManagedCapacityNodeData>>() {

									@Override
									public void onFailure(Throwable caught) {
										nodeGridMediator.getGridReference()
												.unmask();
										// If load data failed, we need reset the
										// "refreshed" value to
										// false.
										setAlreadyRefreshDrill(false);
										// Passes the error to the loader's callback after the
										// shared handling, so the loader also sees the failure.
										super.onFailure(caught);
										callback.onFailure(caught);
									}

									@Override
									public void onSuccess(
											PagingLoadResult<ManagedCapacityNodeData> result) {
										// The drill-in "refreshed" flag is reset on success as
										// well as on failure.
										setAlreadyRefreshDrill(false);
										nodeGridMediator.getGridReference()
												.unmask();
										// The grid store is emptied before the callback hands the
										// new page to the loader; an export load leaves it alone.
										if (!isForPDF) {
											nodeGridMediator.getGridReference()
													.getStore().clear();
										}
										callback.onSuccess(result);
									}

								});
			}

		};

		return gridProxy;

	}

	/**
	 * The drill-in close button is disabled, so the node grid stays part of the report.
	 * initDrillinPanel must run before any refresh, because every load goes through
	 * nodeGridMediator.
	 */
	protected void fillReportContent(BorderLayoutContainer con) {
		super.fillReportContent(con);
		drillin = new DrillinPanel();
		drillin.ensureDebugId("436dd631-e796-40ee-81b1-2da54c3cbbea");
		drillin.setCloseButtonDisabled(true);
		initDrillinPanel(drillin);
		repotrtUIUtils.setupDrillInPanel();
	}

	protected ReportGridMediator<ManagedCapacityNodeData, ReportParameter> nodeGridMediator;
	protected RpcProxy<PagingLoadConfig, PagingLoadResult<ManagedCapacityNodeData>> gridProxy;
	/**
	 * True only while getAllReportData is loading rows for export. It makes the proxy callback
	 * leave the grid store alone.
	 */
	private boolean isForPDF = false;

	protected void initDrillinPanel(DrillinPanel drillin) {
		// The mediator has to exist before the proxy can load, since the proxy's load method masks
		// its grid and reads its paging settings.
		nodeGridMediator = createGridMediator();
		gridProxy = createGridProxy();

		VerticalLayoutContainer gridContainer = nodeGridMediator
				.generateGridPanel(gridProxy);

		drillin.add(gridContainer);
	}

	/**
	 * The grid request and the chart request are independent and run at the same time. Each one
	 * unmasks its own area.
	 */
	protected void refreshChart() {
		showDrillin(-1, -1);
		showGridData();
		showChartData();
	}

	private void showGridData() {
		nodeGridMediator.firstPage();
	}

	private void showChartData() {
		// Masks the whole report. The success path unmasks it in
		// refreshChart(ManagedCapacityData), and the failure path unmasks it directly.
		mask(ComponentDashboard.getUiconstants().loading());
		ComponentDashboard.getService().getManagedCapacityData(
				fillFilterValues(new ReportParameter()),
				new BaseAsyncCallback<ManagedCapacityData>() {
					@Override
					public void onFailure(Throwable caught) {
						super.onFailure(caught);
						unmask();
					}

					@Override
					public void onSuccess(ManagedCapacityData result) {
						refreshChart(result);
						// currentData must be assigned before refreshLeftChartPanel, because that
						// method reads only the stored field.
						currentData = result;
						refreshLeftChartPanel(leftChartPanel);
					}

				});
	}

	/**
	 * Picks the first tier whose size is at least the total. For example, with tiers of 1 TB and 5
	 * TB and a total of 3 TB, the 5 TB tier is chosen. If the total exceeds every tier, a
	 * synthetic tier twice the total's size is made and labelled unlimited, so the doughnut shows
	 * exactly half filled.
	 */
	private void refreshChart(ManagedCapacityData reportData) {
		unmask();
		boolean isUnlimited = false;
		ManagedCapacityPricingTiers pricingTiers = reportData
				.getPricingTiers();
		ManagedCapacityPricingTier currentTier = null;
		double totalSizeInByte = reportData.getTotalDataSize();

		for (ManagedCapacityPricingTier tier : pricingTiers.getPricingTiers()) {
			if (totalSizeInByte <= tier.getSize()) {
				currentTier = tier;
				isUnlimited = false;
				break;
			}
		}

		if (currentTier == null) {
			currentTier = new ManagedCapacityPricingTier();
			// The cast applies to the total before doubling, so any fraction of a byte is dropped
			// first.
			currentTier.setSize((long) totalSizeInByte * 2);
			currentTier.setDisplayName(ComponentDashboard.getUiconstants()
					.unlimited());
			isUnlimited = true;
		}

		ChartSeries series = new ChartSeries();
		List<DataPoint> dpList = series.addSeries();
		// Two slices are drawn: the unused remainder in nearly transparent grey without a label,
		// then the used part, solid and labelled. With a 5 TB tier and 3 TB used, the slices are 2
		// TB and 3 TB.
		dpList.add(createDataPoint(currentTier.getSize() - totalSizeInByte, "",  "333333",
				4, false, false));
		dpList.add(createDataPoint(totalSizeInByte, getTotalDataSizeLabel(
				totalSizeInByte, currentTier.getSize(), isUnlimited), "B3C283",
				100, true, false));

		configDoughnutChart(isUnlimited, currentTier, pricingTiers.getUnit());
		updateChart(series);
	}

	private DataPoint createDataPoint(double value, String lable, String color,
			int alpha, boolean showLable, boolean showValue) {
		DataPoint dp = new DataPoint();
		dp.setValue(value);
		dp.setLabel(lable);
		dp.setColor(color);
		dp.setAnchorAlpha(alpha);
		dp.setShowLabel(showLable);
		dp.setShowValue(showValue);
		return dp;
	}

	/**
	 * The caption appends the tier's display name and the unit with no space between them. The
	 * unlimited case shows no size.
	 */
	private void configDoughnutChart(boolean isUnlimited,
			ManagedCapacityPricingTier currentTier, String unit) {
		ChartConfig doughnutConfig = getCurrentChart().getConfig();
		if (isUnlimited) {
			doughnutConfig.setCaption(ComponentDashboard.getUiconstants()
					.managedCapacity()
					+ " "
					+ ComponentDashboard.getUiconstants().unlimited());
		} else {
			doughnutConfig.setCaption(ComponentDashboard.getUiconstants()
					.managedCapacity()
					+ " " + currentTier.getDisplayName() + unit);
		}
	}

	/**
	 * Chooses the largest unit strictly below the size, so exactly 1 GB is shown as "1024 MB".
	 * Sizes up to 1024 bytes are printed as a raw double, such as "512.0" followed by the byte
	 * label. When the tier is not unlimited, the share of the tier is appended: 3 TB of 5 TB gives
	 * "3 TB, 60%".
	 */
	private String getTotalDataSizeLabel(double size, double tierSize,
			boolean isUnlimited) {
		StringBuilder sizeLabel = new StringBuilder();
		if (size > TB) {
			sizeLabel.append(NumberFormat.getFormat("#0.##").format(
					size / TB)
					+ " " + ComponentDashboard.getUiconstants().TB());
		} else if (size > GB) {
			sizeLabel.append(NumberFormat.getFormat("#0.##").format(
					size / GB)
					+ " " + ComponentDashboard.getUiconstants().GB());
		} else if (size > MB) {
			sizeLabel.append(NumberFormat.getFormat("#0.##").format(
					size / MB)
					+ " " + ComponentDashboard.getUiconstants().MB());
		} else if (size > KB) {
			sizeLabel.append(NumberFormat.getFormat("#0.##").format(
					size / KB)
					+ " " + ComponentDashboard.getUiconstants().KB());
		} else {
			sizeLabel.append(String.valueOf(size) + " "
					+ ComponentDashboard.getUiconstants().Byte());
		}
		
		if(!isUnlimited){
			sizeLabel.append(", ");
			double percenteage = size / tierSize;
			// The "%" pattern multiplies by 100, so a ratio of 0.6 is printed as 60%.
			sizeLabel.append(NumberFormat.getFormat("#0.##%").format(percenteage));
		}

		return sizeLabel.toString();
	}

	@Override
	public ReportData getReportData() {
		// Exports only the rows currently held by the grid, which means the page on screen.
		return generateReportData(this.nodeGridMediator.getGridModels());
	}

	@Override
	public void getAllReportData(final AsyncCallback<ReportData> callback) {
		// Load up to 10000 rows in a single page for the export.
		PagingLoadConfigBean bean = new PagingLoadConfigBean(0, 10000);
		// Must be set before load so the proxy callback skips clearing the store. Both outcomes
		// below clear the flag again.
		isForPDF = true;
		gridProxy
				.load(bean,
						new AsyncCallback<PagingLoadResult<ManagedCapacityNodeData>>() {
							@Override
							public void onFailure(Throwable caught) {
								isForPDF = false;
								callback.onFailure(caught);
							}

							@Override
							public void onSuccess(
									PagingLoadResult<ManagedCapacityNodeData> result) {
								isForPDF = false;
								ReportData reportdata = generateReportData(result
										.getData());
								callback.onSuccess(reportdata);

							}
						});
	}

	/**
	 * The chart snapshot is taken from the chart currently shown and the tier data from
	 * currentData. Both reflect the last capacity load, not the rows passed in. Table columns
	 * follow the grid's column model, so the export matches the grid's columns.
	 */
	private ReportData generateReportData(List<ManagedCapacityNodeData> models) {
		ReportData reportdata = new ReportData();
		reportdata.setRepotTitle("");
		reportdata.setCurrentLocaleName(LocaleInfo.getCurrentLocale()
				.getLocaleName());
		reportdata.setUTCTime(DateUtil.timeZoneDetail(new Date()));
		reportdata.setTime(DateUtil.formatFullDate(new Date()));

		reportdata.setDescription("");

		ReportItem mcpReport = new ReportItem();
		mcpReport.setTitle(this.getReportModel().getTitle());
		mcpReport.setDescription(this.getReportModel().getDescription());
		
		// add filter values for report
		this.fillBaseReportFilterData(mcpReport);

		ReportChartData chartData = new ReportChartData();
		chartData.setChartXmlData(this.getCurrentChart().getChartData());
		chartData.setSwfPath(this.getCurrentChart().getChartType().getSwfPath());
		chartData.setWidth(this.getCurrentChart().getChartWidth());
		chartData.setHeiht(this.getCurrentChart().getChartHeight());

		//generate the report table data of chart
		chartData.setChartTableData(getChartTableDatas());

		//generate the report table data of chart leftside, such as the Managed Capacity Pricing Tiers image 
	    chartData.setLeftChartData(getLeftChartData());
		mcpReport.addContent(chartData);

		final ColumnModel<ManagedCapacityNodeData> colModel = this.nodeGridMediator
				.getGridReference().getColumnModel();

		ReportTableData tableData = ReportExporter.fillTableData(models,
				colModel, -1);
		tableData.setTableDescription(ComponentDashboard.getUiconstants()
				.nodelist());
		mcpReport.addContent(tableData);

		reportdata.addOneReport(mcpReport);
		return reportdata;
	}

	private VerticalLayoutContainer leftWithScroll;
	private FlexTableBuilder builder;

	/**
	 * Only creates the scrollable holder here. Its content is built later by
	 * refreshLeftChartPanel, once capacity data has arrived.
	 */
	@Override
	protected SimpleContainer fillLeftChartPanel(
			SimpleContainer layoutContainer) {

		leftWithScroll = new VerticalLayoutContainer();
		leftWithScroll.ensureDebugId("4e326968-4325-49b6-95de-6644cb1d400e");
		leftWithScroll.setScrollMode(ScrollSupport.ScrollMode.AUTOY);
		layoutContainer.add(leftWithScroll);

		return layoutContainer;
	}

	/**
	 * Draws a vertical tier scale from top to bottom: the unlimited tier, then the tiers from
	 * largest to smallest, then the unit label. Widgets are added in groups of three to fill the
	 * three columns. A row with a gray line segment in the middle column alternates with a row
	 * holding a circle and the tier's label. A solid circle marks the tier that holds the total.
	 */
	@Override
	protected void refreshLeftChartPanel(SimpleContainer layoutContainer) {

		if (currentData == null) {
			return;
		}

		double chartHeight = layoutContainer.getOffsetHeight();
		leftWithScroll.clear();

		ManagedCapacityPricingTiers mcpTiers= currentData.getPricingTiers();
		int priceTierCount = mcpTiers.getPricingTiers().length;
		// The last tier is read as the largest, so the tier array must be non-empty and in
		// ascending order.
		double maxSize = mcpTiers.getPricingTiers()[priceTierCount - 1]
				.getSize();
		double totalSizeInByte = currentData.getTotalDataSize();
		
		// Divides the panel height, minus 20 px per circle row, among the tier count plus five.
		// For a 300 px panel and 3 tiers: (300 - 80) / 8 = 27 px, rounded down by integer
		// division. The top and bottom spacers use 27 - 15 = 12 px.
		String lineHeight = String.valueOf((int)(chartHeight - (priceTierCount+1)*20)/(priceTierCount + 5));
		
		builder = new FlexTableBuilder(-1, 3, "100%", "100%");
		builder.setDefaultHorizontalAlign(HasHorizontalAlignment.ALIGN_CENTER);
		builder.getTable().setCellPadding(0);
		builder.getTable().setCellSpacing(0);
		builder.getTable().setBorderWidth(0);
		builder.setColWidth(0, "35%");
		builder.setColWidth(1, "20%");
		builder.setColWidth(2, "45%");

		builder.addWidget(new LabelToolItem(), 3);
		builder.setHeightForCurrentWidget(String.valueOf(Integer.parseInt(lineHeight) - 15));
		
		builder.addWidget(new LabelToolItem());
		builder.addWidget(line(lineHeight));
		builder.addWidget(new LabelToolItem());
		builder.addWidget(new LabelToolItem());

		// The unlimited tier is solid only when the total is larger than the largest tier.
		if (currentData.getTotalDataSize() > maxSize) {
			builder.addWidget(getCircle(true));
		} else {
			builder.addWidget(getCircle(false));
		}
		
		builder.setHeightForCurrentWidget("16px");
		builder.addWidget(new LabelToolItem(ComponentDashboard
				.getUiconstants().unlimited()));

		int i = 0;
		// Walks from the largest tier down to index 1. Each tier is solid when the total lies
		// above the next smaller tier and at or below its own size.
		for (i = priceTierCount - 1; i > 0; i--) {
			ManagedCapacityPricingTier tier = mcpTiers
					.getPricingTiers()[i];
			ManagedCapacityPricingTier lastTier = mcpTiers
					.getPricingTiers()[i - 1];

			builder.addWidget(new LabelToolItem());
			builder.addWidget(line(lineHeight));
			builder.addWidget(new LabelToolItem());
			builder.addWidget(new LabelToolItem());
			if (totalSizeInByte <= tier.getSize()
					&& totalSizeInByte > lastTier.getSize()) {
				builder.addWidget(getCircle(true));
			} else {
				builder.addWidget(getCircle(false));
			}
			builder.setHeightForCurrentWidget("16px");
			builder.addWidget(new LabelToolItem(tier.getDisplayName()));
		}

		builder.addWidget(new LabelToolItem());
		builder.addWidget(line(lineHeight));
		builder.addWidget(new LabelToolItem());
		builder.addWidget(new LabelToolItem());

		// After the loop i is 0, so this row is the smallest tier. It is solid for totals up to
		// its size.
		if (totalSizeInByte <= mcpTiers
				.getPricingTiers()[i].getSize()) {
			builder.addWidget(getCircle(true));
		} else {
			builder.addWidget(getCircle(false));
		}
		builder.setHeightForCurrentWidget("16px");
		builder.addWidget(new LabelToolItem(mcpTiers
				.getPricingTiers()[i].getDisplayName()));

		builder.addWidget(new LabelToolItem());
		builder.addWidget(line(lineHeight));
		// The closing row puts the unit caption under the last line segment, aligned right with 8
		// px of padding.
		builder.addWidget(new LabelToolItem(ComponentDashboard
				.getUiconstants().unit()
				+ mcpTiers.getUnit()));
		builder.setHorizontalAlignForCurrentWidget(HasHorizontalAlignment.ALIGN_RIGHT);
		builder.setStyleForCurrentWidget("padding-right", "8px");
		
		builder.addWidget(new LabelToolItem(), 3);
		builder.setHeightForCurrentWidget(String.valueOf(Integer.parseInt(lineHeight) - 15));

		leftWithScroll.add(builder.getTable(),new VerticalLayoutContainer.VerticalLayoutData(-1, 1));

	}

	/**
	 * A 16 px holder for a solid or hollow circle image, matching the 16 px circle rows in the
	 * legend.
	 */
	private Container getCircle(boolean isSolid) {
		FlowLayoutContainer imageContainer = new FlowLayoutContainer();
		imageContainer.ensureDebugId("47c134bf-e79e-4d78-b906-e2ee3aaef56f");
		imageContainer.setHeight("16px");
		if (isSolid)
			imageContainer.add(new Image(imageBundles.solidcircle()));
		else
			imageContainer.add(new Image(imageBundles.hollowcircle()));
		return imageContainer;
	}

	/**
	 * A zero-width div with a 1 px gray border shows as a vertical line of the given pixel height.
	 */
	private HTML line(String lineHeight) {
		return new HTML(
				"<div style=\"width:0px; height:"+lineHeight+"px; border-style:solid; border-width:1px; border-color: gray;\"></div>");
	}
	
	/**
	 * Builds a one-column table for the export. It has one row per tier range: "0 - first", then
	 * each "previous - current", then "largest - unlimited". After these come a blank row, the
	 * current tier, another blank row and the total size. With tiers 1 and 5 in TB and a total of
	 * 3 TB, the current tier is "1 TB - 5 TB".
	 */
	private ReportTableData getChartTableDatas(){
		if(currentData == null)
			return null;
		
		ReportTableData mcTiersTable = new ReportTableData();
		String col = ComponentDashboard.getUiconstants().managedCapacityTiers();
		mcTiersTable.addColumnName(new String[]{col});
		
		String currentPriceTier = "";
		
		double totalDataSize = currentData.getTotalDataSize();
		
		if(currentData.getPricingTiers() != null){
		String unit = currentData.getPricingTiers().getUnit();
		
		ManagedCapacityPricingTier[] tiers = currentData.getPricingTiers().getPricingTiers();
		for(int i=0;i< tiers.length;i++){
			if(i == 0){
			if(totalDataSize <= tiers[i].getSize()){
				currentPriceTier = "0 "+unit+" - "+tiers[0].getDisplayName()+" "+unit;
			}
			col = "0 "+unit+" - "+tiers[0].getDisplayName()+" "+unit;
			}
			else{
				col = tiers[i-1].getDisplayName()+" "+unit+" - "+tiers[i].getDisplayName()+" "+unit;
				// Ranges exclude the lower bound and include the upper bound, as in the chart.
				if(totalDataSize > tiers[i-1].getSize() && totalDataSize <= tiers[i].getSize()){
					currentPriceTier = tiers[i-1].getDisplayName()+" "+unit+" - "+tiers[i].getDisplayName()+" "+unit;
				}
			}
			mcTiersTable.addRow(new String[]{col});
		}
		
		col = tiers[tiers.length-1].getDisplayName()+
				" "+unit+" - "+ComponentDashboard.getUiconstants().unlimited();
		
		mcTiersTable.addRow(new String[]{col});
		
		if(tiers.length > 1 && totalDataSize == tiers[tiers.length-1].getSize()){
			currentPriceTier =  tiers[tiers.length-2].getDisplayName()+" "+unit+" - "+tiers[tiers.length-1].getDisplayName()+" "+unit;
		}
		
		// A total above the largest tier overrides any earlier match with the unlimited label.
		if(totalDataSize > tiers[tiers.length-1].getSize()){
			currentPriceTier = ComponentDashboard.getUiconstants().unlimited();
			}
		}
		
		//add empty lines to fit the height of the left legend chart
		mcTiersTable.addRow(new String[]{" "});
		// If the data has no pricing tiers, no range rows are added and the current tier is left
		// empty.
		mcTiersTable.addRow(new String[]{ComponentDashboard.getUiconstants().currentTiers()+ " "+currentPriceTier});
		mcTiersTable.addRow(new String[]{" "});
		
		// The total is taken preformatted from the service data, not from getTotalDataSizeLabel.
		mcTiersTable.addRow(new String[]{ComponentDashboard.getUiconstants().totalDataSize()+ " "+currentData.getFormatedTotalDataSize()});
		
		return mcTiersTable;
	}

	/**
	 * Returns the tier labels in ascending order with unlimited as the last entry, plus the index
	 * of the tier holding the total. With tiers 1 TB and 5 TB and a total of 7 TB, the contents
	 * are [1, 5, unlimited] and the level is 2.
	 */
	private ReportLeftChartData getLeftChartData(){
		
		
	    if(this.currentData != null && this.currentData.getPricingTiers() != null){
	    
	    ReportLeftChartData leftChartData = new ReportLeftChartData();
	    
		//contents is label;
		//currentIndex is the current tier
		int priceTierCount=this.currentData.getPricingTiers().getPricingTiers().length;
		
		String[] priceTiers= new String[priceTierCount+1];
		
		 String unit=ComponentDashboard.getUiconstants().unit()
					+ this.currentData.getPricingTiers().getUnit();
		
		//the current tier index , current tier is used for send draw another small circle on the tier   
		int currentIndex=-1;
		
		
		// put all tier label to contents except the unlimit tier;
		
		ManagedCapacityPricingTier tiers[]=this.currentData.getPricingTiers().getPricingTiers();
		double totalDataSize=this.currentData.getTotalDataSize();
		// The smallest tier matches any total up to its size, including zero.
		if(totalDataSize <= tiers[0].getSize()){currentIndex=0;}
		priceTiers[0]=tiers[0].getDisplayName();
		int j=1;
		for(j=1;j<priceTierCount;j++){
			if(totalDataSize > tiers[j-1].getSize() && totalDataSize <= tiers[j].getSize()) 
			{
				currentIndex=j;
			}
			priceTiers[j]=tiers[j].getDisplayName();
		}
		
		//add unlimit tier at last
		priceTiers[j]=ComponentDashboard.getUiconstants().unlimited();
		// If no tier matched, the total is above the largest tier. j then equals the tier count,
		// which is the index of the unlimited entry.
		if(currentIndex == -1)currentIndex=j;
		
		leftChartData.setContents(priceTiers);
		leftChartData.setCurrentLevel(currentIndex);
		leftChartData.setUnit(unit);
		return leftChartData;
	    
	    }else{
	    	return null;
	    }
	}

}
