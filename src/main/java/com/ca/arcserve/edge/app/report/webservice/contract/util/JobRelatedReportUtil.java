/*
 * Five string constants and no behaviour; the values are case-sensitive, so a column and the query
 * sorting by it only agree while both use these exact strings.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.util;

/**
 * The column names of the job log grid, which are also the sort names its queries send.
 */
public class JobRelatedReportUtil {
	public static final String colLogSeverity = "severity";
	public static final String colLogTime = "logTime";
	public static final String colLogMsgText = "msgText";
	public static final String colLogJobId = "jobId";
	public static final String colLogSessionNumber = "sessionNumber";
}
