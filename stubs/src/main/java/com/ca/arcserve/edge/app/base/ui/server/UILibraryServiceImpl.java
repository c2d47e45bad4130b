package com.ca.arcserve.edge.app.base.ui.server;

import java.util.TimeZone;

import com.ca.arcserve.edge.app.base.ui.client.service.UILibraryService;
import com.ca.arcserve.edge.app.base.webservice.contract.common.EdgeVersionInfo;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

/**
 * Stand-in for the console's base library service: the management server's version information,
 * here its time zone, which is this server's.
 */
public class UILibraryServiceImpl extends RemoteServiceServlet implements UILibraryService {
	private static final long serialVersionUID = 1L;

	@Override
	public EdgeVersionInfo getVersionInfo() {
		TimeZone zone = TimeZone.getDefault();
		EdgeVersionInfo info = new EdgeVersionInfo();
		info.setTimeZoneID(zone.getID());
		info.setTimeZoneOffset(zone.getOffset(System.currentTimeMillis()));
		return info;
	}
}
