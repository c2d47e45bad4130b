package com.ca.arcserve.edge.app.base.ui.client.common.chartwrapper;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Stand-in for the console's chart click: which series and which of its points was clicked.
 */
public class ChartClickEvent extends GwtEvent<ChartClickHandler> {
	public static final Type<ChartClickHandler> TYPE = new Type<ChartClickHandler>();

	private final int seriesIndex;
	private final int dataPointIndex;

	public ChartClickEvent(int seriesIndex, int dataPointIndex) {
		this.seriesIndex = seriesIndex;
		this.dataPointIndex = dataPointIndex;
	}

	public int getSeriesIndex() {
		return seriesIndex;
	}

	public int getDataPointIndex() {
		return dataPointIndex;
	}

	@Override
	public Type<ChartClickHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(ChartClickHandler handler) {
		handler.onChartClick(this);
	}
}
