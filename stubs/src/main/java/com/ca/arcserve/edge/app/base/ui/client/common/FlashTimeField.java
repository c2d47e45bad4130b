package com.ca.arcserve.edge.app.base.ui.client.common;

import java.util.Date;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;

/**
 * Stand-in for the console's time of day field: hours and minutes chosen from two lists.
 */
@SuppressWarnings("deprecation")
public class FlashTimeField extends Composite {
	private final ListBox hours = new ListBox();
	private final ListBox minutes = new ListBox();

	public FlashTimeField(int hour, int minute) {
		for (int i = 0; i < 24; i++) {
			hours.addItem(twoDigits(i));
		}
		for (int i = 0; i < 60; i++) {
			minutes.addItem(twoDigits(i));
		}
		hours.setSelectedIndex(hour);
		minutes.setSelectedIndex(minute);
		HorizontalPanel panel = new HorizontalPanel();
		panel.add(hours);
		panel.add(new Label(":"));
		panel.add(minutes);
		initWidget(panel);
	}

	/** Today at the chosen time. */
	public Date getValue() {
		Date now = new Date();
		return new Date(now.getYear(), now.getMonth(), now.getDate(), hours.getSelectedIndex(),
				minutes.getSelectedIndex());
	}

	/** Shows the time of day of the date; null keeps the shown time. */
	public void setValue(Date time) {
		if (time != null) {
			hours.setSelectedIndex(time.getHours());
			minutes.setSelectedIndex(time.getMinutes());
		}
	}

	private static String twoDigits(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
