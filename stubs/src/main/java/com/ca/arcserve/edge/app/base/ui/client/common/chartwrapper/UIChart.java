package com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper;

import java.util.List;

import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartConfig;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartModel;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartSeries;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.base.webservice.contract.model.Series;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTML;

/**
 * Stand-in for the console's chart, which a Flash renderer draws there. This one draws the series
 * it is given as SVG (pie, doughnut, bar, stacked bar or line, as its type says), with a legend, and fires
 * a ChartClickEvent with the series and point index when a point is clicked.
 */
public class UIChart extends Composite {
	private static final int WIDTH = 600;
	private static final int HEIGHT = 300;
	private static final int LEFT = 50;
	private static final int BOTTOM = 40;
	private static final int TOP = 15;

	private final ChartType chartType;
	private final ChartConfig config;
	private final HTML canvas = new HTML();
	private ChartModel currentModel;
	private String emptyText = "No data to display";

	public UIChart(ChartType chartType, ChartConfig config) {
		this.chartType = chartType;
		this.config = config == null ? new ChartConfig() : config;
		canvas.setSize("100%", "100%");
		canvas.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				Element target = Element.as(event.getNativeEvent().getEventTarget());
				while (target != null && !target.hasAttribute("data-point")) {
					target = target.getParentElement();
				}
				if (target != null) {
					fireEvent(new ChartClickEvent(Integer.parseInt(target.getAttribute("data-series")),
							Integer.parseInt(target.getAttribute("data-point"))));
				}
			}
		});
		initWidget(canvas);
		draw();
	}

	public HandlerRegistration addChartClickHandler(ChartClickHandler handler) {
		return addHandler(handler, ChartClickEvent.TYPE);
	}

	public ChartType getChartType() {
		return chartType;
	}

	public ChartConfig getConfig() {
		return config;
	}

	public ChartModel getCurrentChartModel() {
		return currentModel;
	}

	public void setEmptyText(String emptyText) {
		this.emptyText = emptyText;
		draw();
	}

	/** Draws the model; null clears the chart. */
	public void update(ChartModel model) {
		this.currentModel = model;
		draw();
	}

	public int getChartWidth() {
		return getOffsetWidth() > 0 ? getOffsetWidth() : WIDTH;
	}

	public int getChartHeight() {
		return getOffsetHeight() > 0 ? getOffsetHeight() : HEIGHT;
	}

	/** The chart's data as text, a line a series: "name: label=value; ..."; empty with no data. */
	public String getChartData() {
		if (!hasData()) {
			return "";
		}
		ChartSeries series = (ChartSeries) currentModel;
		StringBuilder text = new StringBuilder();
		for (int s = 0; s < series.getSeriesCount(); s++) {
			Series one = series.getSeries(s);
			text.append(one.getName() == null ? "" : one.getName()).append(':');
			for (DataPoint point : one.getDataPoints()) {
				text.append(' ').append(point.getLabel() == null ? "" : point.getLabel()).append('=')
						.append(point.isNullValue() ? "" : format(point.getValue())).append(';');
			}
			text.append('\n');
		}
		return text.toString();
	}

	/** The Flash renderer saved the chart as an image on the server; nothing here can. */
	public void export(AsyncCallback<String> callback) {
		callback.onFailure(new UnsupportedOperationException("The chart can't be saved as an image."));
	}

	private boolean hasData() {
		if (!(currentModel instanceof ChartSeries) || chartType == ChartType.None) {
			return false;
		}
		ChartSeries series = (ChartSeries) currentModel;
		for (int s = 0; s < series.getSeriesCount(); s++) {
			List<DataPoint> points = series.getSeries(s).getDataPoints();
			if (points != null && !points.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	private void draw() {
		if (!hasData()) {
			canvas.setHTML("<div class='chart-empty' style='padding:20px;color:#666;font:13px Arial, sans-serif'>"
					+ SafeHtmlUtils.htmlEscape(emptyText == null ? "" : emptyText) + "</div>");
			return;
		}
		ChartSeries series = (ChartSeries) currentModel;
		StringBuilder svg = new StringBuilder("<svg class='ui-chart' xmlns='http://www.w3.org/2000/svg' font-family='Arial, sans-serif' viewBox='0 0 ")
				.append(WIDTH).append(' ').append(HEIGHT).append("' width='100%' height='85%'>");
		if (config.getCaption() != null) {
			svg.append("<text x='").append(WIDTH / 2).append("' y='12' font-size='12' text-anchor='middle'>")
					.append(SafeHtmlUtils.htmlEscape(config.getCaption())).append("</text>");
		}
		if (chartType == ChartType.Pie || chartType == ChartType.Doughnut) {
			drawPie(series, svg);
		} else {
			drawAxes(series, svg);
		}
		svg.append("</svg>");
		canvas.setHTML(svg.toString() + legend(series));
	}

	private void drawPie(ChartSeries series, StringBuilder svg) {
		List<DataPoint> points = series.getSeries(0).getDataPoints();
		double total = 0;
		for (DataPoint point : points) {
			total += Math.max(0, point.getValue());
		}
		double cx = WIDTH / 2.0, cy = HEIGHT / 2.0, r = HEIGHT / 2.0 - 20, angle = -Math.PI / 2;
		for (int i = 0; i < points.size(); i++) {
			DataPoint point = points.get(i);
			double value = Math.max(0, point.getValue());
			if (value <= 0 || total <= 0) {
				continue;
			}
			String attributes = pointAttributes(0, i, point, "#194e84");
			if (value >= total) {
				svg.append("<circle cx='").append(cx).append("' cy='").append(cy).append("' r='").append(r).append("'")
						.append(attributes).append('>').append(title(point)).append("</circle>");
				continue;
			}
			double end = angle + value / total * 2 * Math.PI;
			svg.append("<path d='M").append(cx).append(',').append(cy).append(" L").append(cx + r * Math.cos(angle))
					.append(',').append(cy + r * Math.sin(angle)).append(" A").append(r).append(',').append(r)
					.append(" 0 ").append(end - angle > Math.PI ? 1 : 0).append(",1 ").append(cx + r * Math.cos(end))
					.append(',').append(cy + r * Math.sin(end)).append(" Z'").append(attributes).append('>')
					.append(title(point)).append("</path>");
			angle = end;
		}
		if (chartType == ChartType.Doughnut) {
			svg.append("<circle cx='").append(cx).append("' cy='").append(cy).append("' r='").append(r / 2)
					.append("' fill='white'/>");
		}
	}

	/**
	 * Bars, stacked bars or lines over the points' labels. When the settings show fewer points at
	 * once than there are, the last ones are shown, as the Flash chart scrolled to its end.
	 */
	private void drawAxes(ChartSeries series, StringBuilder svg) {
		int count = 0;
		for (int s = 0; s < series.getSeriesCount(); s++) {
			count = Math.max(count, series.getSeries(s).getNumDataPoints());
		}
		int visible = config.getScollVisibleCount();
		int first = visible > 0 && visible < count ? count - visible : 0;
		double max = 0;
		for (int i = first; i < count; i++) {
			double stack = 0;
			for (int s = 0; s < series.getSeriesCount(); s++) {
				DataPoint point = pointAt(series.getSeries(s), i);
				if (point != null && !point.isNullValue()) {
					stack += Math.max(0, point.getValue());
					max = Math.max(max, point.getValue());
				}
			}
			if (chartType == ChartType.StackedBar) {
				max = Math.max(max, stack);
			}
		}
		if (config.getYAxisMaxValue() != null) {
			max = Math.max(max, config.getYAxisMaxValue());
		}
		if (max <= 0) {
			max = 1;
		}
		double plotWidth = WIDTH - LEFT - 10, plotHeight = HEIGHT - TOP - BOTTOM, slot = plotWidth / (count - first);
		svg.append("<line x1='").append(LEFT).append("' y1='").append(HEIGHT - BOTTOM).append("' x2='").append(WIDTH - 10)
				.append("' y2='").append(HEIGHT - BOTTOM).append("' stroke='#999'/>");
		svg.append("<text x='").append(LEFT - 5).append("' y='").append(TOP + 10)
				.append("' font-size='10' text-anchor='end'>").append(format(max)).append("</text>");
		int step = Math.max(1, (count - first + 5) / 6);
		Series labels = series.getSeries(0);
		for (int i = first; i < count; i += step) {
			DataPoint point = pointAt(labels, i);
			if (point != null && point.getLabel() != null) {
				svg.append("<text x='").append(LEFT + slot * (i - first + 0.5)).append("' y='").append(HEIGHT - BOTTOM + 14)
						.append("' font-size='9' text-anchor='middle'>").append(SafeHtmlUtils.htmlEscape(point.getLabel()))
						.append("</text>");
			}
		}
		for (int i = first; i < count; i++) {
			double base = 0;
			for (int s = 0; s < series.getSeriesCount(); s++) {
				Series one = series.getSeries(s);
				DataPoint point = pointAt(one, i);
				if (point == null || point.isNullValue()) {
					continue;
				}
				double height = Math.max(0, point.getValue()) / max * plotHeight;
				String attributes = pointAttributes(s, i, point, one.getColor());
				double x = LEFT + slot * (i - first);
				if (chartType == ChartType.Line) {
					DataPoint next = pointAt(one, i + 1);
					if (next != null && !next.isNullValue()) {
						svg.append("<line x1='").append(x + slot / 2).append("' y1='").append(HEIGHT - BOTTOM - height)
								.append("' x2='").append(x + slot * 1.5).append("' y2='")
								.append(HEIGHT - BOTTOM - Math.max(0, next.getValue()) / max * plotHeight).append("' stroke='")
								.append(color(one.getColor(), "#194e84")).append("' stroke-width='").append(one.getLineThickness())
								.append(next.isDashed() ? "' stroke-dasharray='4,3'" : "'").append("/>");
					}
					svg.append("<circle cx='").append(x + slot / 2).append("' cy='").append(HEIGHT - BOTTOM - height)
							.append("' r='").append(2 + point.getAnchorBorderThickness()).append("'").append(attributes)
							.append('>').append(title(point)).append("</circle>");
				} else {
					int bars = chartType == ChartType.Bar ? series.getSeriesCount() : 1;
					double width = slot * 0.7 / bars;
					double left = x + slot * 0.15 + (chartType == ChartType.Bar ? s * width : 0);
					svg.append("<rect x='").append(left).append("' y='").append(HEIGHT - BOTTOM - height - base)
							.append("' width='").append(width).append("' height='").append(height).append("'")
							.append(attributes).append('>').append(title(point)).append("</rect>");
					if (chartType == ChartType.StackedBar) {
						base += height;
					}
				}
			}
		}
	}

	private String legend(ChartSeries series) {
		StringBuilder html = new StringBuilder("<div class='ui-chart-legend' style='text-align:center;font:11px Arial, sans-serif'>");
		if (chartType == ChartType.Pie || chartType == ChartType.Doughnut) {
			List<DataPoint> points = series.getSeries(0).getDataPoints();
			for (DataPoint point : points) {
				legendItem(html, point.getLabel(), color(point.getColor(), "#194e84"));
			}
		} else {
			for (int s = 0; s < series.getSeriesCount(); s++) {
				Series one = series.getSeries(s);
				if (one.isIncludeInLegend() && one.getName() != null) {
					legendItem(html, one.getName(), color(one.getColor(), "#194e84"));
				}
			}
		}
		return html.append("</div>").toString();
	}

	private static void legendItem(StringBuilder html, String label, String color) {
		html.append("<span style='margin:0 8px'><span style='display:inline-block;width:10px;height:10px;background:")
				.append(color).append("'></span> ").append(SafeHtmlUtils.htmlEscape(label == null ? "" : label))
				.append("</span>");
	}

	private static DataPoint pointAt(Series series, int index) {
		List<DataPoint> points = series.getDataPoints();
		return points != null && index < points.size() ? points.get(index) : null;
	}

	private static String pointAttributes(int seriesIndex, int pointIndex, DataPoint point, String seriesColor) {
		String fill = color(point.getColor() != null ? point.getColor() : seriesColor, "#194e84");
		StringBuilder attributes = new StringBuilder(" fill='").append(fill).append("' fill-opacity='")
				.append(Math.max(0, Math.min(100, point.getAnchorAlpha())) / 100.0).append("'");
		if (point.isCanBeClicked()) {
			attributes.append(" data-series='").append(seriesIndex).append("' data-point='").append(pointIndex)
					.append("' style='cursor:pointer'");
		}
		return attributes.toString();
	}

	private static String title(DataPoint point) {
		String text = point.getTooltip() != null ? point.getTooltip()
				: (point.getLabel() == null ? "" : point.getLabel() + ": ") + format(point.getValue());
		return "<title>" + SafeHtmlUtils.htmlEscape(text) + "</title>";
	}

	private static String color(String color, String fallback) {
		if (color == null || color.isEmpty()) {
			return fallback;
		}
		return color.startsWith("#") ? color : "#" + color;
	}

	private static String format(double value) {
		return value == Math.floor(value) && !Double.isInfinite(value) ? String.valueOf((long) value)
				: String.valueOf(Math.round(value * 100) / 100.0);
	}
}
