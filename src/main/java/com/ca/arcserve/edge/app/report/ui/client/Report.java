/*
 * GWT module entry point whose load hook does nothing.
 */
package com.ca.arcserve.edge.app.report.ui.client;

import com.google.gwt.core.client.EntryPoint;

public class Report
  implements EntryPoint
{
  public void onModuleLoad()
  {
  }
}
