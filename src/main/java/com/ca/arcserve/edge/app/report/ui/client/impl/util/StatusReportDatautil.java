/*
 * Holds the status enum and a small label-and-count pair used as chart data.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

/**
 * The job results that the status reports chart, and one charted count with its label.
 */
public class StatusReportDatautil {
	/** In the order the status charts draw them: failed, cancelled, incomplete, not attempted, successful. */
	public enum NodeStatusType {
		Failed, Cancelled, Incomplete, NotAttempted, Successful
	}

	/**
	 * Both fields are set only by the constructor and have no setters, so a SummaryData never
	 * changes after it is built.
	 */
	public static class SummaryData {
		private String label;
		private int value;

		public SummaryData(String label, int value) {
			this.label = label;
			this.value = value;
		}

		public String getLabel() {
			return label;
		}

		public int getValue() {
			return value;
		}
	}
}
