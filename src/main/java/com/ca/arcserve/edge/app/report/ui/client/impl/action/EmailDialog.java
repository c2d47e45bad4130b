/*
 * A modal window that e-mails the current report. Each time it is shown, it masks itself and loads
 * the SMTP server setting, then the report e-mail template (loadEmailInfo). Only when both loads
 * succeed and pass the completeness check in loadEmailSettingSucc are the To, Cc and Subject
 * fields prefilled; otherwise a warning box closes the dialog. Sending, from OK or from Enter
 * outside the comment area, checks for a recipient and asks the report for all its data. It then
 * writes the form values into the shared emailInfo and passes that, with emailSetting, to the
 * dashboard service.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.ui.client.common.OnLineHelpTopics;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.webservice.contract.common.StringUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardService;
import com.ca.arcserve.edge.app.report.ui.client.DashboardServiceAsync;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportEmailInfo.EmailPriority;
import com.ca.arcserve.edge.app.report.webservice.contract.model.EmailAttachmentType;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Node;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.sencha.gxt.core.client.util.ToggleGroup;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.Window;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent.DialogHideHandler;
import com.sencha.gxt.widget.core.client.event.SelectEvent;
import com.sencha.gxt.widget.core.client.event.SelectEvent.SelectHandler;
import com.sencha.gxt.widget.core.client.form.CheckBox;
import com.sencha.gxt.widget.core.client.form.Radio;
import com.sencha.gxt.widget.core.client.form.TextArea;
import com.sencha.gxt.widget.core.client.form.TextField;

public class EmailDialog extends Window {

    /**
     * Widgets are added in label-then-field pairs to this builder, which is created with 2
     * columns. Each label in column 0 (110px wide) therefore lines up with its field in column 1.
     */
    private FlexTableBuilder builder;
    
    /**
     * Built from the e-mail template once loading succeeds and null before that. Cancel sets it
     * back to null, and sendEmail fills it with the form values and report data just before
     * sending.
     */
    private ReportEmailInfo emailInfo=null;

    private TextField toTextBox = new TextField();
    private TextField ccTextBox = new TextField();
    private ToggleGroup priorityRadioGroup = new ToggleGroup();
    private Radio highRadio = new Radio();
    private Radio normalRadio = new Radio();
    private Radio lowRadio = new Radio();
    
    private TextField subjectTextBox = new TextField();
    private TextArea commentTextArea = new TextArea();
    
    private String reportName="";

    private CheckBox attachmentPDF = new CheckBox();
    private CheckBox attachmentCSV = new CheckBox();
    private CheckBox attachmentHTML = new CheckBox();

    private TextButton okButton;
    private TextButton cancelButton;

    /**
     * Checked for completeness in loadEmailSettingSucc, then passed unchanged next to emailInfo in
     * the dashboard sendEmail call.
     */
    private EmailServerSetting emailSetting;

    private DashboardServiceAsync dashboardService = GWT.create(DashboardService.class);
    
    /**
     * Used only by the Enter-key shortcut in onKeyPress. It is set false after a successful send,
     * so pressing Enter again while the success box is open does not send a second time. The OK
     * button does not check it.
     */
    private boolean bAllowSendEmail = true;
    
    private void setAllowSendemail(boolean bValue)
    {
        bAllowSendEmail = bValue;
    }
    
    private boolean getAllowSendemail()
    {
    	return bAllowSendEmail;
    }
    
    /**
     * Supplies the full report data through getAllReportData when sending.
     */
    private HasReport report;
    private static String emailDialogWidth = "450px"; 
    private static String emailDialogHeight= "470px";
    /**
     * Shared pixel width of the To, Cc, Subject and comment inputs.
     */
    private static final int fieldWidth=200;
    /**
     * Builds the form rows in order: To, Cc with a list hint, Priority, Subject, Comment with a
     * hint, and Attachment with a description. The OK, Cancel and Help buttons come after. No
     * server data is read here; loading starts in onShow.
     */
    public EmailDialog(HasReport report,String reportName) {
        this.report = report;
        this.reportName=reportName;
        setAllowSendemail(true);
        setSize(emailDialogWidth, emailDialogHeight);
        setResizable(false);
        setModal(true);
        setHeadingHtml(ComponentDashboard.getUiconstants().sendReportByEmail());

        builder = new FlexTableBuilder(-1, 2, "100%");
        builder.setColWidth(0, "110px");
        builder.getTable().ensureDebugId("a6e28010-2b53-4851-8da8-050adfeef273");
        builder.setDefaultVerticalAlign(HasVerticalAlignment.ALIGN_TOP);
        
        toTextBox.ensureDebugId("c9243df4-04b7-4d5c-b2cd-9eaecebb2869");
        toTextBox.setWidth(fieldWidth);
        builder.addWidget(new HTML(ComponentDashboard.getUiconstants().to()));
        builder.addWidget(toTextBox);
        
        ccTextBox.ensureDebugId("23f22714-eb73-45fa-a393-4620be21d1a6");
        builder.addWidget(new HTML(ComponentDashboard.getUiconstants().cc()));
        ccTextBox.setWidth(fieldWidth);
        VerticalLayoutContainer ccTextWrapper = new VerticalLayoutContainer();
        ccTextWrapper.add(ccTextBox);
        HTML emailHint = new HTML(ComponentDashboard.getUiconstants().emailListHint());
        emailHint.addStyleName("emailDialogHint");
        ccTextWrapper.add(emailHint);
        builder.addWidget(ccTextWrapper);
        
        highRadio.setBoxLabel(ComponentDashboard.getUiconstants().high());
        highRadio.ensureDebugId("74ec4c12-6efa-4304-9357-19dfc62b85ac");
        normalRadio.setBoxLabel(ComponentDashboard.getUiconstants().normal());
        normalRadio.ensureDebugId("0a2cb3dc-5830-4aa9-ba79-1dd257796a5f");
        lowRadio.setBoxLabel(ComponentDashboard.getUiconstants().low());
        lowRadio.ensureDebugId("0e00ff82-e301-496a-8edd-8dba906481ec");
        HorizontalPanel hp= new HorizontalPanel();
        hp.add(highRadio);
        hp.add(normalRadio);
        hp.add(lowRadio);
             
        builder.addWidget(new HTML(ComponentDashboard.getUiconstants().priority()));
        builder.addWidget(hp);
        
        // Normal is preselected. The ToggleGroup makes the three radios exclusive, so getPriority
        // finds at most one checked.
        normalRadio.setValue(true);
        priorityRadioGroup.add(highRadio);
        priorityRadioGroup.add(normalRadio);
        priorityRadioGroup.add(lowRadio);
        
        subjectTextBox.ensureDebugId("4c31ee2e-f83f-4cef-8192-f50d3916f4ab");
        commentTextArea.ensureDebugId("170bbd58-768f-4ea4-8a36-452b39e0e675");

        builder.addWidget(new HTML(ComponentDashboard.getUiconstants().subject()));
        subjectTextBox.setWidth(fieldWidth);
        builder.addWidget(subjectTextBox);
       
        builder.addWidget(new HTML(ComponentDashboard.getUiconstants().comment()));
        commentTextArea.setWidth(fieldWidth);
        VerticalLayoutContainer commentWrapper = new VerticalLayoutContainer();
        commentWrapper.add(commentTextArea);
        HTML commentHint = new HTML(ComponentDashboard.getUiconstants().emailCommentHint());
        commentHint.addStyleName("emailDialogHint");
        commentWrapper.add(commentHint);
        builder.addWidget(commentWrapper);
        
        attachmentPDF.setBoxLabel(ComponentDashboard.getUiconstants().exportPDFMenuItemText());
        attachmentHTML.setBoxLabel(ComponentDashboard.getUiconstants().exportHTMLMenuItemText());
        attachmentCSV.setBoxLabel(ComponentDashboard.getUiconstants().exportCSVMenuItemText());
        // The priority panel is already in the table, so hp is reassigned to hold the attachment
        // check boxes.
        hp= new HorizontalPanel();
        hp.add(attachmentPDF);
        hp.add(attachmentHTML);
        hp.add(attachmentCSV);

        builder.addWidget(new HTML(ComponentDashboard.getUiconstants().attachment()));
        VerticalPanel attachWrapper = new VerticalPanel();
        attachWrapper.add(hp);
        HTML attachDesc = new HTML(ComponentDashboard.getUiconstants().emailAttachmentDescription());
        attachDesc.addStyleName("emailDialogHint");
        attachWrapper.add(attachDesc);
        builder.addWidget(attachWrapper);
        
        SimpleContainer paddingWrapper = new SimpleContainer();
        paddingWrapper.add(builder.getTable());
        // The 7px padding keeps the table off the edges of the white background panel it is
        // wrapped in.
        paddingWrapper.getElement().getStyle().setPadding(7, Style.Unit.PX);
        
        ContentPanel tableWrapper = Gxt3Factory.wrapWidgetWithWhiteBackground(paddingWrapper);
        this.add(tableWrapper);

        okButton = new TextButton(ComponentDashboard.getUiconstants().ok());
        okButton.setWidth("100px");
        okButton.addSelectHandler(new SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                sendEmail();
            }
        });
        okButton.ensureDebugId("6f39c7f4-89b4-43ca-a11f-af7d1328b7d3");
        
        // Clearing emailInfo before hiding discards the loaded template data. The next show
        // reloads it.
        cancelButton = new TextButton(ComponentDashboard.getUiconstants().cancel(), new SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                emailInfo = null;
                hide();
            }
        });
        cancelButton.ensureDebugId("cf1a16d9-38e3-42fc-a762-5e474a11cfeb");
        cancelButton.setWidth("100px");
        
        TextButton helpButton = new TextButton(ComponentDashboard.getUiconstants().help());
        helpButton.ensureDebugId("06f2fcdc-0af3-45c8-b51a-081b6c06c82d");
        helpButton.addSelectHandler(new SelectHandler(){

            @Override
            public void onSelect(SelectEvent event) {
                OnLineHelpTopics.showHelpURL(LibraryContext.getCurrent().getExtenerLinks().getEmailDialogHelp());
            }
        });
        // Fixed DOM ids for the three buttons, set in addition to their debug ids.
        okButton.getElement().setId("okButton_reportemail");
        cancelButton.getElement().setId("cancelButton_reportemail");
        helpButton.getElement().setId("helpButton__reportemail");

        helpButton.setWidth("100px");

        addButton(okButton);
        addButton(cancelButton);
        addButton(helpButton);
    }

    /**
     * Runs on every show. The mask stays up until loadEmailSettingFailed or loadEmailSettingSucc
     * removes it.
     */
    @Override
    protected void onShow() {
        super.onShow();
        mask(ComponentDashboard.getUiconstants().loadingEmailSetting());
        
        ComponentConfiguration.getService().getEmailServerSetting(new AsyncCallback<EmailServerSetting>() {
            @Override
            public void onFailure(Throwable caught) {
                loadEmailSettingFailed(caught);
            }

            @Override
            public void onSuccess(EmailServerSetting result) {
                // A null setting is treated as a failure with no exception, which selects the
                // warning-box branch in loadEmailSettingFailed rather than the generic error
                // handler.
                if (result == null) {
                    loadEmailSettingFailed(null);
                } else {
                    emailSetting = result;
                    loadEmailInfo();
                }
            }
        });
    }

    /**
     * With no exception, it shows the "loading setting failed" warning. With an exception, the
     * generic BaseAsyncCallback failure handling runs. In both cases the dialog hides once the
     * message is dismissed.
     */
    private void loadEmailSettingFailed(Throwable caught) {
        unmask();
        if (caught == null) {
            Gxt3Factory.showInfoMessageBox(ComponentNode.getUIConsts().warning(),
                    ComponentDashboard.getUiconstants().loadingEmailSettingFailedForSendEmail(),
                    new DialogHideHandler() {

                @Override
                public void onDialogHide(DialogHideEvent event) {
                    EmailDialog.this.hide();
                }

            });
        }
        else
        {
            new BaseAsyncCallback().onFailure(caught, new Command() {
                @Override
                public void execute() {
                    EmailDialog.this.hide();
                }
            });
        }
    }
    
    /**
     * Runs after both loads finish. The dialog stays open only with a non-empty SMTP host, a
     * non-zero port, a user name when auth_flag is 1, and a non-empty from address from the
     * template. Example: host and port set, but auth_flag 1 with user name "" gives the
     * not-configured warning and closes the dialog.
     */
    private void loadEmailSettingSucc() {
        unmask();
        if (emailSetting == null 
                || emailSetting.getSmtp() == null 
                || emailSetting.getSmtp().isEmpty() 
                || emailSetting.getPort() == 0 
                || (emailSetting.getAuth_flag() == 1 
                        && (emailSetting.getUser_name() == null || emailSetting.getUser_name().isEmpty()))
                || emailInfo==null
                || StringUtil.isEmptyOrNull(emailInfo.getFrom())){
            Gxt3Factory.showInfoMessageBox(ComponentNode.getUIConsts().warning(),
                    ComponentDashboard.getUiconstants().emailSettingNotConfigure(),
                    new DialogHideHandler() {

                @Override
                public void onDialogHide(DialogHideEvent event) {
                    EmailDialog.this.hide();
                }

            });
        }
        else
        {
        	if(emailInfo != null){
        		toTextBox.setValue(emailInfo.getTo());
        		ccTextBox.setValue(emailInfo.getCc());
        		
        		// The subject becomes the template subject plus " - " plus the report name. For
        		// example, a subject "Report" and a name "Backup Status" give "Report - Backup
        		// Status". A null report name leaves the subject field empty.
        		if(reportName != null){
                String subjectTxt = emailInfo.getSubject() + " - " + reportName;
                subjectTextBox.setValue(subjectTxt);
        		}	
            }
        }
    }

    /**
     * Second load stage. It runs only after a non-null server setting has been stored.
     */
    private void loadEmailInfo(){
        // template type 3 holds the report e-mail settings
        ComponentConfiguration.getService().getEmailTemplateSetting(3, 
                new BaseAsyncCallback<EmailTemplateSetting>(){

            @Override
            public void onFailure(Throwable caught) {
                loadEmailSettingFailed(caught);
            }

            @Override
            public void onSuccess(EmailTemplateSetting result) {
				// A null template still yields an empty ReportEmailInfo. Its empty from address
				// then fails the check in loadEmailSettingSucc.
				emailInfo = EmailTemplate2EmailInfo(result);
                loadEmailSettingSucc();
            }
                    
        });

    }
    
    /**
     * Sends the report in two async steps: fetch the report data, then call the dashboard service.
     */
    private void sendEmail() {
        // Only emptiness is checked here. Splitting and checking the addresses is left to the
        // service.
        if (getTo() == null || getTo().isEmpty()) {
            Gxt3Factory.showInfoMessageBox(ComponentDashboard.getUiconstants().alert(),
                    ComponentDashboard.getUiconstants().noRecipientError(), null);
            return;
        }

        // One mask covers both async calls. Every failure and success path below unmasks it before
        // reporting.
        mask(ComponentDashboard.getUiconstants().sendingEmail());
        
        report.getAllReportData(new AsyncCallback<ReportData>(){

            @Override
            public void onFailure(Throwable caught) {
                unmask();
                sendEmailFailed(caught);
            }

            @Override
            public void onSuccess(ReportData result) {
                // The form values are read now, when the report data arrives, not when OK was
                // pressed. emailInfo keeps its template from address.
                emailInfo.setTo(getTo());
                emailInfo.setCc(getCc());
                emailInfo.setPriority(getPriority());
                emailInfo.setSubject(getSubject());
                emailInfo.setComment(getComment());
                emailInfo.setAttachment(getAttachment());
                emailInfo.setReportData(result);
                
                dashboardService.sendEmail(emailInfo, emailSetting, new AsyncCallback<Void>() {
                    @Override
                    public void onFailure(Throwable caught) {
                        unmask();
                        sendEmailFailed(caught);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        unmask();
                        sendEmailSucc();
                    }
                });
                
            }});
 
    }

    /**
     * Failures of both the data fetch and the send go through the common message-box handler.
     */
    private void sendEmailFailed(Throwable exception) {
        MessageBoxUtil.handleFailure(exception);

    }

    /**
     * The success box hides the dialog when closed. Clearing the Enter-key flag stops a repeat
     * send meanwhile.
     */
    private void sendEmailSucc() {
        Gxt3Factory.showInfoMessageBox(ComponentDashboard.getUiconstants().sendEmail(),
                ComponentDashboard.getUiconstants().sendEmailSuccess(),
                new DialogHideHandler() {

            @Override
            public void onDialogHide(DialogHideEvent event) {
                hide();
            }

        });
        setAllowSendemail(false);
    }

    /**
     * This and the other text getters return "" instead of null, so callers can call isEmpty
     * directly.
     */
    private String getTo() {
        String value = "";
        if (toTextBox.getValue() != null) {
            value = toTextBox.getValue();
        }
        return value;
    }

    private String getCc() {
        String value = "";
        if (ccTextBox.getValue() != null) {
            value = ccTextBox.getValue();
        }
        return value;
    }
    
    /**
     * High is checked first, then Low. Anything else, including no radio checked, maps to NORMAL.
     */
    private EmailPriority getPriority(){
    	if(highRadio.getValue())
    	    return EmailPriority.HIGH;
    	if(lowRadio.getValue())
    	    return EmailPriority.LOW;
    	return EmailPriority.NORMAL;
    }

    private String getSubject() {
        String value = "";
        if (subjectTextBox.getValue() != null) {
            value = subjectTextBox.getValue();
        }
        return value;
    }

    private String getComment() {
        String value = "";
        if (commentTextArea.getValue() != null) {
            value = commentTextArea.getValue();
        }
        return value;
    }

    /**
     * Builds a bitmask by OR-ing the flag value of each checked format. With PDF and CSV checked,
     * the result is CSV's value OR PDF's value. With nothing checked, it is 0.
     */
    private int getAttachment() {
        int result = 0;
        if (attachmentCSV.getValue()) {
            result |= EmailAttachmentType.CSV.getValue();
        }

        if (attachmentPDF.getValue()) {
            result |= EmailAttachmentType.PDF.getValue();
        }

        if (attachmentHTML.getValue()) {
            result |= EmailAttachmentType.HTML.getValue();
        }

        return result;
    }

    /**
     * Copies the template's from address, subject and recipients into a new ReportEmailInfo. The
     * recipients go to To. Cc and comment stay unset here.
     */
    private ReportEmailInfo EmailTemplate2EmailInfo(EmailTemplateSetting templateSetting){
		ReportEmailInfo emailInfo = new ReportEmailInfo();
		if(null != templateSetting){
	        emailInfo.setFrom(templateSetting.getFrom_addrs());
	        emailInfo.setSubject(templateSetting.getSubject());
	        emailInfo.setTo(templateSetting.getRecipients());
		    emailInfo.setSubject(templateSetting.getSubject());
		}
		return emailInfo;  
    }
    
    /**
     * Enter sends only while the Enter-key flag allows it and the event target is not inside the
     * comment area.
     */
    @Override
    protected void onKeyPress(Event event) {
    	super.onKeyPress(event);
    	
    	// Enter in the comment area starts a new line there instead of sending.
    	if(KeyCodes.KEY_ENTER == event.getKeyCode() && getAllowSendemail()
    			&& !commentTextArea.getElement().isOrHasChild(Node.as(event.getEventTarget()))){
    		sendEmail();
    	}
    }
}
