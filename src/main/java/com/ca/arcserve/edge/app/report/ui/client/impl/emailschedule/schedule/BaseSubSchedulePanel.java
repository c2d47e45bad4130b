/*
 * Base class for the repeat-method panels: each GXT composite gives its repeat type and display
 * name, and reads, writes and validates ScheduleData.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.schedule;

import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.sencha.gxt.widget.core.client.Composite;

public abstract class BaseSubSchedulePanel extends Composite implements IScheduleDataAccessor {
	public abstract ScheduleData.RepeatMethodType getRepeatMethodType();
	public abstract String getRepeatMethodName();
}
