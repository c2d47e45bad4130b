package com.ca.arcserve.edge.app.base.webservice.contract.node;

import java.io.Serializable;

/**
 * Stand-in for the console's mail server settings.
 */
public class EmailServerSetting implements Serializable {
	private static final long serialVersionUID = 1L;

	private String smtp;
	private int port;
	private int auth_flag;
	private String user_name;

	public String getSmtp() {
		return smtp;
	}

	public void setSmtp(String smtp) {
		this.smtp = smtp;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getAuth_flag() {
		return auth_flag;
	}

	public void setAuth_flag(int auth_flag) {
		this.auth_flag = auth_flag;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
