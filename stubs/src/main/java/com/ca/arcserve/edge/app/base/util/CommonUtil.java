package com.ca.arcserve.edge.app.base.util;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the console's server helpers: the folder that report files are written to (setting
 * report.fileFolder, by default report-files under the system's temp folder) and the sign-in check.
 * Sign-in is not rebuilt: a request counts as signed in when it carries the HTTP session that the
 * console's RPC calls open.
 */
public class CommonUtil {
	public static String getReportFileTempDir() {
		File folder = new File(System.getProperty("report.fileFolder",
				new File(System.getProperty("java.io.tmpdir"), "report-files").getPath()));
		folder.mkdirs();
		return folder.getAbsolutePath();
	}

	public static boolean checkSession(HttpServletRequest request) {
		return request.getSession(false) != null;
	}
}
