/*
 * Exports the current report as CSV in two asynchronous steps. It fetches the full report data
 * from the HasReport and sends it to the dashboard service, which answers with a file name, then
 * posts that name to the report file servlet to download the file. A waiting window is shown first
 * and hidden on every completion path, and any failure ends in an error box naming the CSV export.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class CsvAction extends BaseDownloadAction {
    public CsvAction(HasReport holder) {
        super(holder);
    }

    /**
     * Label DownloadActionItem uses for its menu entry, since getText stays null.
     */
    public String getMenuItemText(){
        return ComponentDashboard.getUiconstants().exportCSVMenuItemText();
    }

    @Override
    public String getDescription() {
        return ComponentDashboard.getUiconstants().CSVTooltip();
    }

    @Override
    public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().save();
    }

    @Override
    public void doAction() {
        // Opened before the request so it covers the whole round trip.
        createNewWindow();
        report.getAllReportData(new AsyncCallback<ReportData>() {
            @Override
            public void onSuccess(ReportData result) {
                ComponentDashboard.getService().exportCSVReport(result, new AsyncCallback<String>() {
                    @Override
                    public void onFailure(Throwable caught) {
                        window.hide();
                        onGenerateReportFailed();
                    }

                    @Override
                    public void onSuccess(String result) {
                        window.hide();
                        // An empty or missing file name counts as failure, since there is nothing
                        // to download.
                        if(result == null || result.length() == 0) {
                            onGenerateReportFailed();
                        } else {
                            // The service result is the file name the servlet receives.
                            downloadFile("service/reportFileServlet", result, "text/comma-separated-values");
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable caught) {
                window.hide();
                onGenerateReportFailed();
            }
        });
    }

    /**
     * The message is filled with the CSV menu text so it names the format that failed.
     */
    private void onGenerateReportFailed(){
        MessageBoxUtil.error(messages.generateReportFileFailed(constants.exportCSVMenuItemText()));
    }
}
