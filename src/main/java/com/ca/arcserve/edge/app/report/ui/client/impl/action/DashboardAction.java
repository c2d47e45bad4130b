/*
 * Base for report actions: it keeps the HasReport each action works on and the button ActionItem
 * hands over. It supplies two helpers, a browser download through a posted form and a setter that
 * stamps an image file name onto a report's charts. Subclasses provide doAction, description and
 * icon.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportChartData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportContentItem;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportItem;
import com.sencha.gxt.widget.core.client.button.TextButton;

import java.util.List;

/**
 * Base class for actions that operate on a report.
 *
 */
public abstract class DashboardAction implements IAction {
    protected HasReport report;
    protected TextButton uiButton;

    public DashboardAction(HasReport holder){
        assert (holder != null) : "report is null.";
        this.report = holder;
    }

    /**
     * Null tells ActionItem to leave the button label unset.
     */
    @Override
    public String getText() {
        return null;
    }

    /**
     * JSNI method that builds a form in the page's document with hidden fileName and contentType
     * inputs and POSTs it to host, so the server response arrives as a file download. The work is
     * deferred by a 1 ms setTimeout and wrapped in $entry, so it runs outside the current event
     * and any exception goes through GWT's handler.
     */
    public native void downloadFile(String host, String fileName, String contentType) /*-{
        var downloader = $entry(function(){
            var frm =$wnd.document.createElement("FORM");
            $wnd.document.body.appendChild(frm);

            var formData = document.createElement("input");
            formData.setAttribute("type","hidden");
            formData.setAttribute("name","fileName");
            formData.setAttribute("value",fileName);
            frm.appendChild(formData);
            formData = document.createElement("input");
            formData.setAttribute("type","hidden");
            formData.setAttribute("name","contentType");
            formData.setAttribute("value",contentType);
            frm.appendChild(formData);

            frm.action=host;
            frm.method="POST";
            frm.submit();
        });
        $wnd.setTimeout(downloader,1);
    }-*/;

    /**
     * Only the first ReportItem is touched; with two items, for example, only charts in the first
     * get imgFileName. Non-chart children are skipped, and a null or empty list returns without
     * change.
     */
    public static void populateImageFilePath(ReportData reportData, String imgFileName){
        List<ReportItem> items = reportData.getReportList();
        if(items == null || items.isEmpty()){
            return;
        }
        ReportItem item = items.get(0);
        if(item != null){
            List<ReportContentItem> children = item.getContent();
            if(children != null){
                for(ReportContentItem child : children){
                    if(child instanceof ReportChartData){
                        ((ReportChartData)child).setImgFileName(imgFileName);
                    }
                }
            }
        }
    }

    @Override
    public void setActionButton(TextButton uiButton) {
        this.uiButton = uiButton;
    }
}
