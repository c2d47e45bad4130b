package com.ca.arcserve.edge.app.base.ui.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceErrorCode;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ConfigurationService;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

/**
 * Stand-in for the console's configuration service: the mail server settings and the e-mail
 * templates, read from a settings file (setting report.settingsFile, by default
 * stubs/data/console-settings.properties). A template of a kind the file lacks is null.
 */
public class ConfigurationServiceImpl extends RemoteServiceServlet implements ConfigurationService {
	private static final long serialVersionUID = 1L;

	private Properties settings() throws ClientException {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(
				System.getProperty("report.settingsFile", "stubs/data/console-settings.properties"))) {
			settings.load(in);
		} catch (IOException e) {
			throw new ClientException(EdgeServiceErrorCode.Common_Service_General, "The settings can't be read.");
		}
		return settings;
	}

	@Override
	public EmailServerSetting getEmailServerSetting() throws ClientException {
		Properties settings = settings();
		EmailServerSetting server = new EmailServerSetting();
		server.setSmtp(settings.getProperty("mail.smtp"));
		server.setPort(Integer.parseInt(settings.getProperty("mail.port", "0")));
		server.setAuth_flag(Integer.parseInt(settings.getProperty("mail.auth", "0")));
		server.setUser_name(settings.getProperty("mail.user"));
		return server;
	}

	@Override
	public EmailTemplateSetting getEmailTemplateSetting(int templateType) throws ClientException {
		Properties settings = settings();
		String prefix = "template." + templateType + ".";
		if (settings.getProperty(prefix + "from") == null) {
			return null;
		}
		EmailTemplateSetting template = new EmailTemplateSetting();
		template.setFrom_addrs(settings.getProperty(prefix + "from"));
		template.setRecipients(settings.getProperty(prefix + "recipients", ""));
		template.setSubject(settings.getProperty(prefix + "subject", ""));
		return template;
	}
}
