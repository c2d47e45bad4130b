/*
 * Checks what DashboardServiceImpl produces from one small report: CSV, HTML and PDF files in the
 * report temp folder, the print view, and an e-mail written to the outbox folder named by the
 * report.outbox system property. The report helper gives the same one-table report to every test,
 * and read loads an exported file by the name the export call returns. Sending is checked by
 * comparing the outbox listing before and after the call, so no other new file may appear there
 * during the test.
 */
package com.ca.arcserve.edge.app.report.ui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.util.CommonUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportPrintInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.EmailAttachmentType;

/**
 * Downloads, print and e-mail of a report, as the dashboard servlet makes them.
 */
public class ReportFilesTest {
	private final DashboardServiceImpl service = new DashboardServiceImpl();

	/**
	 * One report item with a single filter and a two-column table of two rows. The second row's
	 * status carries HTML bold tags, which the CSV check expects to be gone.
	 */
	static ReportData report() {
		ReportData data = new ReportData();
		data.setRepotTitle("Node Backup Status");
		ReportItem item = new ReportItem();
		item.setTitle("Node Backup Status");
		item.addFilter("Node group", "Finance");
		ReportTableData table = new ReportTableData();
		table.addColumnName(new String[] { "Node name", "Status" });
		table.addRow(new String[] { "alpha", "Failed" });
		table.addRow(new String[] { "beta", "<b>Successful</b>" });
		table.setTablePaging("Displaying 1 - 2 of 2");
		item.addContent(table);
		data.addOneReport(item);
		return data;
	}

	/**
	 * Export calls return a file name, not a path. The file is resolved inside
	 * CommonUtil.getReportFileTempDir() and read whole as UTF-8.
	 */
	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(CommonUtil.getReportFileTempDir(), name).toPath()),
				StandardCharsets.UTF_8);
	}

	@Test
	public void eachDownloadFileHoldsTheReportsRows() throws ClientException, IOException {
		// The CSV must quote every field and end rows with CRLF, and the report's filter must
		// appear as its own name and value pair.
		String csv = read(service.exportCSVReport(report()));
		assertTrue(csv.contains("\"Node name\",\"Status\"\r\n\"alpha\",\"Failed\"\r\n\"beta\",\"Successful\""));
		assertTrue(csv.contains("\"Node group\",\"Finance\""));

		String html = read(service.exportHTMLReport(report()));
		assertTrue(html.contains("<tr><td>alpha</td><td>Failed</td></tr>"));

		// The PDF is opened with PDFBox and its extracted text is searched. Cells must appear
		// joined by a pipe with two spaces on each side, and the paging line must be kept.
		try (PDDocument pdf = PDDocument.load(new File(CommonUtil.getReportFileTempDir(), service.exportPDFReport(report())))) {
			String text = new PDFTextStripper().getText(pdf);
			assertTrue(text.contains("alpha  |  Failed"));
			assertTrue(text.contains("Displaying 1 - 2 of 2"));
		}
	}

	@Test
	public void thePrintViewHasTheReportsTableAndTitle() throws ClientException {
		ReportPrintInfo print = service.getReportPrintHtml(report());
		assertEquals("Node Backup Status", print.getReport_title());
		assertTrue(print.getMainHtml().contains("<th>Node name</th>"));
	}

	@Test
	public void anEmailedReportLandsInTheOutboxWithItsHeadersAndAttachments()
			throws ClientException, IOException, MessagingException {
		File outbox = new File(System.getProperty("report.outbox"));
		// The outbox may not exist before the first send, and File.list would then return null, so
		// an empty list is used instead.
		List<String> before = outbox.exists() ? Arrays.asList(outbox.list()) : new ArrayList<String>();
		ReportEmailInfo email = new ReportEmailInfo();
		email.setFrom("reports@example.com");
		// Two addresses joined by a semicolon must become two TO recipients.
		email.setTo("a@example.com;b@example.com");
		email.setCc("c@example.com");
		email.setSubject("Weekly status");
		email.setComment("See the attachments.");
		email.setPriority(ReportEmailInfo.EmailPriority.HIGH);
		// Attachment types are bit flags, so OR-ing CSV and PDF asks for both. This gives three
		// body parts: the comment text first, then the CSV, then the PDF.
		email.setAttachment(EmailAttachmentType.CSV.getValue() | EmailAttachmentType.PDF.getValue());
		email.setReportData(report());
		service.sendEmail(email, null);

		List<String> after = new ArrayList<String>(Arrays.asList(outbox.list()));
		after.removeAll(before);
		assertEquals(1, after.size());
		MimeMessage message;
		try (InputStream in = new FileInputStream(new File(outbox, after.get(0)))) {
			message = new MimeMessage(Session.getInstance(new Properties()), in);
		}
		assertEquals("reports@example.com", message.getFrom()[0].toString());
		assertEquals(2, message.getRecipients(RecipientType.TO).length);
		assertEquals("c@example.com", message.getRecipients(RecipientType.CC)[0].toString());
		assertEquals("Weekly status", message.getSubject());
		// HIGH priority must be written as an X-Priority header of 1.
		assertEquals("1", message.getHeader("X-Priority")[0]);
		MimeMultipart parts = (MimeMultipart) message.getContent();
		assertEquals(3, parts.getCount());
		assertEquals("See the attachments.", parts.getBodyPart(0).getContent());
		BodyPart csv = parts.getBodyPart(1);
		assertTrue(csv.getFileName().endsWith(".csv"));
		assertTrue(parts.getBodyPart(2).getContentType().startsWith("application/pdf"));
	}

	/**
	 * An address that cannot be parsed must make sendEmail throw ClientException.
	 */
	@Test(expected = ClientException.class)
	public void anEmailToAnInvalidAddressIsRefused() throws ClientException {
		ReportEmailInfo email = new ReportEmailInfo();
		email.setFrom("reports@example.com");
		email.setTo("not an address@@");
		email.setSubject("x");
		service.sendEmail(email, null);
	}
}
