/*
 * Holds one date with five counters, one per job result, each a primitive int starting at 0. The
 * status detail and report classes extend it without adding fields.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.io.Serializable;
import java.util.Date;

/**
 * Job counts by result on one date.
 */
public class BaseNodeStatusDatail implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; it is the only date the counts carry.
	 */
	private Date date;
	/**
	 * The five counters follow JSStatusExtention's five results in the same order, from finished
	 * to not attempted. No total is stored, so one is summed, e.g. 3+1+0+2+0 = 6 jobs.
	 */
	private int complete;
	private int failed;
	private int cancelled;
	private int incomplete;
	private int notAttempted;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public int getFailed() {
		return failed;
	}

	public void setFailed(int failed) {
		this.failed = failed;
	}

	public int getCancelled() {
		return cancelled;
	}

	public void setCancelled(int cancelled) {
		this.cancelled = cancelled;
	}

	public int getIncomplete() {
		return incomplete;
	}

	public void setIncomplete(int incomplete) {
		this.incomplete = incomplete;
	}

	public int getNotAttempted() {
		return notAttempted;
	}

	public void setNotAttempted(int notAttempted) {
		this.notAttempted = notAttempted;
	}
}
