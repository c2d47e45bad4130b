package com.ca.arcserve.edge.app.base.ui.client.components.log;

import com.google.gwt.i18n.client.Constants;

/**
 * Stand-in for the texts of the console's activity log component.
 */
public interface LogUIConstants extends Constants {
	@DefaultStringValue("Backup")
	String backupType();

	@DefaultStringValue("Catalog")
	String catalogType();

	@DefaultStringValue("Copy Recovery Point")
	String copyRecoveryPointType();

	@DefaultStringValue("Error")
	String error();

	@DefaultStringValue("Information")
	String information();

	@DefaultStringValue("Merge")
	String mergeType();

	@DefaultStringValue("Replication")
	String replicationType();

	@DefaultStringValue("Restore")
	String restoreType();

	@DefaultStringValue("Server Name")
	String serverName();

	@DefaultStringValue("Warning")
	String warning();
}
