/*
 * Exports the report as an HTML download. doAction calls createNewWindow, fetches all report data
 * from the report, and passes it to the dashboard service's exportHTMLReport. A non-empty result
 * string is fetched through the report file servlet with a zip content type. Each failure,
 * including an empty result, hides the window and shows an error that names the HTML export.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class HtmlAction extends 
    BaseDownloadAction {
	
	public HtmlAction(HasReport report) {
		super(report);
	}

    public String getMenuItemText() {
        return ComponentDashboard.getUiconstants().exportHTMLMenuItemText();
    }

	@Override
	public String getDescription() {
		return ComponentDashboard.getUiconstants().HTMLTooltip();
	}

	@Override
	public ImageResource getIcon() {
	    return ComponentDashboard.getImagebundles().absu_d2d();
	}

	@Override
	public void doAction() {
		createNewWindow();
		// The window from createNewWindow stays open across both async calls and is hidden on
		// every outcome.
		this.report.getAllReportData(new AsyncCallback<ReportData>() {
			
			@Override
			public void onSuccess(ReportData result) {
				ComponentDashboard.getService().exportHTMLReport(result, new AsyncCallback<String>(){

					@Override
					public void onFailure(Throwable caught) {
						window.hide();
						onGenerateReportFailed();
					}

					@Override
					public void onSuccess(String result) {
						window.hide();
		                // A null or empty string from the export counts as failure, just as a
		                // thrown error does.
		                if (result == null || result.length() == 0) {
		                    onGenerateReportFailed();
		                    return;
		                }
		                
		                // The result string identifies the generated file to the servlet. The
		                // content type is zip, not HTML.
		                downloadFile("service/reportFileServlet", result, "application/zip");
					}});
			}

			@Override
			public void onFailure(Throwable caught) {
				window.hide();
				onGenerateReportFailed();
			}
			
			// Declared inside the outer callback so the failure paths share one error message.
			final void onGenerateReportFailed(){
                MessageBoxUtil.error(messages.generateReportFileFailed(constants.exportHTMLMenuItemText()));
		    }
		});		
	}
}
