package com.ca.arcserve.edge.app.base.webservice.contract.configuration;

import java.io.Serializable;

/**
 * Stand-in for the console's database settings.
 */
public class DBConfigInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
