/*
 * Checks contract-level helpers that need no server: ID lookups on report and product types,
 * attachment bit flags, the report model registry, the dated value buffer, and date arithmetic in
 * calendar days. Dates are built with the deprecated java.util.Date constructors, which count
 * months from zero, hence the class-wide deprecation suppression.
 */
package com.ca.arcserve.edge.app.report.webservice.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIConstants;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ProductTypeForReport;
import com.ca.arcserve.edge.app.report.webservice.contract.model.EmailAttachmentType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.ca.arcserve.edge.app.report.webservice.contract.util.BaseDateUtilInnerImpl;
import com.ca.arcserve.edge.app.report.webservice.contract.util.HistoryDataBuffer;
import com.ca.arcserve.edge.app.report.webservice.contract.util.HistoryDataBufferAddOptions;

@SuppressWarnings("deprecation")
public class ContractRulesTest {

	/**
	 * An unknown report ID gives null, while an unknown product value gives UNKNOWN, so the two
	 * lookups treat misses differently.
	 */
	@Test
	public void idsMapBackToTheirTypesAndUnknownOnesToNothing() {
		assertSame(ReportType.DataDistributionOnMedia, ReportType.parseInt(ReportType.DataDistributionOnMedia.getId()));
		assertNull(ReportType.parseInt(999));
		assertSame(ProductTypeForReport.ARCSERVER, ProductTypeForReport.parseInt(ProductTypeForReport.ARCSERVER.getValue()));
		assertSame(ProductTypeForReport.UNKNOWN, ProductTypeForReport.parseInt(-5));
	}

	/**
	 * CSV | PDF sets two bits, and hasAttachmentType must find PDF in that mask but not HTML.
	 */
	@Test
	public void attachmentBitsCombine() {
		int attachment = EmailAttachmentType.CSV.getValue() | EmailAttachmentType.PDF.getValue();
		assertTrue(EmailAttachmentType.hasAttachmentType(attachment, EmailAttachmentType.PDF));
		assertFalse(EmailAttachmentType.hasAttachmentType(attachment, EmailAttachmentType.HTML));
	}

	/**
	 * Builds ReportModelUtils over a texts object, then checks that models are shared per type and
	 * listed in ascending title order.
	 */
	@Test
	public void reportModelsAreSharedPerTypeAndListedByTitle() {
		// The proxy answers every text method with the method's own name, so each model title is
		// such a name and the order check runs on those strings.
		DashboardUIConstants texts = (DashboardUIConstants) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DashboardUIConstants.class }, (proxy, method, args) -> method.getName());
		ReportModelUtils utils = new ReportModelUtils(texts);
		// Lookup by type and by ID must return the same instance, and CpuUtilization must have no
		// model.
		assertSame(utils.getReportModel(ReportType.Alert), utils.getModelByID(ReportType.Alert.getId()));
		assertNull(utils.getReportModel(ReportType.CpuUtilization));
		List<ReportModel> models = utils.getAllModelsOrderByTitle();
		// Six models are expected in the title-ordered list.
		assertEquals(6, models.size());
		// Each title must compare no greater than the next under String.compareTo.
		for (int i = 1; i < models.size(); i++) {
			assertTrue(models.get(i - 1).getTitle().compareTo(models.get(i).getTitle()) <= 0);
		}
	}

	/**
	 * Replace on a time already present must keep the later value, so d2 holds 5.0. getValue
	 * includes both ends, giving 2 entries for d2 to d3, and a start after the end gives an empty
	 * map.
	 */
	@Test
	public void historyBufferReplacesAndReadsInclusiveRanges() {
		HistoryDataBuffer buffer = new HistoryDataBuffer();
		Date d1 = new Date(2026, 0, 1), d2 = new Date(2026, 0, 2), d3 = new Date(2026, 0, 3);
		buffer.add(d1, 1.0, HistoryDataBufferAddOptions.Replace);
		buffer.add(d2, 2.0, HistoryDataBufferAddOptions.Replace);
		buffer.add(d2, 5.0, HistoryDataBufferAddOptions.Replace);
		buffer.add(d3, 3.0, HistoryDataBufferAddOptions.Replace);
		Map<Date, Double> range = buffer.getValue(d2, d3);
		assertEquals(2, range.size());
		assertEquals(5.0, range.get(d2), 0);
		assertTrue(buffer.getValue(d3, d1).isEmpty());
		assertTrue(buffer.containsTime(d1));
		assertFalse(buffer.containsTime(new Date(2026, 0, 4)));
	}

	@Test
	public void dateHelpersWorkInCalendarDays() {
		// The anonymous subclass supplies the two formatting methods with null results; the test
		// calls only the arithmetic helpers.
		BaseDateUtilInnerImpl util = new BaseDateUtilInnerImpl() {
			@Override
			public String formatDate(Date date) {
				return null;
			}

			@Override
			public String formatDateForTooltip(Date date) {
				return null;
			}
		};
		Date noon = new Date(2026, 2, 20, 12, 34, 56);
		// precisionToDay must drop the whole time of day, while precisionToMunites drops only the
		// seconds.
		assertEquals(new Date(2026, 2, 20), util.precisionToDay(noon));
		assertEquals(new Date(2026, 2, 20, 12, 34), util.precisionToMunites(noon));
		// Month index 2 has 31 days, so day 20 plus 16 days is day 36, which rolls over to day 5
		// of month index 3 with the time of day kept.
		assertEquals(new Date(2026, 3, 5, 12, 34, 56), util.addDays(noon, 16));
		assertEquals(new Date(2026, 2, 20, 10, 34, 56), util.addHours(noon, -2));
		// Day 1 to day 29 is 28 days: four whole weeks, but not a multiple of 30. Day 1 to day 31
		// is exactly 30 days.
		assertTrue(util.isDistanceDivideExactlyBy7Days(new Date(2026, 2, 1), new Date(2026, 2, 29)));
		assertFalse(util.isDistanceDivideExactlyBy30Days(new Date(2026, 2, 1), new Date(2026, 2, 29)));
		assertTrue(util.isDistanceDivideExactlyBy30Days(new Date(2026, 2, 1), new Date(2026, 2, 31)));
	}
}
