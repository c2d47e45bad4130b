package com.ca.arcserve.edge.app.base.scheduler.impl;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.ca.arcserve.edge.app.base.scheduler.EdgeSchedulerException;
import com.ca.arcserve.edge.app.base.scheduler.IScheduledJob;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData.RepeatMethodData;

/**
 * Stand-in for the console's scheduler: runs a job when one of its schedules is due, at the
 * schedule's time of day, every few days, on the chosen days of the week or on a day of the month,
 * from the schedule's start day on. It checks every few seconds while the server runs.
 */
public class SchedulerUtilsImpl {
	private static final int CHECK_SECONDS = 10;
	private static final int SEARCH_DAYS = 400;
	private static SchedulerUtilsImpl instance;

	private final Map<String, Entry> entries = new HashMap<String, Entry>();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

	private static class Entry {
		IScheduledJob job;
		int scheduleID;
		ScheduleData schedule;
		Date nextRun;
	}

	/** The running scheduler, or null before the server has started it. */
	public static synchronized SchedulerUtilsImpl getInstance() {
		return instance;
	}

	public static synchronized void start() {
		if (instance == null) {
			instance = new SchedulerUtilsImpl();
			instance.timer.scheduleWithFixedDelay(new Runnable() {
				@Override
				public void run() {
					instance.runDue(new Date());
				}
			}, CHECK_SECONDS, CHECK_SECONDS, TimeUnit.SECONDS);
		}
	}

	public static synchronized void stop() {
		if (instance != null) {
			instance.timer.shutdownNow();
			instance = null;
		}
	}

	/** Runs the job at the schedule's next time from now on; replaces what was set for the schedule. */
	public synchronized void updateScheduler(IScheduledJob job, ScheduleData schedule) throws EdgeSchedulerException {
		Entry entry = new Entry();
		entry.job = job;
		entry.scheduleID = schedule.getScheduleID();
		entry.schedule = schedule;
		entry.nextRun = nextRun(schedule, new Date());
		if (entry.nextRun == null) {
			throw new EdgeSchedulerException("The schedule " + schedule.getScheduleName() + " never runs.");
		}
		entries.put(key(job, entry.scheduleID), entry);
	}

	public synchronized void removeIDs(IScheduledJob job, List<Integer> scheduleIDs) throws EdgeSchedulerException {
		for (Integer id : scheduleIDs) {
			entries.remove(key(job, id));
		}
	}

	/** Runs every job whose time has come and sets its next time. */
	synchronized void runDue(Date now) {
		for (Iterator<Entry> it = entries.values().iterator(); it.hasNext();) {
			Entry entry = it.next();
			if (entry.schedule.getScheduleStatus() != ScheduleData.ScheduleStatus.disabled && !now.before(entry.nextRun)) {
				entry.job.execute(entry.scheduleID);
				entry.nextRun = nextRun(entry.schedule, now);
				if (entry.nextRun == null) {
					it.remove();
				}
			}
		}
	}

	private static String key(IScheduledJob job, int scheduleID) {
		return job.getClass().getName() + "#" + scheduleID;
	}

	/** The first time after the given one when the schedule runs, or null when it never does. */
	public static Date nextRun(ScheduleData schedule, Date after) {
		ZoneId zone = ZoneId.systemDefault();
		LocalDateTime from = LocalDateTime.ofInstant(after.toInstant(), zone);
		LocalTime time = schedule.getScheduleTime() == null ? LocalTime.MIDNIGHT
				: LocalDateTime.ofInstant(schedule.getScheduleTime().toInstant(), zone).toLocalTime().withSecond(0).withNano(0);
		LocalDate start = schedule.getStartFromDate() == null ? from.toLocalDate()
				: LocalDateTime.ofInstant(schedule.getStartFromDate().toInstant(), zone).toLocalDate();
		LocalDate day = start.isAfter(from.toLocalDate()) ? start : from.toLocalDate();
		for (int i = 0; i <= SEARCH_DAYS; i++, day = day.plusDays(1)) {
			LocalDateTime candidate = day.atTime(time);
			if (candidate.isAfter(from) && runsOn(schedule.getRepeatMethodData(), start, day)) {
				return Date.from(candidate.atZone(zone).toInstant());
			}
		}
		return null;
	}

	private static boolean runsOn(RepeatMethodData repeat, LocalDate start, LocalDate day) {
		switch (repeat.getRepeatMethodType()) {
		case everySelectedDaysOfWeek:
			DayOfWeek weekday = day.getDayOfWeek();
			return weekday == DayOfWeek.MONDAY && repeat.isRepeatMonday()
					|| weekday == DayOfWeek.TUESDAY && repeat.isRepeatTuesday()
					|| weekday == DayOfWeek.WEDNESDAY && repeat.isRepeatWednesday()
					|| weekday == DayOfWeek.THURSDAY && repeat.isRepeatThursday()
					|| weekday == DayOfWeek.FRIDAY && repeat.isRepeatFriday()
					|| weekday == DayOfWeek.SATURDAY && repeat.isRepeatSaturday()
					|| weekday == DayOfWeek.SUNDAY && repeat.isRepeatSunday();
		case everySelectedDaysOfMonth:
			return repeat.getDayNumber() != null && day.getDayOfMonth() == repeat.getDayNumber();
		default:
			int every = repeat.getEveryDays() == null || repeat.getEveryDays() < 1 ? 1 : repeat.getEveryDays();
			return ChronoUnit.DAYS.between(start, day) % every == 0;
		}
	}
}
