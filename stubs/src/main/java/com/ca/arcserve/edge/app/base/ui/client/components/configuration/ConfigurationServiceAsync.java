package com.ca.arcserve.edge.app.base.ui.client.components.configuration;

import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Stand-in for the console's configuration service, as the browser calls it.
 */
public interface ConfigurationServiceAsync {
	void getEmailServerSetting(AsyncCallback<EmailServerSetting> callback);

	void getEmailTemplateSetting(int templateType, AsyncCallback<EmailTemplateSetting> callback);
}
