/*
 * Sets up the columns of a grid that lists job log records: a severity icon, the log time, the
 * message text, the job id and the session number. The accessor interface at the end is turned
 * into an implementation by GWT.create in createReportNodePropertyAccess, and doInitConfigure
 * receives that accessor to bind each column. The severity and session columns bind to the whole
 * record through accessor.value(), so their cell code can read fields and choose what to show. The
 * severity icon logic is public and static, so other code can build the same icon from a raw
 * severity number.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.cell.WidgetCell;
import com.ca.arcserve.edge.app.base.ui.client.components.log.ComponentActivityLog;
import com.ca.arcserve.edge.app.base.webservice.contract.common.StringUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.WidgetCellForReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobsLogRecord;
import com.ca.arcserve.edge.app.report.webservice.contract.util.JobRelatedReportUtil;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.ModelKeyProvider;

import java.util.Date;

public class ReportLogGridConfigure extends ReportGridConfigureBase<ReportJobsLogRecord, ReportLogGridConfigure.LogPropertyAccessor>
{



    /**
     * Builds the widget cell for the severity column by reading the record's numeric severity and
     * handing it to getSeverityDisplayImageByValue, so a new Image widget is made for each
     * rendered cell.
     */
    protected  static WidgetCell<ReportJobsLogRecord> getSeverityImageCell() {
        WidgetCellForReport<ReportJobsLogRecord> widgetCell = new WidgetCellForReport<ReportJobsLogRecord>() {

            @Override
            public Widget render(Cell.Context context, ReportJobsLogRecord log) {
                Integer severityValue = log.getSeverity();
                return getSeverityDisplayImageByValue(severityValue);
            }

        };
        return widgetCell;
    }

    /**
     * Maps a raw severity number to an icon with a matching localized tooltip. Severity.parse
     * turns the number into the enum. Only Warning and Error get their own icon and tooltip; every
     * other parsed severity falls through to the information icon and text.
     */
    public  static  Image getSeverityDisplayImageByValue(Integer severityValue) {
        Image image = null;
        Severity severity = Severity.parse(severityValue);

        switch (severity) {
        case Warning:
            image = new Image(ComponentActivityLog.IMAGES.warning());
            image.ensureDebugId("3c34aded-5901-4742-b892-5c550f3a67a7");
            image.setTitle(ComponentActivityLog.CONSTANTS.warning());
            break;

        case Error:
            image = new Image(ComponentActivityLog.IMAGES.error());
            image.ensureDebugId("10114abb-333c-4634-ba64-d03a5d90f475");
            image.setTitle(ComponentActivityLog.CONSTANTS.error());
            break;
        default:
            image = new Image(ComponentActivityLog.IMAGES.information());
            image.ensureDebugId("2c36b9e6-51cd-4b61-93ff-f36f27b91bfd");
            image.setTitle(ComponentActivityLog.CONSTANTS.information());
            break;
        }
        return image;
    }


    @Override
    protected LogPropertyAccessor createReportNodePropertyAccess() {
        return GWT.create(LogPropertyAccessor.class);
    }

    @Override
    public void doInitConfigure(LogPropertyAccessor accessor) {
        // The severity column is bound to the whole record rather than a single property, because
        // its cell needs the record to read the severity number.
        createColumWithAbsractCell(JobRelatedReportUtil.colLogSeverity, accessor.value(), ComponentDashboard.getUiconstants().severity(), 70, getSeverityImageCell());
        createColumWithCell(JobRelatedReportUtil.colLogTime, accessor.value(), ComponentDashboard.getUiconstants().time(), 150, new ICellValueProvider<ReportJobsLogRecord>(){

            @Override
            public String getValue(ReportJobsLogRecord log) {
                Date value = log.getLogTime();
                // The log time is shown in DateUtil's default format; unlike the VM status grid,
                // no explicit pattern is passed here.
                return DateUtil.formatDate(value);
            }

        });
        createSimpleValueColum(JobRelatedReportUtil.colLogMsgText, accessor.msgText(), ComponentDashboard.getUiconstants().message(), 450);
        createSimpleValueColum(JobRelatedReportUtil.colLogJobId, accessor.jobId(), ComponentDashboard.getUiconstants().jobId(), 60);
        createColumWithCell(JobRelatedReportUtil.colLogSessionNumber, accessor.value(), ComponentDashboard.getUiconstants().sessionNumber(), 120, new ICellValueProvider<ReportJobsLogRecord>(){

            @Override
            public String getValue(ReportJobsLogRecord log) {
                String sessNo = log.getSessionNumber();
                // A null or empty session number is shown as the localized not-available text
                // instead of a blank cell.
                return StringUtil.isEmptyOrNull(sessNo) ? ComponentDashboard.getUiconstants().notAvailable() : sessNo;
            }

        });
    }

    /**
     * Each method names a record property and returns the provider the grid uses to read it; id()
     * returns the key provider for the records.
     */
    public interface LogPropertyAccessor extends ReportGridConfigureBase.BaseGridPropertyAccess<ReportJobsLogRecord>
    {

        ModelKeyProvider<ReportJobsLogRecord> id();

        ValueProvider<ReportJobsLogRecord, String> msgText();

        ValueProvider<ReportJobsLogRecord, String> serverHost();

        ValueProvider<ReportJobsLogRecord, String> agentHost();

        ValueProvider<ReportJobsLogRecord, Integer> jobId();
    }


}
