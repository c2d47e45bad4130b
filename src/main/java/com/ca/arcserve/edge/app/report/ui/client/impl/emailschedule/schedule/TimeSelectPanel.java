/*
 * Shows a time field that holds the hour and minute at which a schedule runs. fromScheduleData
 * puts the schedule's Date into the field, and toScheduleData writes the field's Date back along
 * with an hours:minutes string.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule;

import com.ca.arcserve.edge.app.base.ui.client.common.FlashTimeField;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.widget.core.client.Composite;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

import java.util.Date;

public class TimeSelectPanel extends Composite implements IScheduleDataAccessor{
	private FlashTimeField timeField;

	public TimeSelectPanel(){
		HorizontalPanel panel = new HorizontalPanel();
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
		panel.setSpacing(5);
		LabelToolItem label = new LabelToolItem(ComponentDashboard.getUiconstants().TimeLabel());
		panel.add(label);
		timeField = new FlashTimeField(8,0);
		panel.add(timeField);
		initWidget(panel);
	}
	/**
	 * Pads a single character with a leading zero, so "5" becomes "05"; longer strings pass
	 * through unchanged.
	 */
	private String setPrefix(String minute){
		if(minute.length()==1){
			minute="0"+minute;	
		}
		return minute;
	}
	
	@Override
	public void fromScheduleData(ScheduleData scheduleData) {
		Date schedTime = scheduleData.getScheduleTime();
		timeField.setValue(schedTime);
	}	
	
	@Override
	public void toScheduleData(ScheduleData scheduleData) {
		scheduleData.setScheduleTime(timeField.getValue());
		// Minutes are not padded here, so a time of 8:05 yields "8:5".
		scheduleData.setScheduleTimeStr(timeField.getValue().getHours()+":"+timeField.getValue().getMinutes());
	}
	/**
	 * Drops the leading zero from a two-character string, so "07" gives 7; any other input goes
	 * straight to Integer.parseInt.
	 */
	private Integer wipePrefix(String v){
		if(v.length()==2 && v.startsWith("0")){
			return Integer.parseInt(v.substring(1));
		}		
		return Integer.parseInt(v);
	}

	@Override
	public boolean isValidate() {
		// Reports valid in every case; the time field itself is not checked.
		return true;
	}
}
