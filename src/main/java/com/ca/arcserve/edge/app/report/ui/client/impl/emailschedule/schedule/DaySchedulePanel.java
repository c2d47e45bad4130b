/*
 * Lets the user set an interval in days for a schedule that repeats every N days. The constructor
 * places a leading word, an integer field, and a days label with its range hint in one row.
 * fromScheduleData and toScheduleData move the field's value to and from the repeat data's
 * every-days count, and isValidate applies the field's checks.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule;

import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.sencha.gxt.widget.core.client.form.IntegerField;
import com.sencha.gxt.widget.core.client.form.validator.MaxNumberValidator;
import com.sencha.gxt.widget.core.client.form.validator.MinNumberValidator;

public class DaySchedulePanel extends BaseSubSchedulePanel{
	private IntegerField dayNumField = new IntegerField();
	
	public DaySchedulePanel(){
		HorizontalPanel panel = new HorizontalPanel();
		panel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		panel.setSpacing(7);
		
		Label everyLabel = new Label(ComponentNode.getUIConsts().every());
		everyLabel.ensureDebugId("e281223f-3473-46d6-8ae7-3c1f62bc8706");
		dayNumField.setAllowBlank(false);
		dayNumField.setWidth("70px");
		dayNumField.setAllowNegative(false);
		// Accepts 1 to 999; a blank field, a negative number, 0 or 1000 makes validate(), and so
		// isValidate, return false.
		dayNumField.addValidator(new MinNumberValidator(1));
		dayNumField.addValidator(new MaxNumberValidator(999));
		// Defaults to every 1 day before any data is loaded.
		dayNumField.setValue(1);
		
		Label blankLabelField = new Label();
		blankLabelField.ensureDebugId("45e8c653-ca9a-4bd4-b678-e384a08ccad0");
		blankLabelField.setWidth("5px");
		
		// Joins the days word and the range text with a single space into one label.
		Label daysLabel = new Label(ComponentNode.getUIConsts().days() + " " + ComponentNode.getUIConsts().rangeRepeatDays());
		daysLabel.ensureDebugId("c08164f2-ced6-461c-9468-d306183e1d41");
		panel.add(everyLabel);
		panel.add(dayNumField);
		panel.add(blankLabelField);
		panel.add(daysLabel);
	
		initWidget(panel);
	}

	@Override
	public ScheduleData.RepeatMethodType getRepeatMethodType() {
		return ScheduleData.RepeatMethodType.everyNumberOfDays;
	}
	
	@Override
	public String getRepeatMethodName(){
		return ComponentNode.getUIConsts().everyNumOfDays();
	}	
	
	@Override
	public void fromScheduleData(ScheduleData scheduleData) {
		dayNumField.setValue(scheduleData.getRepeatMethodData().getEveryDays());
	}
	
	@Override
	public void toScheduleData(ScheduleData scheduleData) {
		// Copies the field without checking it; only isValidate applies the range.
		scheduleData.getRepeatMethodData().setEveryDays(dayNumField.getValue());
	}
	
	@Override
	public boolean isValidate() {
		return dayNumField.validate();
	}		
}
