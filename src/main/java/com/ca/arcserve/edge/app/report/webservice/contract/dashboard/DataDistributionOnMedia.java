/*
 * Holds the totals for one media type, keyed by DeviceTypeOnMedia.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * Data on one kind of media, summed over its devices.
 */
public class DataDistributionOnMedia implements Serializable {
	private static final long serialVersionUID = 1L;

	private DeviceTypeOnMedia deviceType;
	/**
	 * Primitive longs that start at 0, so a media type with no devices reads 0 KB rather than
	 * null.
	 */
	private long compressedInKB;
	private long rawInKB;

	public DeviceTypeOnMedia getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(DeviceTypeOnMedia deviceType) {
		this.deviceType = deviceType;
	}

	public long getCompressedInKB() {
		return compressedInKB;
	}

	public void setCompressedInKB(long compressedInKB) {
		this.compressedInKB = compressedInKB;
	}

	public long getRawInKB() {
		return rawInKB;
	}

	public void setRawInKB(long rawInKB) {
		this.rawInKB = rawInKB;
	}
}
