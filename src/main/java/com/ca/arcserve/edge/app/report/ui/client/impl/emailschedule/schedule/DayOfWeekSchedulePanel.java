/*
 * Offers seven check boxes, one per weekday, for a schedule that repeats on the selected days of
 * the week. A static list holds the localized day names from Monday to Sunday, and the constructor
 * builds one box per name in that order, so index 0 is Monday and index 6 is Sunday.
 * fromScheduleData and toScheduleData rely on these fixed indexes to map each box to the matching
 * weekday flag in the repeat data.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule;

import com.ca.arcserve.edge.app.base.ui.client.common.FlexTableBuilder;
import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.sencha.gxt.widget.core.client.form.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class DayOfWeekSchedulePanel extends BaseSubSchedulePanel{
	/**
	 * Shared by all instances and filled once in the static block. Its order decides which day
	 * each index in fromScheduleData and toScheduleData refers to.
	 */
	private static List<String> dayNames = new ArrayList<String>();

	static {
		dayNames.add(ComponentNode.getUIConsts().monday());
		dayNames.add(ComponentNode.getUIConsts().tuesday());
		dayNames.add(ComponentNode.getUIConsts().wednesday());
		dayNames.add(ComponentNode.getUIConsts().thursday());
		dayNames.add(ComponentNode.getUIConsts().friday());
		dayNames.add(ComponentNode.getUIConsts().saturday());
		dayNames.add(ComponentNode.getUIConsts().sunday());
	}

	private List<CheckBox> dayCheckBoxes = new ArrayList<CheckBox>();

	public DayOfWeekSchedulePanel(){
		for(String dayName: dayNames){
			CheckBox box = new CheckBox();
			box.setBoxLabel(dayName);
			// Saturday and Sunday start unchecked and the other five days start checked; the
			// weekend boxes are found by comparing localized names.
			if (dayName.equals(ComponentNode.getUIConsts().saturday()) || dayName.equals(ComponentNode.getUIConsts().sunday())){
				box.setValue(false);
			} else {
				box.setValue(true);
			}

			dayCheckBoxes.add(box);
		}
		FlexTableBuilder builder = new FlexTableBuilder(2, 4);
		builder.getTable().setCellSpacing(2);

		for(CheckBox cb: dayCheckBoxes)
			builder.addWidget(cb);
		initWidget(builder.getTable());
	}
	
	@Override
	public ScheduleData.RepeatMethodType getRepeatMethodType(){
		return ScheduleData.RepeatMethodType.everySelectedDaysOfWeek;
	}
	
	@Override
	public String getRepeatMethodName(){
		return ComponentNode.getUIConsts().everySelDayOfWeek();
	}	
	
	@Override
	public void fromScheduleData(ScheduleData scheduleData) {
		ScheduleData.RepeatMethodData repeatData = scheduleData.getRepeatMethodData();
		// Indexes 0 to 6 follow the Monday-to-Sunday order of dayNames, so reordering that list
		// would swap days here and in toScheduleData.
		dayCheckBoxes.get(0).setValue(repeatData.isRepeatMonday());
		dayCheckBoxes.get(1).setValue(repeatData.isRepeatTuesday());
		dayCheckBoxes.get(2).setValue(repeatData.isRepeatWednesday());
		dayCheckBoxes.get(3).setValue(repeatData.isRepeatThursday());
		dayCheckBoxes.get(4).setValue(repeatData.isRepeatFriday());
		dayCheckBoxes.get(5).setValue(repeatData.isRepeatSaturday());
		dayCheckBoxes.get(6).setValue(repeatData.isRepeatSunday());
	}
	
	@Override
	public void toScheduleData(ScheduleData scheduleData) {
		ScheduleData.RepeatMethodData repeatData = scheduleData.getRepeatMethodData();
		repeatData.setRepeatMonday(dayCheckBoxes.get(0).getValue());
		repeatData.setRepeatTuesday(dayCheckBoxes.get(1).getValue());
		repeatData.setRepeatWednesday(dayCheckBoxes.get(2).getValue());
		repeatData.setRepeatThursday(dayCheckBoxes.get(3).getValue());
		repeatData.setRepeatFriday(dayCheckBoxes.get(4).getValue());
		repeatData.setRepeatSaturday(dayCheckBoxes.get(5).getValue());
		repeatData.setRepeatSunday(dayCheckBoxes.get(6).getValue());
	}
	
	@Override
	public boolean isValidate() {
		// The panel is valid as soon as one box is checked; with all seven unchecked, this returns
		// false.
		for(CheckBox daycheck : dayCheckBoxes){
			if(daycheck.getValue()){
				return true;
			}
		}
		return false;
	}	
}
