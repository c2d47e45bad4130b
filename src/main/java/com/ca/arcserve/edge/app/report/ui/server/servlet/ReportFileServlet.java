/*
 * Serves files from the report temporary directory to logged-in users over HTTP GET or POST. After
 * the session check, doDownload resolves the fileName parameter inside that directory, retrying
 * once with a re-decoded name, and confirms that the canonical path stays inside it. The
 * imagedownload parameter then picks one of three actions: stream the file with a MIME type
 * guessed from its name, delete it, or send a plain attachment whose content type comes from the
 * contentType parameter and which may be deleted afterwards.
 */
package com.ca.arcserve.edge.app.report.ui.server.servlet;

import com.ca.arcserve.edge.app.base.util.CommonUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ReportFileServlet extends HttpServlet {

	private static final Logger logger = Logger
			.getLogger(ReportFileServlet.class);
	private static final long serialVersionUID = -1085191989026757981L;

	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		// GET is handled exactly as POST, so both pass the same session check.
		doPost(req, resp);
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		if (!CommonUtil.checkSession(req)) {
			// The new exception is never thrown; it only gives the log entry a stack trace of
			// where the unauthenticated request arrived.
			Exception e = new Exception();
			logger.error("Not logged in.", e);
			resp.sendRedirect("/");

			return;
		}

		doDownload(req, resp);
	}

	// Guards against path traversal: the file must lie inside the operable folder.
	private boolean isOperableFile(File operableFolder, File file) {
		if (operableFolder == null)
			return false;
		if (file == null)
			return false;
		if (file.isDirectory())
			return false;
		try {
			String operablePath = operableFolder.getCanonicalPath();
			// Without the trailing separator, folder /tmp/rep would accept /tmp/report2/x, since
			// "/tmp/rep" is a prefix of it; "/tmp/rep/" is not.
			if (!(operablePath.endsWith(File.separator))) {
				operablePath = operablePath + File.separator;
			}
			if (file.getCanonicalPath().startsWith(operablePath)) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			logger.error("Error getting canonical path.", e);
			return false;
		}
	}

	private void doDownload(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		String fileName = req.getParameter("fileName");
		// A missing or empty name ends the request with an empty response and nothing logged.
		if (fileName == null || fileName.equals("")) {
			return;
		}
		String userDirPath = CommonUtil.getReportFileTempDir();
		File dir = new File(userDirPath);
		if (dir.exists()) {
			File file = new File(dir, fileName);
			if (!file.exists()) {
				// Retry with the name re-decoded from ISO-8859-1 bytes as UTF-8.
				fileName = new String(fileName.getBytes("ISO-8859-1"), "UTF-8");
				file = new File(dir, fileName);
			}
			// The check runs after the retry, so it covers whichever name is actually used.
			if (!isOperableFile(dir, file)) {
				logger.error(this.getClass().getSimpleName()
						+ ": Attempt to operate unoperable file: '"
						+ file.getCanonicalPath() + "', "
						+ "operable folder is '" + dir.getCanonicalPath() + "'");
				return;
			}
			if (file.exists()) {
				String imgDownParam = req.getParameter("imagedownload");
				// Any imagedownload value other than "true" or "delete" sends nothing and leaves
				// the file in place.
				if (imgDownParam != null) {
					if (imgDownParam.equals("true")) {
						imgDownload(req, resp, file, fileName);
					} else if (imgDownParam.equals("delete")) {
						// This branch only deletes the file and writes no response body.
						file.delete();
					}
				} else {
					defaultDownLoad(req, resp, file, fileName);
				}
			} else {
				logger.error("The file:" + file.getAbsolutePath()
						+ " does not exists.");
			}
		} else {
			logger.error("The dir:" + dir.getAbsolutePath()
					+ " does not exists.");
		}
	}

	private void defaultDownLoad(HttpServletRequest req,
			HttpServletResponse resp, File file, String fileName)
			throws IOException {
		String deleteAfterSend = req.getParameter("deleteAfterSend");
		String downloadFileType = req.getParameter("contentType");
		// The client chooses the content type; the file itself is not inspected.
		resp.setContentType(downloadFileType);
		resp.setHeader("Content-Disposition", "attachment;filename="
				+ URLEncoder.encode(fileName, "UTF-8"));
		ServletOutputStream sos = resp.getOutputStream();
		FileInputStream fis = new FileInputStream(file);
		byte[] buf = new byte[2048];
		int len = 0;
		try {
			while ((len = fis.read(buf, 0, buf.length)) != -1) {
				sos.write(buf, 0, len);
			}
		} finally {
			fis.close();
		}
		sos.flush();
		sos.close();
		// Deletion happens only after the whole file has been written and the stream closed, so
		// the file remains if copying throws. The comparison ignores case, so "TRUE" also deletes.
		if (null != deleteAfterSend
				&& "true".equalsIgnoreCase(deleteAfterSend)) {
			if (logger.isInfoEnabled()) {
				logger.info("Delete the file:" + file.getAbsolutePath());
			}
			file.delete();
		}
	}

	private void imgDownload(HttpServletRequest req,
			HttpServletResponse resp, File file, String fileName)
			throws IOException {

		FileNameMap mimemap = URLConnection.getFileNameMap();
		// The MIME type is guessed from the file name's extension, not from the file's content.
		String mimetype = mimemap.getContentTypeFor(fileName);

		resp.setContentType(mimetype);

		OutputStream output = resp.getOutputStream();
		InputStream imageIn = new FileInputStream(file);

		BufferedInputStream bis = new BufferedInputStream(imageIn);
		BufferedOutputStream bos = new BufferedOutputStream(output);

		byte[] data = new byte[4096]; // 4k
		int size = 0;
		try {
			size = bis.read(data);
			while (size != -1) {
				bos.write(data, 0, size);
				size = bis.read(data);
			}
		} finally {
			bis.close();
		}
		// Flushing pushes the last partially filled buffer block to the response before the
		// streams close.
		bos.flush();
		bos.close();

		output.flush();
		output.close();
	}
}
