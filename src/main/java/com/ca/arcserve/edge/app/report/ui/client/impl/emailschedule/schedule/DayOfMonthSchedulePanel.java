/*
 * Lets the user pick one day of the month, from 1 to 31, for a schedule that repeats on a selected
 * day of the month. The constructor lays out a label, an integer field and a range hint in one
 * row. fromScheduleData and toScheduleData copy the field to and from the repeat data's day
 * number, and isValidate runs the field's own checks.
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

public class DayOfMonthSchedulePanel extends BaseSubSchedulePanel{
	private IntegerField scheduleDayNumTxt;
	public DayOfMonthSchedulePanel(){
		scheduleDayNumTxt = new IntegerField();
		HorizontalPanel panel = new HorizontalPanel();
		panel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		panel.setSpacing(7);
		
		Label dayOfTheMonthLabel = new Label(ComponentNode.getUIConsts().dayOfTheMonth());
		dayOfTheMonthLabel.ensureDebugId("096df7ab-3d3c-44b0-8e99-48e905e77e34");
		
		// A blank field, a negative number, or any value outside 1 to 31 makes validate() fail, so
		// entering 0 or 32 makes isValidate return false.
		scheduleDayNumTxt.setAllowBlank(false);
		scheduleDayNumTxt.setAllowNegative(false);
		scheduleDayNumTxt.addValidator(new MinNumberValidator(1));
		scheduleDayNumTxt.addValidator(new MaxNumberValidator(31));
		scheduleDayNumTxt.setWidth("70px");
		scheduleDayNumTxt.setToolTip(ComponentNode.getUIConsts().schedulePanelScheduleDayNumTxtToolTip());
		
		Label blankLabelField = new Label();
		blankLabelField.ensureDebugId("48e8c653-ca9a-4bd4-b678-e384a08ccad0");
		blankLabelField.setWidth("5px");
		
		Label rangeDayNumLabel = new Label(ComponentNode.getUIConsts().rangeScheduleDayNum());
		// Starts at day 1 until fromScheduleData loads a saved value.
		scheduleDayNumTxt.setValue(1);
		
		panel.add(dayOfTheMonthLabel);
		panel.add(scheduleDayNumTxt);
		panel.add(blankLabelField);
		panel.add(rangeDayNumLabel);
		initWidget(panel);
	}
	
	@Override
	public ScheduleData.RepeatMethodType getRepeatMethodType(){
		return ScheduleData.RepeatMethodType.everySelectedDaysOfMonth;
	}
	
	@Override
	public String getRepeatMethodName(){
		return ComponentNode.getUIConsts().everySelDayOfMonth();
	}	
	
	@Override
	public void fromScheduleData(ScheduleData scheduleData) {
		scheduleDayNumTxt.setValue(scheduleData.getRepeatMethodData().getDayNumber());
	}
	
	@Override
	public void toScheduleData(ScheduleData scheduleData) {
		// Copies the field's value as it stands; the range is only checked in isValidate.
		scheduleData.getRepeatMethodData().setDayNumber(scheduleDayNumTxt.getValue());
	}
	
	@Override
	public boolean isValidate() {
		return scheduleDayNumTxt.validate();
	}	
}
