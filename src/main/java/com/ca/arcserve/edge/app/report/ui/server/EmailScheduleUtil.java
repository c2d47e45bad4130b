/*
 * Each create method fills an insertion-ordered map, and the private join writes its non-null
 * entries as pairs; each parse method runs the private split and reads the keys back by name, so
 * the keys written and the keys read must match. Repeat and until data are written only for the
 * chosen type, while the parsers set every field from whatever keys they find. The caller must set
 * that type before parsing. Filter enums are stored as their toString text and read back with
 * Enum.valueOf, and integers with Integer.valueOf.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData.RepeatMethodData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobStatus;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalGroupType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;

/**
 * Turns an e-mail schedule's repeat settings and a report's e-mail filters into the strings the
 * scheduler tables keep, and back: "name=value" pairs joined by "&", values URL-encoded.
 */
public class EmailScheduleUtil {
	/**
	 * The index order matches both the days array below and the index used by parseRawRepeatData,
	 * with 0 as Monday.
	 */
	private static final String[] WEEK_DAYS = { "monday", "tuesday", "wednesday", "thursday", "friday", "saturday",
			"sunday" };

	/** The repeat method's own setting: the days between runs, the days of the week or the day of the month. */
	public static String createRepeatMethodParameter(ScheduleData scheduleData) {
		RepeatMethodData repeat = scheduleData.getRepeatMethodData();
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		// Any type other than the two day-selection types falls into default and stores everyDays.
		switch (repeat.getRepeatMethodType()) {
		case everySelectedDaysOfWeek:
			// All seven booleans are written, false ones too, so Monday and Friday give
			// "monday=true&tuesday=false&...&friday=true&saturday=false&sunday=false".
			boolean[] days = { repeat.isRepeatMonday(), repeat.isRepeatTuesday(), repeat.isRepeatWednesday(),
					repeat.isRepeatThursday(), repeat.isRepeatFriday(), repeat.isRepeatSaturday(), repeat.isRepeatSunday() };
			for (int i = 0; i < days.length; i++) {
				values.put(WEEK_DAYS[i], days[i]);
			}
			break;
		case everySelectedDaysOfMonth:
			// A null dayNumber is dropped by join, and that leaves the stored string empty.
			values.put("dayNumber", repeat.getDayNumber());
			break;
		default:
			values.put("everyDays", repeat.getEveryDays());
		}
		return join(values);
	}

	/** Sets the repeat method's setting from the stored string; the method type is set already. */
	public static void parseRawRepeatData(String raw, ScheduleData scheduleData) {
		Map<String, String> values = split(raw);
		RepeatMethodData repeat = scheduleData.getRepeatMethodData();
		// Every field is set whatever the repeat type is: keys that are missing give null for the
		// numbers and, through Boolean.parseBoolean, false for each day.
		repeat.setEveryDays(integer(values.get("everyDays")));
		repeat.setDayNumber(integer(values.get("dayNumber")));
		repeat.setRepeatMonday(Boolean.parseBoolean(values.get(WEEK_DAYS[0])));
		repeat.setRepeatTuesday(Boolean.parseBoolean(values.get(WEEK_DAYS[1])));
		repeat.setRepeatWednesday(Boolean.parseBoolean(values.get(WEEK_DAYS[2])));
		repeat.setRepeatThursday(Boolean.parseBoolean(values.get(WEEK_DAYS[3])));
		repeat.setRepeatFriday(Boolean.parseBoolean(values.get(WEEK_DAYS[4])));
		repeat.setRepeatSaturday(Boolean.parseBoolean(values.get(WEEK_DAYS[5])));
		repeat.setRepeatSunday(Boolean.parseBoolean(values.get(WEEK_DAYS[6])));
	}

	/** Until when the schedule repeats: nothing for ever, else the end day or the number of runs. */
	public static String createRepeatUntilParameter(ScheduleData scheduleData) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		// untilDate with no end date falls through both branches and yields an empty string.
		if (scheduleData.getRepeatUntilType() == ScheduleData.RepeatUnitlType.untilDate && scheduleData.getEndDate() != null) {
			// Stored as milliseconds since the epoch, which parseRawRepeatUntilData turns back
			// into a Date.
			values.put("endDate", scheduleData.getEndDate().getTime());
		} else if (scheduleData.getRepeatUntilType() == ScheduleData.RepeatUnitlType.numberOfTimes) {
			values.put("numberOfTimes", scheduleData.getNumberOfTimes());
		}
		return join(values);
	}

	/** Sets the end day or the number of runs from the stored string; the until type is set already. */
	public static void parseRawRepeatUntilData(String raw, ScheduleData scheduleData) {
		Map<String, String> values = split(raw);
		// Only keys that are present are applied, so fields for the other until type keep their
		// current values.
		if (values.containsKey("endDate")) {
			scheduleData.setEndDate(new Date(Long.parseLong(values.get("endDate"))));
		}
		if (values.containsKey("numberOfTimes")) {
			scheduleData.setNumberOfTimes(Integer.parseInt(values.get("numberOfTimes")));
		}
	}

	/**
	 * Turns the filter's fields into one "name=value" string: a null filter gives "", and a null
	 * branch or group writes none of its keys.
	 */
	public static String marshalFilterParams(DashBoardReportFilterData filter) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		if (filter == null) {
			return "";
		}
		BranchParameter branch = filter.getBranchParameter();
		if (branch != null) {
			values.put("branchType", branch.getBranchType());
			values.put("branchId", branch.getBranchId());
			values.put("branchName", branch.getDisplayName());
		}
		ReportNodeGroup group = filter.getGroupFilter();
		if (group != null) {
			values.put("groupId", group.getGroupId());
			values.put("groupType", group.getGroupType());
			values.put("groupSubType", group.getGroupSubType());
			values.put("groupName", group.getGroupDisplayName());
		}
		// Null scalar fields are written here but dropped by join, so they come back as null when
		// the string is read.
		values.put("namePattern", filter.getNamePattern());
		values.put("tier", filter.getTier());
		values.put("jobStatus", filter.getJobStatus());
		values.put("lastDays", filter.getLastDays());
		values.put("event", filter.getEvent());
		values.put("ack", filter.getAck());
		values.put("chartType", filter.getChartType());
		values.put("forecastDay", filter.getForecastDay());
		values.put("viewMode", filter.getViewMode());
		values.put("vmType", filter.getVmType());
		return join(values);
	}

	/**
	 * An empty or null string gives a new filter with no branch, no group and null scalar fields.
	 */
	public static DashBoardReportFilterData unMarshalFilterParams(String raw) {
		Map<String, String> values = split(raw);
		DashBoardReportFilterData filter = new DashBoardReportFilterData();
		// The branch is rebuilt only when branchType was stored, and it was stored only when the
		// branch type was not null.
		if (values.containsKey("branchType")) {
			BranchParameter branch = new BranchParameter();
			branch.setBranchType(GlobalBranchType.valueOf(values.get("branchType")));
			branch.setBranchId(integer(values.get("branchId")));
			branch.setDisplayName(values.get("branchName"));
			filter.setBranchParameter(branch);
		}
		// The check uses groupType, not groupId, so a group stored with a null type is not rebuilt
		// even when its ID was written.
		if (values.containsKey("groupType")) {
			ReportNodeGroup group = new ReportNodeGroup();
			group.setGroupId(integer(values.get("groupId")));
			group.setGroupType(GlobalGroupType.valueOf(values.get("groupType")));
			group.setGroupSubType(values.get("groupSubType"));
			group.setGroupDisplayName(values.get("groupName"));
			filter.setGroupFilter(group);
		}
		filter.setNamePattern(values.get("namePattern"));
		// Each enum key must hold the exact constant name, or Enum.valueOf throws
		// IllegalArgumentException.
		filter.setTier(constant(NodeTier.class, values.get("tier")));
		filter.setJobStatus(constant(ReportJobStatus.class, values.get("jobStatus")));
		filter.setLastDays(integer(values.get("lastDays")));
		filter.setEvent(constant(AlertEventType.class, values.get("event")));
		filter.setAck(constant(AlertAcknowledgeType.class, values.get("ack")));
		filter.setChartType(constant(ChartType.class, values.get("chartType")));
		filter.setForecastDay(integer(values.get("forecastDay")));
		filter.setViewMode(constant(WeekViewMode.class, values.get("viewMode")));
		filter.setVmType(constant(VMType.class, values.get("vmType")));
		return filter;
	}

	/**
	 * Skips null values and URL-encodes the rest as UTF-8, so a namePattern of "a b&c" becomes
	 * "namePattern=a+b%26c" and its '&' cannot split the pair. An empty map gives "".
	 */
	private static String join(Map<String, Object> values) {
		StringBuilder text = new StringBuilder();
		try {
			for (Map.Entry<String, Object> value : values.entrySet()) {
				if (value.getValue() != null) {
					text.append(text.length() == 0 ? "" : "&").append(value.getKey()).append('=')
							.append(URLEncoder.encode(value.getValue().toString(), "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset the Java platform must support, so this branch is not expected to
			// run.
			throw new IllegalStateException(e);
		}
		return text.toString();
	}

	/**
	 * Splits on '&' and at the first '=' of each pair, and decodes only the value: "a=1&b=x%26y"
	 * gives {a="1", b="x&y"}. A key that appears twice keeps its last value.
	 */
	private static Map<String, String> split(String raw) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		if (raw == null || raw.isEmpty()) {
			return values;
		}
		try {
			for (String pair : raw.split("&")) {
				int equals = pair.indexOf('=');
				// A pair without '=' makes indexOf return -1, and substring(0, -1) then throws
				// StringIndexOutOfBoundsException.
				values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	/**
	 * Null gives null; text that is not a number throws NumberFormatException.
	 */
	private static Integer integer(String value) {
		return value == null ? null : Integer.valueOf(value);
	}

	/**
	 * Null gives null; a name that no constant of the type has throws IllegalArgumentException.
	 */
	private static <E extends Enum<E>> E constant(Class<E> type, String value) {
		return value == null ? null : Enum.valueOf(type, value);
	}

}
