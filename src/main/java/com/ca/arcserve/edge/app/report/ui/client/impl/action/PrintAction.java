/*
 * Prints the current report. It fetches all of the report's data, asks the dashboard service for
 * printable HTML, and posts that HTML to the DashboardPrint.jsp page in a new browser context,
 * together with localized button and message texts. The post goes through a hidden form built in
 * native JavaScript. The created window is hidden once either service step returns, and a failure
 * at either step goes to the shared failure handler.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardService;
import com.ca.arcserve.edge.app.report.ui.client.DashboardServiceAsync;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportPrintInfo;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class PrintAction extends BaseDownloadAction {
    /**
     * Async service proxy created through GWT deferred binding when the action is built.
     */
    private DashboardServiceAsync dashboardService = GWT.create(DashboardService.class);

    public PrintAction(HasReport report) {
        super(report);
    }

    public void doAction() {
        createNewWindow();
        report.getAllReportData(new AsyncCallback<ReportData>() {

            public void onFailure(Throwable caught) {
                window.hide();
                MessageBoxUtil.handleFailure(caught);
            }

            public void onSuccess(ReportData result) {
                dashboardService.getReportPrintHtml(result, new AsyncCallback<ReportPrintInfo>() {

                    public void onFailure(Throwable caught) {
                        window.hide();
                        MessageBoxUtil.handleFailure(caught);
                    }

                    // The image name is sent as the printBtnClass field, and every apostrophe in
                    // the HTML is replaced with %27 before posting.
                    public void onSuccess(ReportPrintInfo printInfo) {
                        window.hide();
                        String printURL = getPrintURL();
                        postData(
                        		printURL, 
                        		printInfo.getImgName(), 
                        		printInfo.getReport_title(),
                                printInfo.getMainHtml().replace("'", "%27"),
                                ComponentDashboard.getUiconstants().printBtn(),
                                ComponentDashboard.getUiconstants().closeBtn(),
                                ComponentDashboard.getUiconstants().printingMsg(),
                                ComponentDashboard.getUiconstants().waitingMsg());
                    }
                });
            }
        });
    }

	/**
	 * Derives the print page address from the current page address. In development mode, where the
	 * address contains gwt.codesvr, the address is cut back to protocol and host, keeping
	 * /management if the old address had it. Then the ?EmbedInEdge query is cut off, # characters
	 * are removed and a trailing slash is ensured. For example .../app/?EmbedInEdge=1#tab becomes
	 * .../app/ and then .../app/DashboardPrint.jsp.
	 */
	private String getPrintURL() {
		String url = Window.Location.getHref();
        if (url.indexOf("gwt.codesvr") != -1) {
            url = Window.Location.getProtocol() + "//" 
                    + Window.Location.getHost() 
                    + (url.indexOf("/management") > 0 ? "/management" : "");
        }
        int endIndex = url.indexOf("?EmbedInEdge");
        if (endIndex != -1) {
            url = url.substring(0, endIndex);
        }
        url = url.replaceAll("#", "");
        // Without the slash, the page name would be joined onto the last path segment.
        if (!url.endsWith("/")) {
            url += "/";
        }
        url += "DashboardPrint.jsp";
		return url;
	}

    /**
     * Builds a POST form aimed at a new browsing context (_blank) and adds the seven values as
     * hidden inputs named after the parameters. It then attaches the form to the document body and
     * submits it, so DashboardPrint.jsp receives the values as form fields.
     */
    private native void postData(String url, String printBtnClass, String reportTitle,
            String mainHtml, String printBtn, String closeBtn, String printingMsg, String waitingMsg) /*-{
        var form = $doc.createElement("form");
        form.method = "post";
        form.action = url
        form.target = "_blank";
        
        var input = $doc.createElement("input");
        input.name = "printBtnClass";
        input.value = printBtnClass;
        input.type = "hidden";
        form.appendChild(input);

        var input = $doc.createElement("input");
        input.name = "reportTitle";
        input.value = reportTitle;
        input.type = "hidden";
        form.appendChild(input);
        
        var input = $doc.createElement("input");
        input.name = "mainHtml";
        input.value = mainHtml;
        input.type = "hidden";
        form.appendChild(input);
 
        var input = $doc.createElement("input");
        input.name = "printBtn";
        input.value = printBtn;
        input.type = "hidden";
        form.appendChild(input);
        
        var input = $doc.createElement("input");
        input.name = "closeBtn";
        input.value = closeBtn;
        input.type = "hidden";
        form.appendChild(input);
        
        var input = $doc.createElement("input");
        input.name = "printingMsg";
        input.value = printingMsg;
        input.type = "hidden";
        form.appendChild(input);
     
        var input = $doc.createElement("input");
        input.name = "waitingMsg";
        input.value = waitingMsg;
        input.type = "hidden";
        form.appendChild(input);
        
        
        $doc.body.appendChild(form);
        form.submit();
    }-*/;

    public String getDescription() {
        return ComponentDashboard.getUiconstants().printTooltip();
    }

    public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().print();
    }
}
