package com.ca.arcserve.edge.app.base.webservice.contract.model;

import java.io.Serializable;

/**
 * Stand-in for the console's chart point: a value with its label, tooltip and look.
 */
public class DataPoint implements Serializable {
	private static final long serialVersionUID = 1L;

	private double value;
	private boolean nullValue;
	private String label;
	private String tooltip;
	private String color;
	private boolean showLabel;
	private boolean showValue;
	private boolean dashed;
	private boolean canBeClicked;
	private int anchorAlpha;
	private int anchorBorderThickness;

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public boolean isNullValue() {
		return nullValue;
	}

	public void setNullValue(boolean nullValue) {
		this.nullValue = nullValue;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public boolean isShowValue() {
		return showValue;
	}

	public void setShowValue(boolean showValue) {
		this.showValue = showValue;
	}

	public boolean isDashed() {
		return dashed;
	}

	public void setDashed(boolean dashed) {
		this.dashed = dashed;
	}

	public boolean isCanBeClicked() {
		return canBeClicked;
	}

	public void setCanBeClicked(boolean canBeClicked) {
		this.canBeClicked = canBeClicked;
	}

	public int getAnchorAlpha() {
		return anchorAlpha;
	}

	public void setAnchorAlpha(int anchorAlpha) {
		this.anchorAlpha = anchorAlpha;
	}

	public int getAnchorBorderThickness() {
		return anchorBorderThickness;
	}

	public void setAnchorBorderThickness(int anchorBorderThickness) {
		this.anchorBorderThickness = anchorBorderThickness;
	}

	public DataPoint() {
		canBeClicked = true;
		anchorAlpha = 100;
		anchorBorderThickness = 1;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/** Shown larger, as the chosen point. */
	public void setToHighlightShow() {
		anchorAlpha = 100;
		anchorBorderThickness = 3;
	}

	public void setToHightlightValues() {
		setToHighlightShow();
		showValue = true;
	}

	public void setToNormalShow() {
		anchorAlpha = 100;
		anchorBorderThickness = 1;
	}

	public void setToNormalHide() {
		anchorAlpha = 0;
		anchorBorderThickness = 1;
	}

	public void setToNormalValues() {
		setToNormalShow();
		showValue = false;
	}
}
