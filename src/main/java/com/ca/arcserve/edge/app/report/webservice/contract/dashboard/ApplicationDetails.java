/*
 * Adds the application instance and a size in megabytes to the node and series-type fields
 * inherited from BaseTrendNodeDetail.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node's application data size on the chosen date.
 */
public class ApplicationDetails extends BaseTrendNodeDetail<ApplicationType> {
	private static final long serialVersionUID = 1L;

	/**
	 * Its appType can differ from the inherited type field; nothing here keeps the two in step.
	 */
	private AppTypeAndInstance appTypeAndIns;
	private long sizeInMb;

	public AppTypeAndInstance getAppTypeAndIns() {
		return appTypeAndIns;
	}

	public void setAppTypeAndIns(AppTypeAndInstance appTypeAndIns) {
		this.appTypeAndIns = appTypeAndIns;
	}

	public long getSizeInMb() {
		return sizeInMb;
	}

	public void setSizeInMb(long sizeInMb) {
		this.sizeInMb = sizeInMb;
	}
}
