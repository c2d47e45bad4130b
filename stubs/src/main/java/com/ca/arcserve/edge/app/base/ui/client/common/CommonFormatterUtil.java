package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.i18n.client.NumberFormat;

/**
 * Stand-in for the console's formatting helpers: data sizes in the largest fitting unit.
 */
public class CommonFormatterUtil {
	public static final long KB = 1024L;
	public static final long MB = KB * 1024L;
	public static final long GB = MB * 1024L;
	private static final long TB = GB * 1024L;

	/** Bytes as "1.50 GB"; null as an empty text. */
	public static String getDataSizeString(Long bytes) {
		return bytes == null ? "" : getDataSizeString(bytes.longValue());
	}

	public static String getDataSizeString(long bytes) {
		long abs = Math.abs(bytes);
		if (abs >= TB) {
			return format(bytes, TB, "TB");
		} else if (abs >= GB) {
			return format(bytes, GB, "GB");
		} else if (abs >= MB) {
			return format(bytes, MB, "MB");
		} else if (abs >= KB) {
			return format(bytes, KB, "KB");
		}
		return bytes + " Bytes";
	}

	private static String format(long bytes, long unit, String name) {
		return NumberFormat.getFormat("#,##0.00").format((double) bytes / unit) + " " + name;
	}
}
