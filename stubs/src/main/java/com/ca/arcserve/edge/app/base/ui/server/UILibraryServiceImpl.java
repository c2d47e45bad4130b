package com.ca.arcserve.edge.app.base.ui.server;

import java.time.Instant;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.Locale;
import java.util.TimeZone;

import com.ca.arcserve.edge.app.base.ui.client.service.UILibraryService;
import com.ca.arcserve.edge.app.base.webservice.contract.common.EdgeVersionInfo;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

/**
 * Stand-in for the console's base library service: the management server's version information,
 * here its time zone, which is this server's: the offset, and the zone as the JSON that GWT's
 * TimeZone.createTimeZone reads (standard offset, names, daylight saving transitions).
 */
public class UILibraryServiceImpl extends RemoteServiceServlet implements UILibraryService {
	private static final long serialVersionUID = 1L;
	private static final int LAST_YEAR = 2037;

	@Override
	public EdgeVersionInfo getVersionInfo() {
		EdgeVersionInfo info = new EdgeVersionInfo();
		info.setTimeZoneID(timeZoneJson(ZoneId.systemDefault()));
		info.setTimeZoneOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
		return info;
	}

	static String timeZoneJson(ZoneId zone) {
		ZoneRules rules = zone.getRules();
		TimeZone timeZone = TimeZone.getTimeZone(zone);
		StringBuilder transitions = new StringBuilder();
		ZoneOffsetTransition transition = rules.nextTransition(Instant.EPOCH);
		while (transition != null && transition.getDateTimeAfter().getYear() <= LAST_YEAR) {
			Instant at = transition.getInstant();
			int adjustment = (int) rules.getDaylightSavings(at).toMinutes();
			transitions.append(transitions.length() == 0 ? "" : ", ").append(at.getEpochSecond() / 3600).append(", ")
					.append(adjustment);
			transition = rules.nextTransition(at);
		}
		return "{\"id\": \"" + zone.getId() + "\", \"std_offset\": " + timeZone.getRawOffset() / 60000
				+ ", \"names\": [\"" + timeZone.getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH) + "\", \""
				+ timeZone.getDisplayName(false, TimeZone.LONG, Locale.ENGLISH) + "\", \""
				+ timeZone.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH) + "\", \""
				+ timeZone.getDisplayName(true, TimeZone.LONG, Locale.ENGLISH) + "\"], \"transitions\": [" + transitions
				+ "]}";
	}
}
