/*
 * Builds the email step of a report-schedule dialog: a form for recipients, CC, priority, subject,
 * comment and attachment formats, stacked as two field sets. The constructor lays out the widgets,
 * attaches length and address-format validators, and seeds the subject and recipients from an
 * optional template. setValueFromContext copies a ReportScheduleEmailData from the shared context
 * into the widgets. validate checks the inputs and either passes the context on with chain.doNext
 * or shows an error and brings this panel forward. fetchValueToContext writes the widget values
 * back into that same data object, with priority carried as 0, 1 or 2 and attachments as a bitmask
 * of EmailAttachmentType values.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.base.webservice.contract.common.StringUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.ReportScheduleEmailData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.EmailAttachmentType;
import com.google.gwt.dom.client.Style;
import com.google.gwt.editor.client.Editor;
import com.google.gwt.editor.client.EditorError;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.sencha.gxt.core.client.util.ToggleGroup;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent;
import com.sencha.gxt.widget.core.client.form.CheckBox;
import com.sencha.gxt.widget.core.client.form.FieldSet;
import com.sencha.gxt.widget.core.client.form.Radio;
import com.sencha.gxt.widget.core.client.form.TextArea;
import com.sencha.gxt.widget.core.client.form.TextField;
import com.sencha.gxt.widget.core.client.form.validator.AbstractValidator;
import com.sencha.gxt.widget.core.client.form.validator.MaxLengthValidator;

import java.util.List;

public class EmailPanel
    extends VerticalLayoutContainer implements IEmailDataAccessor {
    
    private TextField                   mailToTxt = new TextField();
    
    private TextField                   mailCCTxt = new TextField();
    
    private TextField                   mailSubjectTxt = new TextField();
    
    private TextArea                    mailCommentTxtArea = new TextArea();
  
    /**
     * The three priority radios join mailPriorityRadioGroup when the settings field set is built,
     * so selecting one clears the others. In top-to-bottom order they map to priority codes 0, 1
     * and 2.
     */
    private Radio                       rbMailHighPriority = new Radio();
    
    private Radio                       rbMailNormalPriority = new Radio();
    
    private Radio                       rbMailLowPriority = new Radio();
    
    /**
     * Each attachment checkbox stands for one EmailAttachmentType bit. getMailAttachment combines
     * the bits of the ticked boxes, and setValueFromContext splits a stored mask back onto the
     * boxes.
     */
    private CheckBox                    attachmentPDF = new CheckBox();
    
    private CheckBox                    attachmentCSV = new CheckBox();
    
    private CheckBox                    attachmentXML = new CheckBox();
    
    private CheckBox                    attachmentHTML = new CheckBox();
    
    private ToggleGroup                 mailPriorityRadioGroup = new ToggleGroup();

    /**
     * One width is shared by every field label in both field sets so that the input column starts
     * at the same place in each row.
     */
    private String                      mailFieldLabelWidth = "75px";
    
    public EmailPanel(EmailTemplateSetting emailTemplate) {
        
        mailToTxt.ensureDebugId("a336027a-9a72-4940-b16c-7ed45e90ac1b");
        mailCCTxt.ensureDebugId("75cce303-1a30-43f8-84e1-787fd211c95e");
        mailSubjectTxt.ensureDebugId("2a0b6031-31f4-4537-81c7-5d3f2406f9a0");
        mailCommentTxtArea.ensureDebugId("b2425b3d-7e0b-4bfa-bf0e-ab60963edc40");
        rbMailHighPriority.ensureDebugId("0b0c5572-1c14-4e93-a974-af67782a7566");
        rbMailNormalPriority.ensureDebugId("247b786f-0406-4204-8826-6f5acb3a102f");
        rbMailLowPriority.ensureDebugId("37fa4683-cdab-4d63-a792-0a112c6445b4");
        
        // The field sets are built before the widget setup below. Building the settings set is
        // also where the priority radios join their toggle group, which happens before normal
        // priority is selected as the default.
        add(createMailSettingsFieldSet(), new VerticalLayoutData(-1,-1));
        add(createMailContentFieldSet(), new VerticalLayoutData(-1, -1));
        
        mailToTxt.setWidth(540);
        // The recipient field gets two checks: at most 128 characters, and every
        // semicolon-separated address must pass validationEmailFormat. An empty value fails the
        // format check.
        mailToTxt.addValidator(new MaxLengthValidator(128));
        mailToTxt.addValidator(new AbstractValidator<String>(){
            public List<EditorError> validate(Editor<String> editor,
                    String value) {
                String errorMessage = validationEmailFormat(value);
                if (!StringUtil.isEmptyOrNull(errorMessage))
                {
                    return createError(editor, errorMessage, value);
                }
                return null;
            }
        });
        mailToTxt.setValue("");
        
        mailCCTxt.setWidth(540);
        mailCCTxt.addValidator(new MaxLengthValidator(128));
        mailCCTxt.addValidator(new AbstractValidator<String>(){
            public List<EditorError> validate(Editor<String> editor,
                    String value) {
                
                // CC is optional, so an empty or null value passes at once. Any other value gets
                // the same per-address check as the recipient field.
                if (StringUtil.isEmptyOrNull(value) )
                    return null;
                
                String errorMessage = validationEmailFormat(value);
                if (!StringUtil.isEmptyOrNull(errorMessage))
                {
                    return createError(editor, errorMessage, value);
                }
                return null;
            }
        });
        mailCCTxt.setValue("");
        
        mailSubjectTxt.setWidth(540);
        
        mailCommentTxtArea.setWidth(540);
        mailCommentTxtArea.setPreventScrollbars(true); 
        
        rbMailHighPriority.setBoxLabel(ComponentDashboard.getUiconstants().high());
        rbMailNormalPriority.setBoxLabel(ComponentDashboard.getUiconstants().normal());
        rbMailLowPriority.setBoxLabel(ComponentDashboard.getUiconstants().low());
        // Normal is the default priority, which getMailPrioriryValue reports as 1 unless the user
        // or setValueFromContext selects another radio.
        rbMailNormalPriority.setValue(true);
        
        
        // This default subject is replaced just below when a template is given, and again by
        // setValueFromContext when stored data is loaded.
        mailSubjectTxt.setValue(ComponentDashboard.getUiconstants().ARCserveEdgeDashboardReport());
        mailCommentTxtArea.setValue("");
        
        // set the email sender "Email Subject" and "Email Recipients" value using the email template.
        if(emailTemplate != null)
        {
            // For example, a template subject of "Weekly" gives "Weekly - " followed by the
            // localized dashboard text.
            String emailSubject = emailTemplate.getSubject() + " - " + ComponentDashboard.getUiconstants().dashboard();
            mailSubjectTxt.setValue(emailSubject);
            mailToTxt.setValue(emailTemplate.getRecipients());
        }
    }
    private FieldSet createMailSettingsFieldSet() {

        FieldSet fs = new FieldSet();
        fs.ensureDebugId("8c10f88e-6a15-4015-9c37-6d4cbb1f39f3");
        fs.setHeadingHtml(ComponentDashboard.getUiconstants().MailSettingsTitle());
        Label mailTo = new Label(ComponentDashboard.getUiconstants().MailTo());
        mailTo.ensureDebugId("3036fa20-aedf-415d-a154-ced0055be8a6");
        // The recipient label is shown bold and red, marking the one field that validate requires,
        // as opposed to the optional CC.
        mailTo.getElement().getStyle().setColor("#C00000");
        mailTo.getElement().getStyle().setFontWeight(Style.FontWeight.BOLD);
        mailTo.setWidth(mailFieldLabelWidth); 
        
        
        Label mailCC = new Label(
                ComponentDashboard.getUiconstants().MailCC());
        mailCC.ensureDebugId("f24d6243-26f6-40f8-a454-92ea0f5f030d");
        mailCC.setWidth(mailFieldLabelWidth);

        Label mailPriority = new Label(
                ComponentDashboard.getUiconstants().MailPriority());
        mailPriority.ensureDebugId("51ed837b-ef7c-42c9-8b71-03a5a9650ee5");
        mailPriority.setWidth(mailFieldLabelWidth);
        
        mailPriorityRadioGroup.add(rbMailHighPriority);
        mailPriorityRadioGroup.add(rbMailNormalPriority);
        mailPriorityRadioGroup.add(rbMailLowPriority);
        
        // A small table holds the three radios side by side, and that whole table then fills the
        // field slot of the priority row below.
        FlexTableBuilder mailPriorityContainer = new FlexTableBuilder(-1,3);
        mailPriorityContainer.getTable().setCellSpacing(2);
        mailPriorityContainer.addWidget(rbMailHighPriority);
        mailPriorityContainer.addWidget(rbMailNormalPriority);
        mailPriorityContainer.addWidget(rbMailLowPriority);
        
        // Widgets are added in label-then-field order, so each label sits beside the input it
        // describes in the settings table.
        FlexTableBuilder emailSettingContainer = new FlexTableBuilder(-1, 2);
        emailSettingContainer.getTable().setCellSpacing(5);
        emailSettingContainer.addWidget(mailTo);
        emailSettingContainer.addWidget(mailToTxt);
        emailSettingContainer.addWidget(mailCC);
        emailSettingContainer.addWidget(mailCCTxt);
        emailSettingContainer.addWidget(mailPriority);
        emailSettingContainer.addWidget(mailPriorityContainer.getTable());
        
        
        fs.setWidget(emailSettingContainer.getTable());

        fs.getElement().getStyle().setMargin(5.0, Style.Unit.PX);

        return fs;
    }

    private FieldSet createMailContentFieldSet() {

        FieldSet fs = new FieldSet();
        fs.ensureDebugId("f1ebd11d-5bb4-482c-a8d3-2df939563c44");
        fs.setHeadingHtml(ComponentDashboard.getUiconstants().MailContentTitle());

        Label mailSubject = new Label(
                ComponentDashboard.getUiconstants().MailSubject());
        mailSubject.ensureDebugId("c845ba70-2de9-487b-a9e6-7ad1105aff77");
        mailSubject.setWidth(mailFieldLabelWidth);
        
        Label mailComment = new Label(
                ComponentDashboard.getUiconstants().MailComment());
        mailComment.setWidth(mailFieldLabelWidth);
        mailComment.ensureDebugId("5a4b1503-4fc8-4c17-a80e-1a5d7aef59b3");
        
        // The blank labels fill the label slot of their rows. This places the comment hint and the
        // attachment description in the field column, under the inputs they explain.
        Label blankLabel = new Label(" ");
        blankLabel.ensureDebugId("9f13006b-4dda-45f9-9023-4241ecaa970b");
        
        Label mailCommentLabel = new Label(ComponentDashboard.getUiconstants().emailCommentHint());
        mailCommentLabel.ensureDebugId("f9cf3c9e-e5aa-4f69-bf80-f63a28abc16c");
        
        Label attachmentLabel = new Label(ComponentDashboard.getUiconstants().emailAttachmentLabel());
        attachmentLabel.ensureDebugId("0c8620ce-4a00-4ed5-a1da-10632aae7816");
        attachmentLabel.setWidth(mailFieldLabelWidth);
        
        // The checkboxes are shown in PDF, HTML, CSV, XML order. This order is only visual and has
        // no effect on the bitmask built in getMailAttachment.
        HorizontalPanel attachmentPanel = new HorizontalPanel();
        attachmentPanel.ensureDebugId("d8495bb9-9895-4a6c-9f0d-68a95c62a6ae");
        attachmentPDF.setBoxLabel(ComponentDashboard.getUiconstants().exportPDFMenuItemText());
        attachmentHTML.setBoxLabel(ComponentDashboard.getUiconstants().exportHTMLMenuItemText());
        attachmentCSV.setBoxLabel(ComponentDashboard.getUiconstants().exportCSVMenuItemText());
        attachmentXML.setBoxLabel(ComponentDashboard.getUiconstants().exportXMLMenuItemText());
        attachmentPanel.add(attachmentPDF);
        attachmentPanel.add(attachmentHTML);
        attachmentPanel.add(attachmentCSV);
        attachmentPanel.add(attachmentXML);
        
        Label attachmentDescription = new Label(ComponentDashboard.getUiconstants().emailAttachmentDescription());
        attachmentDescription.ensureDebugId("d02ba093-6530-4e56-a323-145c030740a9");
        
        FlexTableBuilder tableBuilder = new FlexTableBuilder(-1,2);
        tableBuilder.getTable().setCellSpacing(5);
        tableBuilder.addWidget(mailSubject);
        tableBuilder.addWidget(mailSubjectTxt);
        tableBuilder.addWidget(mailComment);
        tableBuilder.addWidget(mailCommentTxtArea);
        tableBuilder.addWidget(blankLabel);
        tableBuilder.addWidget(mailCommentLabel);
        tableBuilder.addWidget(attachmentLabel);
        tableBuilder.addWidget(attachmentPanel);
        tableBuilder.addWidget(new Label(" "));
        tableBuilder.addWidget(attachmentDescription);
        

        fs.add(tableBuilder.getTable());

        fs.getElement().getStyle().setMargin(5.0, Style.Unit.PX);

        return fs;
    }

    
    /**
     * Returns null for a valid value and the localized error text otherwise. It splits the value
     * at the first semicolon and checks the trimmed part before it as a single address. It then
     * checks the rest recursively, so a list of any length is handled one address per call.
     */
    private String validationEmailFormat(String value)
    {
        String emailStr = value;
        String subStr = "";
        String retStr = "";
        
        // Without a semicolon, the whole value must be one address: letters, digits or ._%+-
        // before the @, a domain of letters, digits, dots or hyphens, and a final part of at least
        // two letters. Upper-casing the value first lets the pattern list only capital letters.
        int pos = emailStr.indexOf(";");
        if( pos == -1 )
        {
            // there is no semicolon and verify the email address format
            if (!(value.toUpperCase().matches("[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}"))) {
                return ComponentConfiguration.getUIConstants().settingsInvalidEmailFormatErrorMsg();
            }
        }
        else if( pos>0 )
        {
            subStr = emailStr.substring(0, pos);
            retStr = validationEmailFormat(subStr.trim());
            if( retStr != null )
                return retStr;
            subStr = emailStr.substring(pos+1);
            retStr = validationEmailFormat(subStr.trim());
            if( retStr != null )
                return retStr;
        }
        else if( pos == 0 ) // semicolon is first char
        {
            return ComponentConfiguration.getUIConstants().settingsInvalidEmailFormatErrorMsg();
        }
        else // invalid index of semicolon
        {
            return ComponentConfiguration.getUIConstants().settingsInvalidEmailFormatErrorMsg();
        }
        
        return null;
    }

    /**
     * The checks run in order. A missing recipient stops with an error; next come the field
     * validators; then an empty subject asks for confirmation. Only success calls chain.doNext.
     * Each failure shows a message and makes this panel the active widget of the parent panel, so
     * the user lands on the input to correct.
     */
    @Override
    public void validate(final IEmailChain chain, final EmailWindow.IEmailModifyContext context) {
        
        if( StringUtil.isEmptyOrNull(mailToTxt.getValue()) && StringUtil.isEmptyOrNull(mailToTxt.getValue()) )
        {
            String errEmpMsg = ComponentDashboard.getUiconstants()
                    .noRecipientError();
            Gxt3Factory.showErrorMessageBox(ComponentConfiguration.getUIConstants().warning(), errEmpMsg);
            context.getFatherTablePanel().setActiveWidget(this);
            return;
        }
        
        // Both validate() calls run the validators added in the constructor and mark any invalid
        // field. A failure in either one leads to the generic invalid-input message.
        if(mailToTxt.validate() && mailCCTxt.validate())
        {
            if( StringUtil.isEmptyOrNull(mailSubjectTxt.getValue()))
            {
               
                String wrMsg = ComponentDashboard.getUiconstants().noEmailSubject();
                // The confirmation box does not block, so continuing is left to the hide handler:
                // YES carries on with the chain, and any other button returns the user to this
                // panel.
                Gxt3Factory.showConfirmMessageBox(ComponentDashboard.getUiconstants().confirm(), wrMsg, 
                        new DialogHideEvent.DialogHideHandler() {
                            
                            @Override
                            public void onDialogHide(DialogHideEvent event) {
                                if(event.getHideButton() == Dialog.PredefinedButton.YES)    
                                    chain.doNext(context);
                                else
                                    context.getFatherTablePanel().setActiveWidget(EmailPanel.this);
                            }
                        });
                // the dialog decides whether to continue
                return;
            }
            chain.doNext(context);
        }
        else
        {
            Gxt3Factory.showErrorMessageBox(ComponentConfiguration.getUIConstants().warning(), 
                    ComponentDashboard.getUiconstants().invalidInputEmailError());
            context.getFatherTablePanel().setActiveWidget(this);
        }
    }

    /**
     * Loads stored email data into the widgets, overwriting the defaults set by the constructor
     * and the template.
     */
    @Override
    public void setValueFromContext(final EmailWindow.IEmailModifyContext context) {
        ReportScheduleEmailData emailSchData = context.getEmailData();
        mailToTxt.setValue(emailSchData.getEmailTo());
        mailCCTxt.setValue(emailSchData.getEmailCC());
        // Priority 0 selects high and 1 selects normal. Any other value, for instance 2 or a
        // negative number, selects low.
        int iEPriority = emailSchData.getEmailPriority();
        if( iEPriority == 0 )
            rbMailHighPriority.setValue(true);
        else if(iEPriority == 1 ) 
            rbMailNormalPriority.setValue(true);
        else
            rbMailLowPriority.setValue(true);
        
        
        mailSubjectTxt.setValue(emailSchData.getEmailSubject());
        mailCommentTxtArea.setValue(emailSchData.getEmailComment());
        // Each checkbox whose bit is set in the stored mask is ticked. Boxes whose bit is absent
        // are left as they are.
        int attachmentType = emailSchData.getEmailAttachment();
        if(EmailAttachmentType.hasAttachmentType( attachmentType, EmailAttachmentType.PDF))
        {
            attachmentPDF.setValue(true);
        }
        
        if(EmailAttachmentType.hasAttachmentType( attachmentType, EmailAttachmentType.HTML))
        {
            attachmentHTML.setValue(true);
        }
        
        if(EmailAttachmentType.hasAttachmentType( attachmentType, EmailAttachmentType.XML))
        {
            attachmentXML.setValue(true);
        }
        
        if(EmailAttachmentType.hasAttachmentType( attachmentType, EmailAttachmentType.CSV))
        {
            attachmentCSV.setValue(true);
        }
    }

    /**
     * Copies the current widget values into the context's data object, the same instance that
     * setValueFromContext reads from.
     */
    @Override
    public void fetchValueToContext(final EmailWindow.IEmailModifyContext context) {
        
        ReportScheduleEmailData emailData = context.getEmailData();
        
        emailData.setEmailTo(mailToTxt.getValue());
        emailData.setEmailCC(mailCCTxt.getValue());
        emailData.setEmailPriority(getMailPrioriryValue());
        
        emailData.setEmailSubject(mailSubjectTxt.getValue());
        emailData.setEmailComment(mailCommentTxtArea.getValue());
        emailData.setEmailAttachment(getMailAttachment());
        
    }
    
    

    /**
     * Maps the selected radio back to the code that setValueFromContext reads: high gives 0,
     * normal gives 1, and anything else gives 2.
     */
    private int getMailPrioriryValue() {

        int retVal = 0;

        if (rbMailHighPriority.getValue())
            retVal = 0;
        else if (rbMailNormalPriority.getValue())
            retVal = 1;
        else
            retVal = 2;

        return retVal;
    }
    
    /**
     * Builds the attachment mask by OR-ing the bit of each ticked box. With none ticked the result
     * is 0. Ticking PDF and CSV yields their two values combined, which hasAttachmentType can test
     * one at a time on reload.
     */
    private int getMailAttachment() {
        int result = 0;
        if(attachmentCSV.getValue())
        {
            result |= EmailAttachmentType.CSV.getValue(); 
        }
        
        if(attachmentPDF.getValue())
        {
            result |= EmailAttachmentType.PDF.getValue(); 
        }
        
        if(attachmentXML.getValue())
        {
            result |= EmailAttachmentType.XML.getValue(); 
        }
        
        if(attachmentHTML.getValue())
        {
            result |= EmailAttachmentType.HTML.getValue(); 
        }
        
        return result;
    }
}
