/*
 * Builds the toolbar ActionItem widgets for a report view, pairing each concrete action with the
 * HasReport it works on and an integer type code that ActionItem stores and exposes through
 * getActionType. One shared instance is created eagerly and handed out by getInstance, and the
 * factory keeps no other state, so every call returns a new widget. Each method also gives its
 * widget a fixed debug id.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;

public class ActionFactory {
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static ActionFactory instance = new ActionFactory();

    private ActionFactory(){

    }

    public static ActionFactory getInstance(){
        return instance;
    }

    /**
     * Type code 1; the same holder is both the action's target and the HasReport the item reports.
     */
    public ActionItem createPrintAction(HasReport holder){
        ActionItem item = new ActionItem(new PrintAction(holder), holder, 1);
        item.ensureDebugId("828a72bc-51a5-402b-ae01-df3974ae3b8d");
        return item;
    }

    public ActionItem createRefreshAction(HasReport report){
        ActionItem item = new ActionItem(new RefreshAction(report), report, 2);
        item.ensureDebugId("d2274450-52bb-482a-bd5c-478658841ec3");
        return item;
    }

    public ActionItem createEmailAction(HasReport report){
        ActionItem item = new ActionItem(new EmailAction(report), report, 4);
        item.ensureDebugId("4b9a4951-0b18-4b2d-92c3-e2857b8fe786");
        return item;
    }

    public ActionItem createEmailScheudleAction(HasReport report){
        ActionItem item = new ActionItem(new EmailScheduleAction(report), report, 5);
        item.ensureDebugId("3f2f509a-1766-4d0d-ad43-154b027603e7");
        return item;
    }

    public ActionItem createResetAction(HasReport report){
        ActionItem item = new ActionItem(new ResetAction(report), report, 6);
        item.ensureDebugId("0965ee18-c628-47e9-9f24-f519f73f381c");
        return item;
    }

    public ActionItem createDefaultLayoutAction(HasReport report){
        ActionItem item = new ActionItem(new DefaultLayoutAction(report), report, 7);
        item.ensureDebugId("449f1f25-2293-41ab-9f25-a15501671baf");
        return item;
    }

    /**
     * The type code follows the column count: 1 gives 8, 2 gives 9, 3 gives 10, and any other
     * count, such as 0 or 4, falls back to 8 with its own debug id. In every case the raw count
     * reaches ReportLayoutAction, so a count of 4 yields type 8 but a layout action built with 4.
     */
    public ActionItem createReportLayoutActionItem(HasReport hasReport, int columnCount){
        if(columnCount == 1){
            ActionItem item = new ActionItem(new ReportLayoutAction(hasReport, columnCount), hasReport, 8);
            item.ensureDebugId("f13a8c03-c008-4ba2-9d8f-40f52c327db6");
            return item;
        }else if(columnCount == 2){
            ActionItem item = new ActionItem(new ReportLayoutAction(hasReport, columnCount), hasReport, 9);
            item.ensureDebugId("1b874ad2-a7c4-433b-b17e-d5c57b73e8e0");
            return item;
        }else if(columnCount == 3){
            ActionItem item = new ActionItem(new ReportLayoutAction(hasReport, columnCount), hasReport, 10);
            item.ensureDebugId("10ce4c50-459f-41e9-8bd9-9de13e16b4be");
            return item;
        }
        ActionItem item = new ActionItem(new ReportLayoutAction(hasReport, columnCount), hasReport, 8);
        item.ensureDebugId("9bf9ec71-422f-4dc3-8379-7a4e3dbcba66");
        return item;
    }

    public ActionItem createResyncActionItem(HasReport hasReport){
        ActionItem item = new ActionItem(new ResycAction(hasReport), hasReport, 11);
        item.ensureDebugId("524BAF98-1C50-4D42-B8CD-47199D396288");
        return item;
    }

    /**
     * Returns a DownloadActionItem, a menu button rather than a single-action button, under type
     * code 100; the name argument is not stored by that constructor.
     */
    public ActionItem createDownloadAction(HasReport hasReport){
        DownloadActionItem item = new DownloadActionItem("Download", hasReport, 100);
        item.ensureDebugId("f0e203de-9496-46a0-ba1e-c418c2a547e1");
        return item;
    }
}
