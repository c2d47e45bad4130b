/*
 * Names a device and holds two sizes for it in kilobytes.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * Data on one device: as stored (compressed) and as protected (raw).
 */
public class DataDistributionOnDevice implements Serializable {
	private static final long serialVersionUID = 1L;

	private String deviceName;
	/**
	 * Boxed Longs, so either can be null, unlike the primitive totals in DataDistributionOnMedia;
	 * raw over compressed gives the ratio, e.g. 2000/500 = 4 to 1.
	 */
	private Long compressedInKB;
	private Long rawInKB;

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public Long getCompressedInKB() {
		return compressedInKB;
	}

	public void setCompressedInKB(Long compressedInKB) {
		this.compressedInKB = compressedInKB;
	}

	public Long getRawInKB() {
		return rawInKB;
	}

	public void setRawInKB(Long rawInKB) {
		this.rawInKB = rawInKB;
	}
}
