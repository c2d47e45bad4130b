/*
 * Drives ReportFileServlet.doPost with request and response objects built from JDK dynamic
 * proxies, so no servlet container is needed. The request proxy answers only getSession and
 * getParameter. The response proxy sends written bytes into body and records header, content-type
 * and redirect calls in responseHeaders. Each test creates a file in the report temp folder, posts
 * its name, and checks the bytes sent, the recorded calls and whether the file still exists.
 */
package com.ca.arcserve.edge.app.report.ui.server.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import com.ca.arcserve.edge.app.base.util.CommonUtil;

/**
 * Report files as the download servlet hands them out.
 */
public class ReportFileServletTest {
	/**
	 * Filled through the response's output stream. JUnit 4 makes a new instance per test, so each
	 * test starts with an empty body and an empty map.
	 */
	private final ByteArrayOutputStream body = new ByteArrayOutputStream();
	private final Map<String, String> responseHeaders = new HashMap<String, String>();

	/**
	 * Every session method returns null; the session only has to exist. When signedIn is false,
	 * getSession returns null. Any other request method also returns null.
	 */
	private static HttpServletRequest request(final boolean signedIn, final Map<String, String> parameters) {
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
				new Class<?>[] { HttpSession.class }, (proxy, method, args) -> null);
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
					if (method.getName().equals("getSession")) {
						return signedIn ? session : null;
					}
					if (method.getName().equals("getParameter")) {
						return parameters.get(args[0]);
					}
					return null;
				});
	}

	private HttpServletResponse response() {
		// Bytes go one at a time into body; isReady is always true and no write listener is used.
		final ServletOutputStream out = new ServletOutputStream() {
			@Override
			public void write(int b) {
				body.write(b);
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener) {
			}
		};
		return (HttpServletResponse) Proxy.newProxyInstance(HttpServletResponse.class.getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getOutputStream":
						return out;
					case "setHeader":
					case "sendRedirect":
					case "setContentType":
						// The key is the method name, plus ':' and the first argument when there
						// are two arguments; the value is the last argument. So
						// setHeader("Content-Disposition", v) is stored under
						// setHeader:Content-Disposition, while setContentType and sendRedirect are
						// stored under their bare names.
						responseHeaders.put(method.getName() + (args.length > 1 ? ":" + args[0] : ""),
								String.valueOf(args[args.length - 1]));
						return null;
					default:
						return null;
					}
				});
	}

	/**
	 * Writes the fixed text node,status into the named file in the report temp folder, replacing
	 * any earlier content.
	 */
	private static File reportFile(String name) throws IOException {
		File file = new File(CommonUtil.getReportFileTempDir(), name);
		Files.write(file.toPath(), "node,status".getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void aFileOfTheFolderIsSentAndDeletedWhenAsked() throws Exception {
		File file = reportFile("status.csv");
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fileName", "status.csv");
		parameters.put("contentType", "text/csv");
		// With deleteAfterSend set to true, the file must be removed once its bytes are sent.
		parameters.put("deleteAfterSend", "true");
		new ReportFileServlet().doPost(request(true, parameters), response());
		assertEquals("node,status", body.toString("UTF-8"));
		assertEquals("text/csv", responseHeaders.get("setContentType"));
		assertEquals("attachment;filename=status.csv", responseHeaders.get("setHeader:Content-Disposition"));
		assertFalse(file.exists());
	}

	@Test
	public void aFileIsKeptUnlessItsDeletionIsAsked() throws Exception {
		File file = reportFile("kept.csv");
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fileName", "kept.csv");
		// Only fileName is given, with no deleteAfterSend, so the file must still exist
		// afterwards.
		new ReportFileServlet().doPost(request(true, parameters), response());
		assertTrue(file.exists());
	}

	@Test
	public void aPathOutsideTheFolderIsRefused() throws Exception {
		File outside = new File(new File(CommonUtil.getReportFileTempDir()).getParentFile(), "secret.txt");
		Files.write(outside.toPath(), "secret".getBytes(StandardCharsets.UTF_8));
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fileName", "../secret.txt");
		new ReportFileServlet().doPost(request(true, parameters), response());
		assertEquals(0, body.size());
	}

	@Test
	public void aRequestWithoutSessionIsRedirected() throws Exception {
		reportFile("status2.csv");
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fileName", "status2.csv");
		new ReportFileServlet().doPost(request(false, parameters), response());
		// Without a session, the servlet must redirect to the root, send no bytes and set no
		// content type.
		assertEquals("/", responseHeaders.get("sendRedirect"));
		assertEquals(0, body.size());
		assertNull(responseHeaders.get("setContentType"));
	}
}
