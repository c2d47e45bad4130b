/*
 * Holds one volume of a node: its name, capacity, used and free space, used percentage, and a link
 * back to the VolumeDrillinData that lists it. The sizes and the percentage are stored as given;
 * nothing here computes freeSpace or usedPercentage from the others.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;

/**
 * One volume of a node.
 */
public class VolumeBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String volumeName;
	/**
	 * capacity, usedSpace and freeSpace are boxed Longs, so each can be null; nothing here checks
	 * that used plus free equals capacity.
	 */
	private Long capacity;
	private Long usedSpace;
	private Long freeSpace;
	private Double usedPercentage;
	/**
	 * A back reference to the owning VolumeDrillinData; setFather does not add this bean to that
	 * object's volumes list, so both sides must be set.
	 */
	private VolumeDrillinData father;

	public String getVolumeName() {
		return volumeName;
	}

	public void setVolumeName(String volumeName) {
		this.volumeName = volumeName;
	}

	public Long getCapacity() {
		return capacity;
	}

	public void setCapacity(Long capacity) {
		this.capacity = capacity;
	}

	public Long getUsedSpace() {
		return usedSpace;
	}

	public void setUsedSpace(Long usedSpace) {
		this.usedSpace = usedSpace;
	}

	public Long getFreeSpace() {
		return freeSpace;
	}

	public void setFreeSpace(Long freeSpace) {
		this.freeSpace = freeSpace;
	}

	public Double getUsedPercentage() {
		return usedPercentage;
	}

	public void setUsedPercentage(Double usedPercentage) {
		this.usedPercentage = usedPercentage;
	}

	public VolumeDrillinData getFather() {
		return father;
	}

	public void setFather(VolumeDrillinData father) {
		this.father = father;
	}
}
