/*
 * Lets the user pick a repeat method in a combo box whose entries each carry a sub-panel shown in
 * a card stack, plus a time panel, and copies a ScheduleData between these widgets and the email
 * context. The day, day-of-week and day-of-month panels are registered in that order through
 * initMethodItem, and the first one registered becomes the default choice. Choosing a combo entry
 * activates its sub-panel card. setValueFromContext picks the entry matching the saved repeat
 * method type, fetchValueToContext rebuilds the repeat data from the current entry with fixed
 * start, end and count values, and validate asks the current sub-panel whether its input is valid
 * before passing the chain on.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.common.ModelbasedComboBox;
import com.ca.arcserve.edge.app.base.ui.client.common.ModelbasedComboBox.ComboBoxModel;
import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData.RepeatMethodData;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData.RepeatUnitlType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow.IEmailModifyContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule.BaseSubSchedulePanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule.DayOfMonthSchedulePanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule.DayOfWeekSchedulePanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule.DaySchedulePanel;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule.TimeSelectPanel;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.cell.core.client.form.ComboBoxCell.TriggerAction;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.Composite;
import com.sencha.gxt.widget.core.client.container.BoxLayoutContainer.BoxLayoutData;
import com.sencha.gxt.widget.core.client.container.CardLayoutContainer;
import com.sencha.gxt.widget.core.client.container.HBoxLayoutContainer;
import com.sencha.gxt.widget.core.client.container.HBoxLayoutContainer.HBoxLayoutAlign;
import com.sencha.gxt.widget.core.client.container.MarginData;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer;
import com.sencha.gxt.widget.core.client.container.VerticalLayoutContainer.VerticalLayoutData;
import com.sencha.gxt.widget.core.client.form.FieldSet;

import java.util.Date;

public class SchedulePanel extends Composite implements IEmailDataAccessor {

    /**
     * Holds one card per sub-panel; the card shown follows the combo value through the selection
     * handler and setValueFromContext.
     */
    private CardLayoutContainer repeatCardContainer = new CardLayoutContainer();
    private ModelbasedComboBox<BaseSubSchedulePanel> comboBox;
    private TimeSelectPanel timePanel;

    public SchedulePanel() {
        VerticalLayoutContainer container = new VerticalLayoutContainer();
        FieldSet repeatField = new FieldSet();
        repeatField.ensureDebugId("29f13006-6742-4a97-9669-12e4f1231e11");
        repeatField.setHeadingHtml(ComponentNode.getUIConsts().repeatMethod());
        HBoxLayoutContainer panel = new HBoxLayoutContainer();
        panel.setHBoxLayoutAlign(HBoxLayoutAlign.MIDDLE);

        // The combo's model values are the sub-panel widgets themselves, so a selection leads
        // straight to the card to show.
        this.comboBox = ModelbasedComboBox.createModelComboBox();
        comboBox.setTriggerAction(TriggerAction.ALL);
        comboBox.setWidth(230);
        comboBox.addSelectionHandler(new SelectionHandler<ModelbasedComboBox.ComboBoxModel<BaseSubSchedulePanel>>() {

            @Override
            public void onSelection(SelectionEvent<ModelbasedComboBox.ComboBoxModel<BaseSubSchedulePanel>> event) {
                BaseSubSchedulePanel selectedPanel = event.getSelectedItem().getPropValue();
                repeatCardContainer.setActiveWidget(selectedPanel);
            }
        });

        DaySchedulePanel daySchedulePanel = new DaySchedulePanel();
        DayOfWeekSchedulePanel dayOfWeekPanel = new DayOfWeekSchedulePanel();
        DayOfMonthSchedulePanel dayOfMonthPanel = new DayOfMonthSchedulePanel();

        initMethodItem(daySchedulePanel);
        initMethodItem(dayOfWeekPanel);
        initMethodItem(dayOfMonthPanel);

        // Empty labels with flex 1 after the combo and flex 4 after the card stack split the
        // leftover width 1:4 between the two gaps.
        BoxLayoutData boxData = new BoxLayoutData();
        boxData.setFlex(1);

        panel.add(comboBox);
        panel.add(new Label(""), boxData);

        boxData = new BoxLayoutData();
        boxData.setFlex(4);

        panel.add(repeatCardContainer);
        panel.add(new Label(""), boxData);

        repeatField.add(panel);

        // The repeat field spans the full width at its natural height, and the time field below
        // keeps its natural size with a 15px top margin.
        container.add(wrapWithMargin(repeatField), new VerticalLayoutData(1, -1));

        timePanel = new TimeSelectPanel();

        FieldSet timeScheduleField = new FieldSet();
        timeScheduleField.ensureDebugId("29f13006-6742-4a97-9669-12e4f1231e11");
        timeScheduleField.setHeadingHtml(ComponentNode.getUIConsts().scheduledTime());
        timeScheduleField.setWidget(timePanel);

        container.add(wrapWithMargin(timeScheduleField), new VerticalLayoutData(-1, -1, new Margins(15, 0, 0, 0)));

        initWidget(container);
    }

    private SimpleContainer wrapWithMargin(Widget w) {
        SimpleContainer widthWrapper = new SimpleContainer();
        widthWrapper.add(w, new MarginData(5));

        return widthWrapper;
    }

    private void initMethodItem(BaseSubSchedulePanel schedulePanel) {
        // Pairs the method's display name with its panel; the same panel is added as a card, so
        // the combo entry and the card refer to one widget.
        comboBox.getStore().add(new ModelbasedComboBox.ComboBoxModel(schedulePanel.getRepeatMethodName(), schedulePanel));
        repeatCardContainer.add(schedulePanel);

        // A store size of 1 means this is the first panel registered, so it becomes the initial
        // combo value and visible card; later calls leave that default alone, so the call order in
        // the constructor decides it.
        if (comboBox.getStore().size() == 1) {
            ((ModelbasedComboBox) comboBox).setValue(comboBox.getStore().get(0));
            repeatCardContainer.setActiveWidget(schedulePanel);
        }
    }

    @Override
    public void setValueFromContext(IEmailModifyContext context) {
        ScheduleData scheduleData = context.getEmailData().getScheduleData();
        ScheduleData.RepeatMethodType methodType = scheduleData.getRepeatMethodData().getRepeatMethodType();

        // Every entry whose type matches is loaded from the schedule and made current; if none
        // matches, the combo keeps its value, though the time panel still loads.
        for (ComboBoxModel<BaseSubSchedulePanel> model : this.comboBox.getStore().getAll()) {
            if (model.getPropValue().getRepeatMethodType() == methodType) {
                model.getPropValue().fromScheduleData(scheduleData);
                this.comboBox.setValue(model);
                this.repeatCardContainer.setActiveWidget((Widget) model.getPropValue());
            }
        }

        this.timePanel.fromScheduleData(scheduleData);
    }

    @Override
    public void fetchValueToContext(IEmailModifyContext context) {
        final ScheduleData scheduleData = context.getEmailData().getScheduleData();
        // A fresh RepeatMethodData drops every field of previously loaded repeat data, and
        // from-begin true and repeat-until forever are set on every save.
        scheduleData.setRepeatMethodData(new RepeatMethodData());
        scheduleData.getRepeatMethodData().setFromBegin(true);
        scheduleData.setRepeatUntilType(RepeatUnitlType.forever);

        BaseSubSchedulePanel subSchedulePanel = this.comboBox.getCurrentValue().getPropValue();

        scheduleData.getRepeatMethodData().setRepeatMethodType(subSchedulePanel.getRepeatMethodType());
        subSchedulePanel.toScheduleData(scheduleData);
        // Start date, end date and number of times are fixed values not taken from the UI: both
        // dates are the moment of saving and the count is 1.
        scheduleData.setStartFromDate(new Date());
        scheduleData.setEndDate(new Date());
        scheduleData.setNumberOfTimes(1);

        // The time panel writes after the sub-panel, so if both set the same field, the time
        // panel's value is kept.
        this.timePanel.toScheduleData(scheduleData);

    }

    @Override
    public void validate(IEmailChain chain, IEmailModifyContext context) {
        // For an invalid sub-panel, the day-of-week panel gets its own no-weekday-selected message
        // and every other panel a generic one; the parent container then shows this panel and the
        // chain stops.
        if (!this.comboBox.getValue().getPropValue().isValidate()) {
            if (this.comboBox.getValue().getPropValue() instanceof DayOfWeekSchedulePanel) {
                Gxt3Factory.showErrorMessageBox(ComponentNode.getUIConsts().msgNoWeekDaySelected());
            } else {
                Gxt3Factory.showErrorMessageBox(ComponentDashboard.getUiconstants().invalidInputScheduleError());
            }

            context.getFatherTablePanel().setActiveWidget(this);
            return;
        }
        chain.doNext(context);
    }

}
