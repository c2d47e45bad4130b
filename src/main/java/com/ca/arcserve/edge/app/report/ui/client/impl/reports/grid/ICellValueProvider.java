/*
 * Turns one grid cell's value into the text its column displays.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid;

public interface ICellValueProvider<P>
{
    String getValue(P value);
}
