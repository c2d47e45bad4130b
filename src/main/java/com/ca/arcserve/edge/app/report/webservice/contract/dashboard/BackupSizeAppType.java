/*
 * Each value keys one series in the backup size chart's map.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The series of the backup size trend: all nodes, or those backed up by each product.
 */
public enum BackupSizeAppType {
	All, ARCserve, D2D
}
