/*
 * Adds the adapter's speed and MAC address and several operating system fields to a utilization
 * row.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node's network usage.
 */
public class NetworkUtilizationDetails extends BaseNodeUtilizationDetail {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so it can be null; this class does not fix its unit.
	 */
	private Long speed;
	private String macAddress;
	private String osCaption;
	/**
	 * The operating system strings are null until set and are not checked for format.
	 */
	private String osVersion;
	private String osSPvsersion;
	private String osDirectory;
	private String osDevice;
	/**
	 * A primitive int code that reads 0 when unset; nothing here decodes it.
	 */
	private int osLanguage;

	public Long getSpeed() {
		return speed;
	}

	public void setSpeed(Long speed) {
		this.speed = speed;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getOsCaption() {
		return osCaption;
	}

	public void setOsCaption(String osCaption) {
		this.osCaption = osCaption;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getOsSPvsersion() {
		return osSPvsersion;
	}

	public void setOsSPvsersion(String osSPvsersion) {
		this.osSPvsersion = osSPvsersion;
	}

	public String getOsDirectory() {
		return osDirectory;
	}

	public void setOsDirectory(String osDirectory) {
		this.osDirectory = osDirectory;
	}

	public String getOsDevice() {
		return osDevice;
	}

	public void setOsDevice(String osDevice) {
		this.osDevice = osDevice;
	}

	public int getOsLanguage() {
		return osLanguage;
	}

	public void setOsLanguage(int osLanguage) {
		this.osLanguage = osLanguage;
	}
}
