/*
 * Shows a modal dialog that creates or edits a scheduled report email, using four tab panels that
 * each load, check and store part of the context's email data. The panels sit in an accessor list,
 * and in update mode each one loads its values from the context when the dialog opens. OK, Enter
 * and the test button all start a validation chain: doNext calls the next panel's validate, and a
 * panel that passes calls doNext again. Once every panel has passed, all panels copy their values
 * into the context, and the dialog then either sends a test email or saves the schedule.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.ui.client.common.OnLineHelpTopics;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.DashBoardEmailScheduleService;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.DashBoardEmailScheduleServiceAsync;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.ReportScheduleEmailData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HTML;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.TabItemConfig;
import com.sencha.gxt.widget.core.client.TabPanel;
import com.sencha.gxt.widget.core.client.Window;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.event.SelectEvent;

import java.util.ArrayList;
import java.util.List;

public class EmailScheduleFormDlgBox extends Window implements
        IEmailChain {
    private EmailWindow.IEmailModifyContext context;
    private final String xSize = "790px";
    private final String ySize = "560px";
    private TabPanel tabPanel;
    /**
     * Created once and shared by every dialog instance; it is used only for the test send, while
     * real saves go through the context's insert and update methods.
     */
    private static DashBoardEmailScheduleServiceAsync emailSchedulerService =
            (DashBoardEmailScheduleServiceAsync) GWT.create(DashBoardEmailScheduleService.class);
    /**
     * Index of the next accessor to validate; onOK resets it to 0 so each submit restarts from the
     * first tab, and doNext advances it before calling validate so a panel that calls back lands
     * on the next one.
     */
    private int validatePos = 0;
    /**
     * Tab panels in tab order (general, email, reports, schedule); this order is also the
     * validation order, so the first failing tab is the one reported.
     */
    private List<IEmailDataAccessor> accessors = new ArrayList<IEmailDataAccessor>();

    public static void showEmailFormDialog(EmailWindow.IEmailModifyContext context) {
        EmailScheduleFormDlgBox emailFormDlg = new EmailScheduleFormDlgBox(context);
        emailFormDlg.ensureDebugId("378e5b61-4f44-47cd-a405-1af016380513");
        emailFormDlg.show();
    }

    public EmailScheduleFormDlgBox(EmailWindow.IEmailModifyContext _context) {
        this.context = _context;
        this.setSize(this.xSize, this.ySize);
        this.setModal(true);
        this.setResizable(false);
        GeneralPanel gPanel = new GeneralPanel();
        gPanel.ensureDebugId("37338ac3-4238-4c1f-84ce-b257ac4cc226");
        EmailPanel ePanel = new EmailPanel(this.context.getEmailTemplate());
        ePanel.ensureDebugId("c1e16e88-97b2-420f-af14-954c711e71b7");
        ReportsPanel rPanel = new ReportsPanel();
        rPanel.ensureDebugId("be8f312d-2f46-4c2e-9a9b-e2297667b179");
        SchedulePanel sPanel = new SchedulePanel();
        sPanel.ensureDebugId("819b5492-203a-4088-80b9-f49913e60cc0");
        // ForCreate gets the new-schedule heading; any other operation type gets the edit heading.
        if (this.context.getOperatinType() == ScheduledEmailOperType.ForCreate) {
            setHeadingHtml(ComponentDashboard.getUiconstants().NewScheduleTitle());
        } else
            setHeadingHtml(ComponentDashboard.getUiconstants().EditScheduleTitle());
        VerticalLayoutContainer verticalContainer = new VerticalLayoutContainer();
        verticalContainer.ensureDebugId("dea452f3-37bc-4ac9-8cde-1b4398cd80bd");
        verticalContainer.setBorders(false);
        verticalContainer.getElement().getStyle().setPadding(5, Style.Unit.PX);
        HTML scheduleMsg = new HTML(ComponentDashboard.getUiconstants().EmailScheduleDlgMsg1());
        verticalContainer.add(scheduleMsg, new VerticalLayoutContainer.VerticalLayoutData(1, -1, new Margins(5, 0, 5, 0)));

        tabPanel = new TabPanel();
        tabPanel.ensureDebugId("9005edb4-b3f2-4898-aaf1-8114535afd98");
        tabPanel.add(gPanel, new TabItemConfig(ComponentDashboard.getUiconstants().GeneralTabTitle(), false));
        tabPanel.add(ePanel, new TabItemConfig(ComponentDashboard.getUiconstants().EmailTabTitle(), false));
        tabPanel.add(rPanel, new TabItemConfig(ComponentDashboard.getUiconstants().reportTabTitle(), false));
        tabPanel.add(sPanel, new TabItemConfig(ComponentDashboard.getUiconstants().ScheduleTabTitle(), false));
        this.accessors.add(gPanel);
        this.accessors.add(ePanel);
        this.accessors.add(rPanel);
        this.accessors.add(sPanel);

        verticalContainer.add(tabPanel, new VerticalLayoutContainer.VerticalLayoutData(1, 1));
        tabPanel.setActiveWidget(gPanel);
        this.setWidget(verticalContainer);
        // Gives the context the tab panel so a panel that fails validation can bring its own tab
        // forward, as GeneralPanel does.
        this.context.setFatherTablePanel(tabPanel);
        this.addButtons();
        // Only update mode loads existing values; on create the panels keep their defaults, such
        // as the default schedule name set in GeneralPanel.
        if (this.context.getOperatinType() == ScheduledEmailOperType.ForUpdate) {
            for (IEmailDataAccessor accessor : this.accessors) {
                accessor.setValueFromContext(this.context);
            }
        }

    }

    private void addButtons() {
        // Test and OK run the same validation chain; the flag that onOK stores in the context
        // decides at the end whether to send a test email or save.
        this.createButton(ComponentDashboard.getUiconstants().testScheduled(), new SelectEvent.SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                onOK(true);
            }
        });
        this.createButton(ComponentDashboard.getUiconstants().ok(), new SelectEvent.SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                onOK(false);
            }
        });
        this.createButton(ComponentDashboard.getUiconstants().cancel(), new SelectEvent.SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                // Cancel only hides the dialog; no panel value is written to the context.
                hide();
            }
        }).ensureDebugId("b2acc677-d71e-4044-b2bb-76b232075293");
        this.createButton(ComponentDashboard.getUiconstants().help(), new SelectEvent.SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                // The help topic follows the operation type, with one page for new schedules and
                // another for edits.
                if (context.getOperatinType() == ScheduledEmailOperType.ForCreate) {
                    OnLineHelpTopics.showHelpURL(LibraryContext.getCurrent().getExtenerLinks().getEmailSchdulerNewHelp());
                } else
                    OnLineHelpTopics.showHelpURL(LibraryContext.getCurrent().getExtenerLinks().getEmailSchdulerEditHelp());
            }
        }).ensureDebugId("0d2f6b30-be0d-45b6-8402-a2ead2bc3166");
    }

    private TextButton createButton(String btnText, SelectEvent.SelectHandler handler) {
        TextButton btn = new TextButton(btnText);
        // Every button gets this debug id; only Cancel and Help replace it afterwards through the
        // returned button.
        btn.ensureDebugId("7369919c-2d2b-49e5-bb5b-35730e5dd16b");
        btn.addSelectHandler(handler);
        btn.setWidth("100px");
        addButton(btn);

        return btn;
    }

    @Override
    protected void onKeyPress(Event we) {
        super.onKeyPress(we);
        // Key code 13 is Enter, which submits like OK rather than like the test button; the
        // superclass handling runs first.
        if (13 == we.getKeyCode()) {
            onOK(false);
        }
    }

    /**
     * The test flag is stored in the context before validation starts, because doNext reads it
     * back from the context when the chain finishes.
     */
    private void onOK(boolean isTest) {
        this.context.setTest(isTest);
        this.validatePos = 0;
        this.doNext(context);
    }

    @Override
    public void doNext(final EmailWindow.IEmailModifyContext context) {
        // Example with four panels: onOK sets validatePos to 0, and this call validates the
        // general panel and moves the index to 1. If that panel passes, it calls doNext, which
        // validates index 1, and so on until the index reaches 4 and the save step runs. A panel
        // that fails does not call back, so the chain stops until the next submit.
        if (this.validatePos < this.accessors.size()) {
            IEmailDataAccessor accessor = this.accessors.get(this.validatePos++);
            accessor.validate(this, context);
        } else
            setScheduledData(context.isTest());

    }

    private void setScheduledData(boolean isTest) {
        // This runs only after every panel has passed, so no panel's fetchValueToContext runs for
        // a submit that fails validation.
        for (IEmailDataAccessor accessor : this.accessors) {
            accessor.fetchValueToContext(this.context);
        }
        if (isTest) {
            // A test send leaves the dialog open and masked until the service answers; both
            // callbacks remove the mask.
            this.mask(ComponentConfiguration.getUIConstants().settingsSendMailMask());
            emailSchedulerService.saveDashBoardEmailSchedule(ScheduledEmailOperType.ForTest, context.getEmailData(), new BaseAsyncCallback<ReportScheduleEmailData>() {
                @Override
                public void onFailure(Throwable caught) {
                    EmailScheduleFormDlgBox.this.unmask();
                    // A ClientException goes to the base callback's own handling; any other error
                    // shows the generic test-failure message.
                    if (caught instanceof ClientException)
                        super.onFailure(caught);
                    else
                        Gxt3Factory.showErrorMessageBox(ComponentDashboard.getUiconstants().sendTestScheduledEmailFail());
                }

                @Override
                public void onSuccess(ReportScheduleEmailData result) {
                    EmailScheduleFormDlgBox.this.unmask();
                    Gxt3Factory.showInfoMessageBox(ComponentConfiguration.getUIConstants().settingsSendTestMailSuccess());
                }
            });
        } else {
            // A real save closes the dialog first and then hands the data to the context, which
            // performs the insert or update.
            this.hide();
            if (context.getOperatinType() == ScheduledEmailOperType.ForCreate) {
                // A new schedule starts with its acted count set to 0.
                context.getEmailData().getScheduleData().setActedTimes(0);
                context.insertEmailSchduledata(context.getEmailData());
            } else
                context.updateEmailSchduledata(context.getEmailData());
        }
    }


}
