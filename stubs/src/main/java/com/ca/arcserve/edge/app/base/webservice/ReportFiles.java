package com.ca.arcserve.edge.app.base.webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.Message.RecipientType;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceErrorCode;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;
import com.ca.arcserve.edge.app.base.util.CommonUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportContentItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportRowItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.EmailAttachmentType;

/**
 * Stand-in for the management server's report writer and mailer: writes a report's data as CSV,
 * HTML or PDF into the report file folder, and writes e-mail, with the report attached as CSV, HTML,
 * PDF or XML, as MIME messages into an outbox folder (setting report.outbox, by default
 * report-outbox under the system's temp folder) in place of the mail server that the management
 * server would hand them to.
 */
public class ReportFiles {
	private static final AtomicInteger sequence = new AtomicInteger();
	private static final int PRIORITY_HIGH = 1, PRIORITY_NORMAL = 3, PRIORITY_LOW = 5;

	public String writeCsv(ReportData data) throws EdgeServiceFault {
		return write(data, "csv", csv(data));
	}

	public String writeHtml(ReportData data) throws EdgeServiceFault {
		return write(data, "html", html(data).getBytes(StandardCharsets.UTF_8));
	}

	public String writePdf(ReportData data) throws EdgeServiceFault {
		return write(data, "pdf", pdf(data));
	}

	private String write(ReportData data, String extension, byte[] content) throws EdgeServiceFault {
		String name = fileName(data, extension);
		try (OutputStream out = new FileOutputStream(new File(CommonUtil.getReportFileTempDir(), name))) {
			out.write(content);
		} catch (IOException e) {
			throw fault("The report file could not be written: " + e.getMessage());
		}
		return name;
	}

	private static String fileName(ReportData data, String extension) {
		String title = title(data).replaceAll("[^A-Za-z0-9]+", "_");
		return (title.isEmpty() ? "report" : title) + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
				+ "_" + sequence.incrementAndGet() + "." + extension;
	}

	private static String title(ReportData data) {
		if (data.getRepotTitle() != null && !data.getRepotTitle().isEmpty()) {
			return data.getRepotTitle();
		}
		List<ReportItem> items = items(data);
		return items.isEmpty() || items.get(0).getTitle() == null ? "" : items.get(0).getTitle();
	}

	private static List<ReportItem> items(ReportData data) {
		return data.getReportList() == null ? new ArrayList<ReportItem>() : data.getReportList();
	}

	/** The report as rows of cells: titles, filters, then each table with its column names. */
	static List<List<String>> rows(ReportData data) {
		List<List<String>> rows = new ArrayList<List<String>>();
		add(rows, data.getRepotTitle());
		add(rows, data.getTime());
		for (ReportItem item : items(data)) {
			add(rows, item.getTitle());
			add(rows, item.getDescription());
			if (item.getFilters() != null) {
				for (String[] filter : item.getFilters()) {
					add(rows, filter);
				}
			}
			table(rows, item.getSpecificFilters());
			if (item.getContent() != null) {
				for (ReportContentItem content : item.getContent()) {
					if (content instanceof ReportChartData) {
						ReportChartData chart = (ReportChartData) content;
						if (chart.getChartXmlData() != null) {
							for (String line : chart.getChartXmlData().split("\n")) {
								add(rows, line);
							}
						}
						table(rows, chart.getChartTableData());
					} else {
						table(rows, (ReportTableData) content);
					}
				}
			}
			if (item.getSelectedItemTableData() != null) {
				for (ReportTableData table : item.getSelectedItemTableData()) {
					table(rows, table);
				}
			}
		}
		return rows;
	}

	private static void table(List<List<String>> rows, ReportTableData table) {
		if (table == null) {
			return;
		}
		add(rows, table.getTableHeading());
		add(rows, table.getTableDescription());
		if (table.getTableFilters() != null) {
			for (String[] filter : table.getTableFilters()) {
				add(rows, filter);
			}
		}
		if (table.getColumnNames() != null) {
			rows.add(new ArrayList<String>(table.getColumnNames()));
		}
		if (table.getRows() != null) {
			for (ReportRowItem row : table.getRows()) {
				rows.add(row.getCells() == null ? new ArrayList<String>() : text(row.getCells()));
			}
		}
		add(rows, table.getTablePaging());
	}

	private static void add(List<List<String>> rows, String... cells) {
		if (cells.length == 1 && (cells[0] == null || cells[0].isEmpty())) {
			return;
		}
		List<String> row = new ArrayList<String>();
		for (String cell : cells) {
			row.add(cell == null ? "" : cell);
		}
		rows.add(text(row));
	}

	/** Cells as plain text: the grids hand some cells over as HTML. */
	private static List<String> text(List<String> cells) {
		List<String> result = new ArrayList<String>();
		for (String cell : cells) {
			result.add(cell == null ? "" : cell.replaceAll("<[^>]*>", "").replace("&#160;", " ").replace("&nbsp;", " ")
					.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
					.replace("&amp;", "&").trim());
		}
		return result;
	}

	static byte[] csv(ReportData data) {
		StringBuilder csv = new StringBuilder();
		for (List<String> row : rows(data)) {
			for (int i = 0; i < row.size(); i++) {
				csv.append(i > 0 ? "," : "").append('"').append(row.get(i).replace("\"", "\"\"")).append('"');
			}
			csv.append("\r\n");
		}
		return csv.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The report as XML: a row element a row, a cell element a cell. */
	static byte[] xml(ReportData data) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<report>\r\n");
		for (List<String> row : rows(data)) {
			xml.append("<row>");
			for (String cell : row) {
				xml.append("<cell>").append(escape(cell)).append("</cell>");
			}
			xml.append("</row>\r\n");
		}
		return xml.append("</report>\r\n").toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The report as an HTML page. */
	public String html(ReportData data) {
		return "<html><head><meta charset=\"UTF-8\"><title>" + escape(title(data)) + "</title></head><body>" + body(data)
				+ "</body></html>";
	}

	/** The report as HTML to show in a page: each table as a table, the rest as paragraphs. */
	public String body(ReportData data) {
		StringBuilder html = new StringBuilder();
		paragraph(html, "h1", data.getRepotTitle());
		paragraph(html, "p", data.getTime());
		for (ReportItem item : items(data)) {
			paragraph(html, "h2", item.getTitle());
			paragraph(html, "p", item.getDescription());
			if (item.getFilters() != null) {
				for (String[] filter : item.getFilters()) {
					paragraph(html, "p", filter[0] + (filter[1] == null || filter[1].isEmpty() ? "" : ": " + filter[1]));
				}
			}
			htmlTable(html, item.getSpecificFilters());
			if (item.getContent() != null) {
				for (ReportContentItem content : item.getContent()) {
					if (content instanceof ReportChartData) {
						ReportChartData chart = (ReportChartData) content;
						if (chart.getChartXmlData() != null && !chart.getChartXmlData().isEmpty()) {
							html.append("<pre>").append(escape(chart.getChartXmlData())).append("</pre>");
						}
						htmlTable(html, chart.getChartTableData());
					} else {
						htmlTable(html, (ReportTableData) content);
					}
				}
			}
			if (item.getSelectedItemTableData() != null) {
				for (ReportTableData table : item.getSelectedItemTableData()) {
					htmlTable(html, table);
				}
			}
		}
		return html.toString();
	}

	private static void htmlTable(StringBuilder html, ReportTableData table) {
		if (table == null) {
			return;
		}
		paragraph(html, "h3", table.getTableHeading());
		paragraph(html, "p", table.getTableDescription());
		html.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">");
		if (table.getColumnNames() != null) {
			html.append("<tr>");
			for (String name : table.getColumnNames()) {
				html.append("<th>").append(escape(name)).append("</th>");
			}
			html.append("</tr>");
		}
		if (table.getRows() != null) {
			for (ReportRowItem row : table.getRows()) {
				html.append("<tr>");
				for (String cell : row.getCells() == null ? new ArrayList<String>() : text(row.getCells())) {
					html.append("<td>").append(escape(cell)).append("</td>");
				}
				html.append("</tr>");
			}
		}
		html.append("</table>");
		paragraph(html, "p", table.getTablePaging());
	}

	private static void paragraph(StringBuilder html, String tag, String text) {
		if (text != null && !text.isEmpty()) {
			html.append('<').append(tag).append('>').append(escape(text)).append("</").append(tag).append('>');
		}
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static byte[] pdf(ReportData data) throws EdgeServiceFault {
		float margin = 40, fontSize = 9, leading = 12;
		try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			PDPageContentStream page = null;
			float y = 0;
			for (List<String> row : rows(data)) {
				for (String line : wrap(String.join("  |  ", row), 110)) {
					if (page == null || y < margin) {
						if (page != null) {
							page.endText();
							page.close();
						}
						PDPage pdfPage = new PDPage(PDRectangle.A4);
						document.addPage(pdfPage);
						page = new PDPageContentStream(document, pdfPage);
						page.beginText();
						page.setFont(PDType1Font.HELVETICA, fontSize);
						y = pdfPage.getMediaBox().getHeight() - margin;
						page.newLineAtOffset(margin, y);
					}
					page.showText(line.replaceAll("[^\\x20-\\x7E]", "?"));
					page.newLineAtOffset(0, -leading);
					y -= leading;
				}
			}
			if (page == null) {
				document.addPage(new PDPage(PDRectangle.A4));
			} else {
				page.endText();
				page.close();
			}
			document.save(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw fault("The PDF file could not be made: " + e.getMessage());
		}
	}

	private static List<String> wrap(String text, int width) {
		List<String> lines = new ArrayList<String>();
		for (int start = 0; start < text.length(); start += width) {
			lines.add(text.substring(start, Math.min(text.length(), start + width)));
		}
		if (lines.isEmpty()) {
			lines.add("");
		}
		return lines;
	}

	/** Bytes as "1.50 GB". */
	public static String formatSize(long bytes) {
		String[] units = { "Bytes", "KB", "MB", "GB", "TB" };
		double size = bytes;
		int unit = 0;
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		return unit == 0 ? bytes + " Bytes" : String.format("%.2f %s", size, units[unit]);
	}

	/**
	 * Writes the message into the outbox: sender, recipients, subject, priority, the comment as its
	 * text and the report in each attachment format asked for. Returns the message file.
	 */
	public File sendEmail(ReportEmailInfo email) throws EdgeServiceFault {
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
			message.setFrom(new InternetAddress(email.getFrom()));
			message.setRecipients(RecipientType.TO, InternetAddress.parse(email.getTo().replace(';', ',')));
			if (email.getCc() != null && !email.getCc().trim().isEmpty()) {
				message.setRecipients(RecipientType.CC, InternetAddress.parse(email.getCc().replace(';', ',')));
			}
			message.setSubject(email.getSubject(), "UTF-8");
			message.setSentDate(new Date());
			if (email.getPriority() != null) {
				message.setHeader("X-Priority", String.valueOf(email.getPriority() == ReportEmailInfo.EmailPriority.HIGH
						? PRIORITY_HIGH : email.getPriority() == ReportEmailInfo.EmailPriority.LOW ? PRIORITY_LOW : PRIORITY_NORMAL));
			}
			MimeMultipart content = new MimeMultipart();
			MimeBodyPart text = new MimeBodyPart();
			text.setText(email.getComment() == null ? "" : email.getComment(), "UTF-8");
			content.addBodyPart(text);
			ReportData report = email.getReportData();
			if (report != null) {
				int attachment = email.getAttachment();
				if (EmailAttachmentType.hasAttachmentType(attachment, EmailAttachmentType.CSV)) {
					attach(content, fileName(report, "csv"), csv(report), "text/csv");
				}
				if (EmailAttachmentType.hasAttachmentType(attachment, EmailAttachmentType.HTML)) {
					attach(content, fileName(report, "html"), html(report).getBytes(StandardCharsets.UTF_8), "text/html");
				}
				if (EmailAttachmentType.hasAttachmentType(attachment, EmailAttachmentType.PDF)) {
					attach(content, fileName(report, "pdf"), pdf(report), "application/pdf");
				}
				if (EmailAttachmentType.hasAttachmentType(attachment, EmailAttachmentType.XML)) {
					attach(content, fileName(report, "xml"), xml(report), "application/xml");
				}
			}
			message.setContent(content);
			message.saveChanges();
			File outbox = new File(System.getProperty("report.outbox",
					new File(System.getProperty("java.io.tmpdir"), "report-outbox").getPath()));
			outbox.mkdirs();
			File file = new File(outbox, "message_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_"
					+ sequence.incrementAndGet() + ".eml");
			try (OutputStream out = new FileOutputStream(file)) {
				message.writeTo(out);
			}
			return file;
		} catch (MessagingException | IOException e) {
			throw fault("The e-mail could not be sent: " + e.getMessage());
		}
	}

	private void attach(MimeMultipart content, String name, byte[] bytes, String type) throws MessagingException {
		MimeBodyPart part = new MimeBodyPart();
		part.setDataHandler(new DataHandler(new ByteArrayDataSource(bytes, type)));
		part.setFileName(name);
		content.addBodyPart(part);
	}

	private static EdgeServiceFault fault(String message) {
		return new EdgeServiceFault(EdgeServiceErrorCode.Common_Service_General, message);
	}
}
