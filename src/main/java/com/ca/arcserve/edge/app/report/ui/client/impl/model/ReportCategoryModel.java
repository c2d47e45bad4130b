/*
 * Forms a tree: group nodes collect child items through add, and report items carry their list of
 * ReportModel objects.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.model;

import java.util.ArrayList;
import java.util.List;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;

/**
 * An item of the report tree: a group of reports, or a report with the models it shows.
 */
public class ReportCategoryModel {
	public enum ModelType {
		REPORT_GROUP, REPORT_ITEM
	}

	private String caption;
	private String description;
	private ModelType type;
	/**
	 * Starts as an empty list, so getChildren never returns null and add can be called straight
	 * away.
	 */
	private List<ReportCategoryModel> children = new ArrayList<ReportCategoryModel>();
	/**
	 * Unlike children, this list stays null until setModelList is called.
	 */
	private List<ReportModel> modelList;

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ModelType getType() {
		return type;
	}

	public void setType(ModelType type) {
		this.type = type;
	}

	/**
	 * Returns the live list, so changes the caller makes to it change this node's children.
	 */
	public List<ReportCategoryModel> getChildren() {
		return children;
	}

	public void add(ReportCategoryModel child) {
		children.add(child);
	}

	public List<ReportModel> getModelList() {
		return modelList;
	}

	public void setModelList(List<ReportModel> modelList) {
		this.modelList = modelList;
	}
}
