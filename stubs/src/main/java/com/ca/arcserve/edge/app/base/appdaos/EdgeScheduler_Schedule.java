package com.ca.arcserve.edge.app.base.appdaos;

import java.util.Date;

/**
 * Stand-in for the console's schedule table row.
 */
public class EdgeScheduler_Schedule {
	private int ID;
	private String name;
	private String description;
	private int status;
	private int scheduleType;
	private String scheduleParam;
	private Date actionTime;
	private Date repeatFrom;
	private int repeatType;
	private String repeatParam;
	private int actedTimes;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(int scheduleType) {
		this.scheduleType = scheduleType;
	}

	public String getScheduleParam() {
		return scheduleParam;
	}

	public void setScheduleParam(String scheduleParam) {
		this.scheduleParam = scheduleParam;
	}

	public Date getActionTime() {
		return actionTime;
	}

	public void setActionTime(Date actionTime) {
		this.actionTime = actionTime;
	}

	public Date getRepeatFrom() {
		return repeatFrom;
	}

	public void setRepeatFrom(Date repeatFrom) {
		this.repeatFrom = repeatFrom;
	}

	public int getRepeatType() {
		return repeatType;
	}

	public void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
	}

	public String getRepeatParam() {
		return repeatParam;
	}

	public void setRepeatParam(String repeatParam) {
		this.repeatParam = repeatParam;
	}

	public int getActedTimes() {
		return actedTimes;
	}

	public void setActedTimes(int actedTimes) {
		this.actedTimes = actedTimes;
	}
}
