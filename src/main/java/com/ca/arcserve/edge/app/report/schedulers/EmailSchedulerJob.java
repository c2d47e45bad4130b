/*
 * Turns a due report schedule into e-mails. execute reads the schedule's e-mail rows and, for each
 * one, its report rows from the scheduler DAO. processScheduledEmail then builds a ReportItem for
 * each report row through buildReport and passes the resulting ReportData to the dashboard
 * service's sendEmail, together with the addresses, sender and priority. buildReport picks the
 * service queries and the table layout by ReportType. Its column headings come from a proxy that
 * answers every DashboardUIConstants method with that method's default English text. The
 * singleton's DAO, text proxy and ReportModelUtils are set once at construction and shared by
 * every run.
 */
package com.ca.arcserve.edge.app.report.schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import com.ca.arcserve.edge.app.base.appdaos.EdgeScheduler_EmailReport;
import com.ca.arcserve.edge.app.base.appdaos.EdgeScheduler_ScheduleEmail;
import com.ca.arcserve.edge.app.base.appdaos.IEdgeSchedulerDao;
import com.ca.arcserve.edge.app.base.dao.impl.DaoFactory;
import com.ca.arcserve.edge.app.base.scheduler.IScheduledJob;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceErrorCode;
import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.ui.server.BaseServiceImpl;
import com.ca.arcserve.edge.app.base.ui.server.ConfigurationServiceImpl;
import com.ca.arcserve.edge.app.base.util.CommonUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIConstants;
import com.ca.arcserve.edge.app.report.ui.server.EmailScheduleUtil;
import com.ca.arcserve.edge.app.report.webservice.IEdgeDashboardService;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AppDataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeAppType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupSizeTrendData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BackupStatusDetail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseNodeStatusDatail;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.DataDistributionOnMedia;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityNodeData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupBean;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.VirtualizationBackupFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.i18n.client.Constants.DefaultStringValue;

/**
 * Sends the e-mail of a report schedule: builds each of its reports from the report web service's
 * answers for the report's saved filters and sends them in one message. The scheduler runs it
 * when a schedule is due.
 */
public class EmailSchedulerJob implements IScheduledJob {
	private static final Logger logger = Logger.getLogger(EmailSchedulerJob.class);
	/** The kind of e-mail template that report messages use. */
	private static final int REPORT_EMAIL_TEMPLATE = 3;
	/**
	 * Created on the first getInstance call. No constructor is declared, so the implicit public
	 * one can still make other, separate instances.
	 */
	private static EmailSchedulerJob instance;

	/**
	 * Looked up once when the job is built and reused for every schedule it runs.
	 */
	private final IEdgeSchedulerDao scheduleDao = DaoFactory.getDao(IEdgeSchedulerDao.class);
	/** The report texts in their default (English) form, as the server has no browser locale. */
	private final DashboardUIConstants texts = (DashboardUIConstants) Proxy.newProxyInstance(
			DashboardUIConstants.class.getClassLoader(), new Class<?>[] { DashboardUIConstants.class },
			new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					// Arguments are ignored, so every call returns the annotation's text. A method
					// without @DefaultStringValue returns its own name instead: an unannotated
					// alertNodeName would put "alertNodeName" in a column heading.
					DefaultStringValue text = method.getAnnotation(DefaultStringValue.class);
					return text == null ? method.getName() : text.value();
				}
			});
	/**
	 * Field initializers run in order, so texts is already set when this is built. buildReport
	 * asks it for each type's model and copies that model's title and description.
	 */
	private final ReportModelUtils models = new ReportModelUtils(texts);

	/**
	 * Synchronized so that two threads making the first call cannot create two jobs.
	 */
	public static synchronized EmailSchedulerJob getInstance() {
		if (instance == null) {
			instance = new EmailSchedulerJob();
		}
		return instance;
	}

	/** The scheduler's call when the schedule is due: sends its e-mail and counts the run. */
	@Override
	public void execute(int scheduleID) {
		List<EdgeScheduler_ScheduleEmail> emails = new ArrayList<EdgeScheduler_ScheduleEmail>();
		// The DAO fills the given list. With no rows the loop does nothing, but the schedule is
		// still marked as acted below.
		scheduleDao.as_edge_scheduleemail_list_by_scheduleid(scheduleID, emails);
		for (EdgeScheduler_ScheduleEmail email : emails) {
			List<EdgeScheduler_EmailReport> reports = new ArrayList<EdgeScheduler_EmailReport>();
			scheduleDao.as_edge_emailreport_list_by_emailid(email.getID(), reports);
			// Only EdgeServiceFault is caught here, so a failed e-mail is logged and the remaining
			// e-mails still go out. Any other exception leaves execute before the acted call.
			try {
				processScheduledEmail(email, reports);
			} catch (EdgeServiceFault e) {
				logger.error("Sending the e-mail of schedule " + scheduleID + " failed", e);
			}
		}
		// Runs once, after every e-mail has been either sent or logged as failed.
		scheduleDao.as_edge_schedule_acted(scheduleID);
	}

	/** Sends one message with the reports, from the report e-mail template's sender. */
	public void processScheduledEmail(EdgeScheduler_ScheduleEmail email, List<EdgeScheduler_EmailReport> reports)
			throws EdgeServiceFault {
		// One service client serves every report query for this message and the final send.
		IEdgeDashboardService service = (IEdgeDashboardService) new BaseServiceImpl.ServiceClient().getService();
		ReportData data = new ReportData();
		// The mail subject also becomes the report title.
		data.setRepotTitle(email.getMailSubject());
		// Stamped at minute precision in the server's default time zone, at the moment the message
		// is built.
		data.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
		for (EdgeScheduler_EmailReport report : reports) {
			// Each row's stored report ID is mapped to a ReportType, and its stored filter text is
			// unmarshalled into filter data. Reports that come back null are left out, so a
			// message can carry fewer reports than it has rows, or none at all.
			ReportItem item = buildReport(service, ReportType.parseInt(report.getReportID()),
					EmailScheduleUtil.unMarshalFilterParams(report.getReportParam()));
			if (item != null) {
				data.addOneReport(item);
			}
		}
		ReportEmailInfo info = new ReportEmailInfo();
		// If sender throws, no message goes out for this e-mail, even though its reports were
		// already built.
		info.setFrom(sender());
		info.setTo(email.getToAddresses());
		info.setCc(email.getCCAddresses());
		info.setSubject(email.getMailSubject());
		info.setComment(email.getMailComment());
		info.setAttachment(email.getAttachment());
		// The stored priority is clamped to the enum's index range. With three values, -1 becomes
		// index 0 and 7 becomes index 2.
		info.setPriority(ReportEmailInfo.EmailPriority.values()[Math.max(0,
				Math.min(email.getPriority(), ReportEmailInfo.EmailPriority.values().length - 1))]);
		info.setReportData(data);
		service.sendEmail(info, CommonUtil.getReportFileTempDir());
	}

	private String sender() throws EdgeServiceFault {
		try {
			// Template kind 3 is the report e-mail template, and its from-address becomes the
			// message's sender.
			EmailTemplateSetting template = new ConfigurationServiceImpl().getEmailTemplateSetting(REPORT_EMAIL_TEMPLATE);
			if (template == null) {
				throw new EdgeServiceFault(EdgeServiceErrorCode.Common_Service_General, "No sender is set for report e-mail.");
			}
			return template.getFrom_addrs();
		} catch (ClientException e) {
			throw new EdgeServiceFault(e.getErrorCode(), e.getMessage());
		}
	}

	/** The report as the dashboard would show it for these filters, or null for a report it lacks. */
	ReportItem buildReport(IEdgeDashboardService service, ReportType type, DashBoardReportFilterData filter)
			throws EdgeServiceFault {
		// A null type skips the model lookup. Either a null type or a type without a model makes
		// the method return null.
		ReportModel model = type == null ? null : models.getReportModel(type);
		if (model == null) {
			return null;
		}
		ReportItem item = new ReportItem();
		item.setTitle(model.getTitle());
		item.setDescription(model.getDescription());
		// Every case fills this main table. The VirtualizationBackup case adds its machine table
		// first, so that list comes before this table in the item.
		ReportTableData table = new ReportTableData();
		switch (type) {
		case Alert:
			// The Alert parameter gets the common filters plus the event and acknowledgement
			// filters from the saved filter.
			AlertReportParameter parameter = new AlertReportParameter();
			copyFilters(filter, parameter);
			parameter.setOverAllEventType(filter.getEvent());
			parameter.setAckType(filter.getAck());
			table.addColumnName(texts.alertNodeName(), texts.alertSubject(), texts.alertEventType(), texts.alertUpdateTime());
			for (AlertReportModel alert : service.getAlertReportList(null, parameter).getData()) {
				// The event type is written through String.valueOf, so the cell shows the value's
				// string form rather than a text from texts.
				table.addRow(new String[] { alert.getNodeName(), alert.getAlertSubject(),
						String.valueOf(alert.getOverAllEventType()), format(alert.getUpdateTime()) });
			}
			break;
		case BackupSizeTrend:
			// A missing forecast day count is sent as 0.
			BackupSizeTrendData trend = service.getBackupSizeTrendChartData(filter,
					filter.getForecastDay() == null ? 0 : filter.getForecastDay());
			table.addColumnName(texts.date(), texts.totalBackupSizeTrend(), texts.arcServe(), texts.d2d());
			// Rows follow the All series. The ARCserve and D2D series are read at the same index,
			// so each must hold at least as many points as All. With no All series the table keeps
			// only its headings.
			List<AppDataPoint> all = trend.getTrendDataPoints().get(BackupSizeAppType.All);
			for (int i = 0; all != null && i < all.size(); i++) {
				table.addRow(new String[] { format(all.get(i).getDate()), size(all.get(i)),
						size(trend.getTrendDataPoints().get(BackupSizeAppType.ARCserve).get(i)),
						size(trend.getTrendDataPoints().get(BackupSizeAppType.D2D).get(i)) });
			}
			break;
		case NodeStatus:
			statusColumns(table);
			// A stacked-bar chart type gives one row per day from the detail query. Any other
			// chart type gives a single totals row labelled with the all text.
			if (filter.getChartType() == ChartType.StackedBar) {
				for (BackupStatusDetail day : service.queryBackupStatusDetail(filter)) {
					statusRow(table, format(day.getDate()), day);
				}
			} else {
				statusRow(table, texts.all(), service.queryBackupStatusReport(filter));
			}
			break;
		case VirtualizationBackup:
			// The summary counts go into the main status table, and the per-machine list goes into
			// its own table.
			VirtualizationBackupFilter vmFilter = new VirtualizationBackupFilter();
			copyFilters(filter, vmFilter);
			vmFilter.setVMType(filter.getVmType());
			statusColumns(table);
			statusRow(table, texts.all(), service.queryMostRecentBackupStatusSummary(vmFilter));
			ReportTableData machines = new ReportTableData();
			machines.addColumnName(texts.nodeName(), texts.vmProxy(), texts.lastProtect());
			for (VirtualizationBackupBean vm : service.queryMostRecentBackupStatusDrillin(null, vmFilter, null, -1).getData()) {
				machines.addRow(new String[] { vm.getNodeName(), vm.getProxyName(), format(vm.getLastBackupTime()) });
			}
			item.addContent(machines);
			break;
		case ManagedCapacityReport:
			ManagedCapacityData capacity = service.getManagedCapacityData(filter);
			// The label and the formatted total are joined by one space.
			table.setTableDescription(texts.totalDataSize() + " " + capacity.getFormatedTotalDataSize());
			table.addColumnName(texts.nodeName(), texts.policy(), texts.rawDataSize());
			for (ManagedCapacityNodeData node : service.getManagedCapacityNodeDataByPaging(null, filter).getData()) {
				table.addRow(new String[] { node.getNodeName(), node.getPolicyName(), node.getFormatedRawDataSize() });
			}
			break;
		// Any other type that has a model lands here and gets the media distribution table, with
		// both size cells suffixed " KB".
		default:
			table.addColumnName(texts.headerDeviceType(), texts.compressed(), texts.raw());
			for (DataDistributionOnMedia media : service.getDataDistributionOnMediaStatus(filter)) {
				table.addRow(new String[] { String.valueOf(media.getDeviceType()), media.getCompressedInKB() + " KB",
						media.getRawInKB() + " KB" });
			}
		}
		item.addContent(table);
		return item;
	}

	/** The common report filters of the saved ones. */
	private static void copyFilters(ReportParameter from, ReportParameter to) {
		// Only these six filters carry over. Other saved filter fields are set per case or not at
		// all.
		to.setBranchParameter(from.getBranchParameter());
		to.setGroupFilter(from.getGroupFilter());
		to.setNamePattern(from.getNamePattern());
		to.setTier(from.getTier());
		to.setJobStatus(from.getJobStatus());
		to.setLastDays(from.getLastDays());
	}

	private void statusColumns(ReportTableData table) {
		table.addColumnName(texts.date(), texts.failed(), texts.cancelled(), texts.incomplete(), texts.notAttempted(),
				texts.successful());
	}

	/**
	 * The cell order must match statusColumns: label, failed, cancelled, incomplete, not
	 * attempted, and then the complete count under the successful heading.
	 */
	private static void statusRow(ReportTableData table, String label, BaseNodeStatusDatail counts) {
		table.addRow(new String[] { label, String.valueOf(counts.getFailed()), String.valueOf(counts.getCancelled()),
				String.valueOf(counts.getIncomplete()), String.valueOf(counts.getNotAttempted()),
				String.valueOf(counts.getComplete()) });
	}

	private static String size(AppDataPoint point) {
		// A point flagged as null data gives an empty cell, so a gap in a series stays blank
		// instead of showing a size.
		return point.isNullData() ? "" : String.format("%.2f GB", point.getDataSize() / 1024);
	}

	private static String format(Date date) {
		// A null date gives an empty cell. A fresh formatter on each call avoids sharing one
		// SimpleDateFormat, which is not thread-safe, between concurrent runs.
		return date == null ? "" : new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
	}
}
