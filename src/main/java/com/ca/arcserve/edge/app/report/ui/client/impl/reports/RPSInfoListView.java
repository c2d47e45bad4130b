/*
 * Declares a public class in the reports package with no members.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

public class RPSInfoListView {
}
