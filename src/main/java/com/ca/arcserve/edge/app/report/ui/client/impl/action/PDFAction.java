/*
 * Exports the current report as a PDF. It fetches all report data from the report, asks the
 * dashboard service to build a PDF file from that data, and downloads the file through the report
 * file servlet. A window is created first and hidden on each outcome. Every failure, including an
 * empty file name from the service, shows the same error message.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class PDFAction extends BaseDownloadAction {
    
    public PDFAction(HasReport report) {
        super(report);
    }
    
    public String getMenuItemText() {
        return ComponentDashboard.getUiconstants().exportPDFMenuItemText();
    }

    public String getDescription() {
        return ComponentDashboard.getUiconstants().PDFTooltip();
    }


    public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().absu_d2d();
    }

    /**
     * The two async steps run in order. The service call starts only after the report data has
     * arrived, so nothing reaches the server if fetching the data fails.
     */
    public void doAction() {
        createNewWindow();
        report.getAllReportData(new AsyncCallback<ReportData>() {

            final void onGenerateReportFailed() {
                MessageBoxUtil.error(messages.generateReportFileFailed(constants.exportPDFMenuItemText()));
            }

            public void onFailure(Throwable caught) {
                window.hide();
                onGenerateReportFailed();

            }


            public void onSuccess(ReportData result) {
                ComponentDashboard.getService().exportPDFReport(result, new AsyncCallback<String>() {

                    public void onFailure(Throwable caught) {
                        window.hide();
                        onGenerateReportFailed();
                    }

                    public void onSuccess(String result) {
                        window.hide();
                        // A null or empty name means no file was produced, so it is handled like a
                        // failed call instead of being downloaded.
                        if (result == null || result.length() == 0) {
                            onGenerateReportFailed();
                        }
                        else {
                                        downloadFile("service/reportFileServlet", result, "application/pdf");
                        }
                    }
                });
            }
        });
    }

}
