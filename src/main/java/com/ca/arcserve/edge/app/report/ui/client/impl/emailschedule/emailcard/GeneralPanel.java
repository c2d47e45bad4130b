/*
 * Builds the General tab of the schedule email dialog: a note label, fields for the schedule name
 * and description, and accessor methods that move those two values between the widgets and the
 * context's schedule data. Its validate step is one link in the dialog's chain. It stops the chain
 * with a warning and brings this tab forward when the name is blank, too long, or already taken by
 * another schedule during a create. Otherwise it calls chain.doNext to pass control on.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.base.webservice.contract.common.StringUtil;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.ReportScheduleEmailData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.Label;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.form.FieldSet;
import com.sencha.gxt.widget.core.client.form.TextArea;
import com.sencha.gxt.widget.core.client.form.TextField;
import com.sencha.gxt.widget.core.client.form.validator.MaxLengthValidator;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

public class GeneralPanel extends VerticalLayoutContainer implements IEmailDataAccessor {
    private TextField schNameTxt;
    private TextArea descriptionTxtArea;

    public GeneralPanel() {
        this.add(createCommentFieldSet(),
                new VerticalLayoutContainer.VerticalLayoutData(-1, -1, new Margins(5)));
        this.add(createGeneralFieldSet(),
                new VerticalLayoutContainer.VerticalLayoutData(-1, -1, new Margins(5)));
    }

    @Override
    public void validate(IEmailChain chain, EmailWindow.IEmailModifyContext context) {
        // validate() fails when the name is blank (allowBlank is false) or longer than 255
        // characters. An empty or null value gets the missing-name message; anything else, such as
        // a 300-character name, gets the generic invalid-input message.
        if (!this.schNameTxt.validate()) {
            if (StringUtil.isEmptyOrNull(schNameTxt.getValue())) {
                String errMsg = ComponentDashboard.getUiconstants().noScheduleNameError();
                Gxt3Factory.showErrorMessageBox(ComponentConfiguration.getUIConstants().warning(), errMsg);
            } else {
                String errMsg = ComponentDashboard.getUiconstants().invalidInputGeneralError();
                Gxt3Factory.showErrorMessageBox(ComponentConfiguration.getUIConstants().warning(), errMsg);
            }
            // Returning without calling doNext ends the chain, so later tabs are not validated and
            // nothing is saved; switching the active tab shows the user the bad field.
            context.getFatherTablePanel().setActiveWidget(this);
            return;
        }
        // Duplicate names are checked only when creating, and a true result from the context
        // counts as a duplicate; getCurrentValue reads the text as currently typed.
        if (context.getOperatinType() == ScheduledEmailOperType.ForCreate
                && context.validateDuplicatedScheduleName(schNameTxt.getCurrentValue())) {
            String errMsg = ComponentDashboard.getUiconstants().duplicatedScheduleNameError();
            Gxt3Factory.showErrorMessageBox(ComponentConfiguration.getUIConstants().warning(), errMsg);
            context.getFatherTablePanel().setActiveWidget(this);
            return;
        }
        // Reached only when both checks pass; this hands control back to the dialog for the next
        // tab.
        chain.doNext(context);
    }

    @Override
    public void setValueFromContext(EmailWindow.IEmailModifyContext context) {
        ReportScheduleEmailData emailSchData = context.getEmailData();
        // Called by the dialog only in update mode, replacing the default name and the empty
        // description with the stored ones.
        this.schNameTxt.setValue(emailSchData.getScheduleData().getScheduleName());
        this.descriptionTxtArea.setValue(emailSchData.getScheduleData().getScheduleDescription());
    }

    @Override
    public void fetchValueToContext(EmailWindow.IEmailModifyContext context) {
        // Called by the dialog only after every tab has passed validation; it overwrites the name
        // and description in the shared schedule data.
        context.getEmailData().getScheduleData().setScheduleName(this.schNameTxt.getValue());
        context.getEmailData().getScheduleData().setScheduleDescription(this.descriptionTxtArea.getValue());
    }

    private FieldSet createCommentFieldSet() {
        FieldSet fs = new FieldSet();
        fs.ensureDebugId("0335d775-4c0c-407a-8c30-644e490105c8");
        fs.setHeadingHtml("");
        fs.setBorders(false);
        Label commentLabel = new Label(ComponentDashboard.getUiconstants().GeneralTabContentMsg1());
        commentLabel.ensureDebugId("7641c6ad-703a-421c-a6ed-99dc5fce6411");
        FlexTableBuilder commentBuilder = new FlexTableBuilder(-1, 1);
        commentBuilder.getTable().setCellSpacing(10);
        commentBuilder.addWidget(commentLabel);
        fs.add(commentBuilder.getTable());
        return fs;
    }

    private FieldSet createGeneralFieldSet() {
        FieldSet fs = new FieldSet();
        fs.ensureDebugId("8fbd99af-5d45-44c3-82e9-c5ae3407768a");
        fs.setHeadingHtml("");
        fs.setBorders(false);
        // The leading asterisk and the red bold style mark the name as required.
        LabelToolItem scheduleName = new LabelToolItem("* " + ComponentDashboard.getUiconstants().GeneralTabScheduleNameLabel());
        scheduleName.ensureDebugId("fa08673e-919f-4d54-a4e1-b8085582022d");
        scheduleName.getElement().getStyle().setColor("#C00000");
        scheduleName.getElement().getStyle().setFontWeight(Style.FontWeight.BOLD);
        schNameTxt = new TextField();
        schNameTxt.ensureDebugId("5527245c-b928-49de-82f6-d8e078f7a86a");
        schNameTxt.setWidth(500);
        // These two settings are what validate() checks: empty text fails, and so does text longer
        // than 255 characters.
        schNameTxt.setAllowBlank(false);
        schNameTxt.addValidator(new MaxLengthValidator(255));
        // Default name so a new schedule starts with a non-blank value; update mode overwrites it
        // from the context.
        schNameTxt.setValue(ComponentDashboard.getUiconstants().NewScheduleTitle());
        LabelToolItem scheduleDescription = new LabelToolItem(ComponentDashboard.getUiconstants().GeneralTabDescriptionLabel());
        scheduleDescription.ensureDebugId("42037cbd-f344-444a-9a8c-8edaaaaa80c2");
        descriptionTxtArea = new TextArea();
        descriptionTxtArea.setWidth(500);
        descriptionTxtArea.setPreventScrollbars(true);
        descriptionTxtArea.ensureDebugId("8c5510c5-8112-4c47-86bf-db9a871e1d5a");
        // The description starts empty and has no validator, so any text passes.
        descriptionTxtArea.setValue("");
        // Widgets are added in label and field pairs: the name label and field, then the
        // description label and area.
        FlexTableBuilder generalBuilder = new FlexTableBuilder(-1, 2);
        generalBuilder.getTable().setCellSpacing(10);
        generalBuilder.getTable().ensureDebugId("55193311-0316-4689-8b03-c47e10fdb0ce");
        generalBuilder.addWidget(scheduleName);
        generalBuilder.addWidget(schNameTxt);
        generalBuilder.addWidget(scheduleDescription);
        generalBuilder.addWidget(descriptionTxtArea);

        fs.add(generalBuilder.getTable());
        return fs;
    }
}
