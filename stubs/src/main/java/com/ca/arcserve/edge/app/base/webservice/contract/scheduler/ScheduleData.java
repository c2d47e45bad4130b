package com.ca.arcserve.edge.app.base.webservice.contract.scheduler;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the console's schedule: when and how often something runs.
 */
public class ScheduleData implements Serializable {
	private static final long serialVersionUID = 1L;

	private int scheduleID;
	private String scheduleName;
	private String scheduleDescription;
	private ScheduleStatus scheduleStatus;
	private Date scheduleTime;
	private String scheduleTimeStr;
	private Date startFromDate;
	private Date endDate;
	private int numberOfTimes;
	private int actedTimes;
	private RepeatUnitlType repeatUntilType;
	private RepeatMethodData repeatMethodData;

	public int getScheduleID() {
		return scheduleID;
	}

	public void setScheduleID(int scheduleID) {
		this.scheduleID = scheduleID;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getScheduleDescription() {
		return scheduleDescription;
	}

	public void setScheduleDescription(String scheduleDescription) {
		this.scheduleDescription = scheduleDescription;
	}

	public ScheduleStatus getScheduleStatus() {
		return scheduleStatus;
	}

	public void setScheduleStatus(ScheduleStatus scheduleStatus) {
		this.scheduleStatus = scheduleStatus;
	}

	public Date getScheduleTime() {
		return scheduleTime;
	}

	public void setScheduleTime(Date scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public String getScheduleTimeStr() {
		return scheduleTimeStr;
	}

	public void setScheduleTimeStr(String scheduleTimeStr) {
		this.scheduleTimeStr = scheduleTimeStr;
	}

	public Date getStartFromDate() {
		return startFromDate;
	}

	public void setStartFromDate(Date startFromDate) {
		this.startFromDate = startFromDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getNumberOfTimes() {
		return numberOfTimes;
	}

	public void setNumberOfTimes(int numberOfTimes) {
		this.numberOfTimes = numberOfTimes;
	}

	public int getActedTimes() {
		return actedTimes;
	}

	public void setActedTimes(int actedTimes) {
		this.actedTimes = actedTimes;
	}

	public RepeatUnitlType getRepeatUntilType() {
		return repeatUntilType;
	}

	public void setRepeatUntilType(RepeatUnitlType repeatUntilType) {
		this.repeatUntilType = repeatUntilType;
	}

	public RepeatMethodData getRepeatMethodData() {
		return repeatMethodData;
	}

	public void setRepeatMethodData(RepeatMethodData repeatMethodData) {
		this.repeatMethodData = repeatMethodData;
	}

	public ScheduleData() {
		repeatMethodData = new RepeatMethodData();
	}

	public enum ScheduleStatus {
		disabled(0), enabled(1);

		private int value;

		private ScheduleStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** How a schedule repeats: every few days, on days of the week, or on a day of the month. */
	public enum RepeatMethodType {
		everyNumberOfDays(0), everySelectedDaysOfWeek(1), everySelectedDaysOfMonth(2);

		private int value;

		private RepeatMethodType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/** The type with this value, or null for none. */
		public static RepeatMethodType parseInt(int value) {
			for (RepeatMethodType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return null;
		}
	}

	/** Until when a schedule repeats. */
	public enum RepeatUnitlType {
		forever(0), untilDate(1), numberOfTimes(2);

		private int value;

		private RepeatUnitlType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/** The type with this value, or null for none. */
		public static RepeatUnitlType parseInt(int value) {
			for (RepeatUnitlType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return null;
		}
	}

	/** The repeat settings of the chosen method. */
	public static class RepeatMethodData implements Serializable {
		private static final long serialVersionUID = 1L;

		private RepeatMethodType repeatMethodType = RepeatMethodType.everyNumberOfDays;
		private boolean fromBegin;
		private Integer everyDays;
		private Integer dayNumber;
		private boolean repeatMonday;
		private boolean repeatTuesday;
		private boolean repeatWednesday;
		private boolean repeatThursday;
		private boolean repeatFriday;
		private boolean repeatSaturday;
		private boolean repeatSunday;

		public RepeatMethodType getRepeatMethodType() {
			return repeatMethodType;
		}

		public void setRepeatMethodType(RepeatMethodType repeatMethodType) {
			this.repeatMethodType = repeatMethodType;
		}

		public boolean isFromBegin() {
			return fromBegin;
		}

		public void setFromBegin(boolean fromBegin) {
			this.fromBegin = fromBegin;
		}

		public Integer getEveryDays() {
			return everyDays;
		}

		public void setEveryDays(Integer everyDays) {
			this.everyDays = everyDays;
		}

		public Integer getDayNumber() {
			return dayNumber;
		}

		public void setDayNumber(Integer dayNumber) {
			this.dayNumber = dayNumber;
		}

		public boolean isRepeatMonday() {
			return repeatMonday;
		}

		public void setRepeatMonday(boolean repeat) {
			this.repeatMonday = repeat;
		}

		public boolean isRepeatTuesday() {
			return repeatTuesday;
		}

		public void setRepeatTuesday(boolean repeat) {
			this.repeatTuesday = repeat;
		}

		public boolean isRepeatWednesday() {
			return repeatWednesday;
		}

		public void setRepeatWednesday(boolean repeat) {
			this.repeatWednesday = repeat;
		}

		public boolean isRepeatThursday() {
			return repeatThursday;
		}

		public void setRepeatThursday(boolean repeat) {
			this.repeatThursday = repeat;
		}

		public boolean isRepeatFriday() {
			return repeatFriday;
		}

		public void setRepeatFriday(boolean repeat) {
			this.repeatFriday = repeat;
		}

		public boolean isRepeatSaturday() {
			return repeatSaturday;
		}

		public void setRepeatSaturday(boolean repeat) {
			this.repeatSaturday = repeat;
		}

		public boolean isRepeatSunday() {
			return repeatSunday;
		}

		public void setRepeatSunday(boolean repeat) {
			this.repeatSunday = repeat;
		}
	}
}
