/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

public class GridUtils {
}
