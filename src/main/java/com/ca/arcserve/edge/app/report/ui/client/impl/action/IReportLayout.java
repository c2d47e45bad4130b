/*
 * Implemented by reports that lay themselves out again for a given window width.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

public interface IReportLayout {
    public void layoutReport(int windowWidth);
}
