package com.ca.arcflash.ui.client.common;

/**
 * Stand-in for the backup agent UI's helpers: the name of a job type.
 */
public class Utils {
	private static final long JOB_TYPE_FILE_COPY = 8L;

	public static String jobType2StringWithoutJobMethod(long jobType) {
		if (jobType == JOB_TYPE_FILE_COPY) {
			return "File Copy";
		}
		return "Job " + jobType;
	}
}
