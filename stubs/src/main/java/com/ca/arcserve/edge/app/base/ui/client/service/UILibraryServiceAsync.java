package com.ca.arcserve.edge.app.base.ui.client.service;

import com.ca.arcserve.edge.app.base.webservice.contract.common.EdgeVersionInfo;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Stand-in for the console's base library service, as the browser calls it.
 */
public interface UILibraryServiceAsync {
	void getVersionInfo(AsyncCallback<EdgeVersionInfo> callback);
}
