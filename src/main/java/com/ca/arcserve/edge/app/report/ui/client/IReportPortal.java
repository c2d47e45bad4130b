/*
 * Declares one void hook handing an implementer a ReportType.
 */
package com.ca.arcserve.edge.app.report.ui.client;

import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public abstract interface IReportPortal
{
  public abstract void setReportToOpenWhenActivate(ReportType reportType);
}
