/*
 * Adds CPU count, architecture, CPU name and operating system to the base utilization row.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * A node's CPU usage.
 */
public class CpuUtilizationDetails extends BaseNodeUtilizationDetail {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integers, so count and architecture can each be null, unlike a primitive; architecture
	 * is an int code not decoded here.
	 */
	private Integer numCpu;
	private Integer architecture;
	private String cpuName;
	private String os;

	public Integer getNumCpu() {
		return numCpu;
	}

	public void setNumCpu(Integer numCpu) {
		this.numCpu = numCpu;
	}

	public Integer getArchitecture() {
		return architecture;
	}

	public void setArchitecture(Integer architecture) {
		this.architecture = architecture;
	}

	public String getCpuName() {
		return cpuName;
	}

	public void setCpuName(String cpuName) {
		this.cpuName = cpuName;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}
}
