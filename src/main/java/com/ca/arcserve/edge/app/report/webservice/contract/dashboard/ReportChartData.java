/*
 * Carries one chart of a report as a ReportContentItem, so it can sit beside tables in
 * ReportItem's content list. The chart is held as an XML string plus a path, a pixel size and an
 * image file name, with an optional table of its data and an optional ReportLeftChartData drawn
 * beside it. Every field is a plain property with no checks, so any of them may be null or zero.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A chart of a report as data, with its table and, for some, a chart beside it.
 */
public class ReportChartData extends ReportContentItem {
	private static final long serialVersionUID = 1L;

	private String chartXmlData;
	private String swfPath;
	private int width;
	/**
	 * Read and written through getHeiht and setHeiht, so the bean property name seen by reflection
	 * or serialization comes from those accessor names.
	 */
	private int heiht;
	private String imgFileName;
	/**
	 * Null when the chart has no table of its data, because nothing here creates one.
	 */
	private ReportTableData chartTableData;
	private ReportLeftChartData leftChartData;

	public String getChartXmlData() {
		return chartXmlData;
	}

	public void setChartXmlData(String chartXmlData) {
		this.chartXmlData = chartXmlData;
	}

	public String getSwfPath() {
		return swfPath;
	}

	public void setSwfPath(String swfPath) {
		this.swfPath = swfPath;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeiht() {
		return heiht;
	}

	public void setHeiht(int heiht) {
		this.heiht = heiht;
	}

	public String getImgFileName() {
		return imgFileName;
	}

	public void setImgFileName(String imgFileName) {
		this.imgFileName = imgFileName;
	}

	public ReportTableData getChartTableData() {
		return chartTableData;
	}

	public void setChartTableData(ReportTableData chartTableData) {
		this.chartTableData = chartTableData;
	}

	public ReportLeftChartData getLeftChartData() {
		return leftChartData;
	}

	public void setLeftChartData(ReportLeftChartData leftChartData) {
		this.leftChartData = leftChartData;
	}
}
