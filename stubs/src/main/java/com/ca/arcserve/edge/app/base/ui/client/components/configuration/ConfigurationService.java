package com.ca.arcserve.edge.app.base.ui.client.components.configuration;

import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * Stand-in for the console's configuration service: the mail server settings and the e-mail
 * template of a kind of message.
 */
@RemoteServiceRelativePath("service/configuration")
public interface ConfigurationService extends RemoteService {
	EmailServerSetting getEmailServerSetting() throws ClientException;

	EmailTemplateSetting getEmailTemplateSetting(int templateType) throws ClientException;
}
