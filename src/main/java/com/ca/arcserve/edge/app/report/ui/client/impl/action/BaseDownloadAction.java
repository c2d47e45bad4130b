/*
 * Base for actions that export report data to a file and then download it. It shares localized
 * constants and messages, plus a modal waiting window that subclasses open at the start of an
 * export and hide when it ends. createNewWindow must run before subclass callbacks touch the
 * window field, which is null until then.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIConstants;
import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIMessages;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.user.client.ui.Label;
import com.sencha.gxt.widget.core.client.Window;

/**
 * BaseDownloadAction is the base class for any action that
 * needs to convert data into a certain format and download
 * the data to desktop.
 *
 *
 */
public abstract class BaseDownloadAction extends DashboardAction {
    protected DashboardUIConstants constants = ComponentDashboard.getUiconstants();
    protected DashboardUIMessages messages = ComponentDashboard.getUiMessages();
    /**
     * Replaced on each createNewWindow call; subclasses hide whichever window is current.
     */
    protected Window window;

    public BaseDownloadAction(HasReport holder) {
        super(holder);
    }

    /**
     * Builds and shows a modal waiting dialog at 100,100 and 500 pixels wide, titled with the
     * waiting text and holding a wrapped label with the export message; modal blinking is off.
     */
    protected void createNewWindow(){
        window = new Window();
        window.ensureDebugId("9f6b68fa-9488-4e15-9466-a2f8b76db955");
        window.ensureDebugId("7b3e9bbc-432c-42ac-9560-75ea2bb1f4f1");
        window.setPixelSize(500, -1);
        window.setPosition(100, 100);
        window.setModal(true);
        window.setBlinkModal(false);
        window.setHeadingText(ComponentDashboard.getUiconstants().waitingMsg());
        window.add(new Label(
                ComponentDashboard.getUiconstants().exportChartMsg1(),
                true));
        window.show();
    }
}
