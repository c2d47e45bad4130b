package com.ca.arcserve.edge.app.base.ui.client.service;

import com.ca.arcserve.edge.app.base.webservice.contract.common.EdgeVersionInfo;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * Stand-in for the console's base library service: the management server's version information.
 */
@RemoteServiceRelativePath("service/uilibrary")
public interface UILibraryService extends RemoteService {
	EdgeVersionInfo getVersionInfo();
}
