package com.ca.arcserve.edge.app.base.scheduler;

/**
 * Stand-in for the console's scheduled job: what runs when one of its schedules is due.
 */
public interface IScheduledJob {
	void execute(int scheduleID);
}
