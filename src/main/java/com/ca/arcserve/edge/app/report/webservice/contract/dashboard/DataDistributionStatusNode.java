/*
 * Extends a node row with a list of per-device sizes; the list is null until set, and the setter
 * stores the caller's list itself.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.List;

/**
 * A node with the data it keeps on one kind of media, per device.
 */
public class DataDistributionStatusNode extends BaseReportNodeModel {
	private static final long serialVersionUID = 1L;

	private List<DataDistributionOnDevice> deviceList;

	public List<DataDistributionOnDevice> getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(List<DataDistributionOnDevice> deviceList) {
		this.deviceList = deviceList;
	}
}
