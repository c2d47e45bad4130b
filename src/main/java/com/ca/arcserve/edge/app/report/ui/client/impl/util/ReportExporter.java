/*
 * Packs what the current report shows into contract objects for export: header metadata, chart
 * settings and table text. Table export takes the models and ColumnModel from a grid mediator,
 * fillTableData writes the headers and then one row per model, and getRenderedStringValue turns
 * each cell into a string the way the grid's cell would render it. Times in the header come from
 * DateUtil and so use the server's time zone.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper.UIChart;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.NoPageGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.ReportGridMediator;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.WidgetCellForReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportRowItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Image;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.core.client.util.Util;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;

import java.util.Date;
import java.util.List;

public class ReportExporter {
	private static Cell.Context dummy = new Cell.Context(-1, -1, null);
	public static ReportData getExportReportData() {
		ReportData reportdata = new ReportData();
		// Title and description start empty; locale name, time zone label and formatted current
		// time are filled here.
		reportdata.setRepotTitle("");
		reportdata.setCurrentLocaleName(LocaleInfo.getCurrentLocale().getLocaleName());
		reportdata.setUTCTime(DateUtil.timeZoneDetail(new Date()));
		reportdata.setTime(DateUtil.formatFullDate(new Date()));
		reportdata.setDescription("");		
		return reportdata;
	}
	
	public static ReportChartData getExportChartData(UIChart uichart) {
		ReportChartData chartData = new ReportChartData();	
		// Copies the chart's data, swf path and size as they are when called.
		chartData.setChartXmlData(uichart.getChartData());
		chartData.setSwfPath(uichart.getChartType().getSwfPath());
		chartData.setWidth(uichart.getChartWidth());
		chartData.setHeiht(uichart.getChartHeight());
		return chartData;
	}
	/**
	 * Converts all columns of the grid, skipping the check box column.
	 * @param gridMediator
	 * @param checkBoxCol: -1 if no check box 
	 * @return
	 */
	public static <M> ReportTableData convertNoPageUITableToReportTableData(NoPageGridMediator<M> gridMediator, int checkBoxCol) {
		// Takes every model held by the store, so the export contains all of the store's rows.
		List<M> gridModels = gridMediator.getGridReference().getStore().getAll();
		ColumnModel<M> colModel = gridMediator.getGridReference().getColumnModel();
		return fillTableData(gridModels,colModel,checkBoxCol);
	}
	
	public static <M> ReportTableData convertUITableToReportTableData(ReportGridMediator<M, ?> gridMediator) {
		List<M> gridModels = gridMediator.getGridModels(); 
		ColumnModel<M> colModel = gridMediator.getGridReference().getColumnModel();
		// -1 never matches a column index, so no column is skipped; the mediator's paging message
		// is then attached.
		ReportTableData reportTableData = fillTableData(gridModels,colModel,-1);
		reportTableData.setTablePaging(gridMediator.getPagingMsg());
		return reportTableData;
	}
	
	public static <M> ReportTableData fillTableData(List<M> gridModels, ColumnModel<M> colModel, int checkBoxCol) {
		ReportTableData reportTableData = new ReportTableData();		
		
		int colCount = colModel.getColumnCount();
		for (int i = 0; i < colCount; i++) {
			// Headers and cells skip the same index, so each row lines up with the header list;
			// each name is wrapped in a one-element array.
			if (i==checkBoxCol) continue;
			reportTableData.addColumnName(new String[]{colModel.getColumnHeader(i).asString()});				
		}
		// Passed with the column index as the Cell.Context, so renderers that depend on position
		// see the same row and column as in the grid.
		int rowIndex = 0;
		for (M model : gridModels) {
			ReportRowItem rowItem=new ReportRowItem();
			int colCount0 = colModel.getColumnCount();
			for (int i=0; i<colCount0; i++) {
				if (i==checkBoxCol) continue;
				ColumnConfig<M,?> column = colModel.getColumn(i);
				String displayed = getRenderedStringValue(column, model, rowIndex, i);
				rowItem.addCelltoRowItem(displayed);
			}
			reportTableData.addOneRow(rowItem);
			rowIndex++;
		}
		return reportTableData;
	}

	private static <M,N> String getRenderedStringValue(ColumnConfig<M, N> column,M model,int rowIndex,int colIndex) {
		ValueProvider<? super M, N> vp = column.getValueProvider();
        N val = vp.getValue(model);
        Cell<N> cell = column.getCell();
        // Three paths: a WidgetCellForReport returns an object, exported as an Image's title or
        // its toString; any other cell renders HTML whose markup ends up in the text; with no cell
        // the raw value is used.
        if (cell != null) {
        	Cell.Context dummy = new Cell.Context(rowIndex, colIndex, null);
        	if (cell instanceof WidgetCellForReport) {
        		Object retobj = ((WidgetCellForReport)cell).render(dummy, val);
        		if (retobj instanceof Image) {
        			return ((Image)retobj).getTitle();
        		} else {
        			return retobj.toString();
        		}
        	} else {
        		SafeHtmlBuilder sb = new SafeHtmlBuilder();
        		cell.render(dummy, val, sb);
        		// The result is the cell's HTML, so tags and escaped characters remain in the
        		// exported string.
        		return sb.toSafeHtml().asString();
        	}
        } else {
    		String text = null;
    		if (val != null) {
    			text = val.toString();
    		}
    		// Null or empty text becomes the non-breaking space entity, and other text is
    		// HTML-escaped by fromString, so both paths return HTML like the rendered cells.
    		SafeHtml html = (Util.isEmptyString(text)) ? SafeHtmlUtils.fromTrustedString("&#160;") : SafeHtmlUtils.fromString(text);
    		return html.asString();
        }
	}
}
