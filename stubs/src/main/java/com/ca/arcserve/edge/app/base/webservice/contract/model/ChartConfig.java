package com.ca.arcserve.edge.app.base.webservice.contract.model;

import java.io.Serializable;

/**
 * Stand-in for the console's chart settings: axes, labels and how many points show at once.
 */
public class ChartConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean integerYAxisValue;
	private boolean adjustDiv;
	private Double YAxisMinValue;
	private Double YAxisMaxValue;
	private boolean connectNullData;
	private boolean rotateLabels;
	private int labelStep;
	private int scollVisibleCount;
	private boolean scrollToEnd;
	private String caption;

	public boolean isIntegerYAxisValue() {
		return integerYAxisValue;
	}

	public void setIntegerYAxisValue(boolean integerYAxisValue) {
		this.integerYAxisValue = integerYAxisValue;
	}

	public boolean isAdjustDiv() {
		return adjustDiv;
	}

	public void setAdjustDiv(boolean adjustDiv) {
		this.adjustDiv = adjustDiv;
	}

	public Double getYAxisMinValue() {
		return YAxisMinValue;
	}

	public void setYAxisMinValue(Double YAxisMinValue) {
		this.YAxisMinValue = YAxisMinValue;
	}

	public Double getYAxisMaxValue() {
		return YAxisMaxValue;
	}

	public void setYAxisMaxValue(Double YAxisMaxValue) {
		this.YAxisMaxValue = YAxisMaxValue;
	}

	public boolean isConnectNullData() {
		return connectNullData;
	}

	public void setConnectNullData(boolean connectNullData) {
		this.connectNullData = connectNullData;
	}

	public boolean isRotateLabels() {
		return rotateLabels;
	}

	public void setRotateLabels(boolean rotateLabels) {
		this.rotateLabels = rotateLabels;
	}

	public int getLabelStep() {
		return labelStep;
	}

	public void setLabelStep(int labelStep) {
		this.labelStep = labelStep;
	}

	public int getScollVisibleCount() {
		return scollVisibleCount;
	}

	public void setScollVisibleCount(int scollVisibleCount) {
		this.scollVisibleCount = scollVisibleCount;
	}

	public boolean isScrollToEnd() {
		return scrollToEnd;
	}

	public void setScrollToEnd(boolean scrollToEnd) {
		this.scrollToEnd = scrollToEnd;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
}
