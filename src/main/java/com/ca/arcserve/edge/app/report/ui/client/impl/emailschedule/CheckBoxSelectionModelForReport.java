package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule;

import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems.ReportItemBuilder;
import com.sencha.gxt.widget.core.client.grid.GridSelectionModel;

/**
 * Selection model for the grid of report items.
 */
public class CheckBoxSelectionModelForReport extends GridSelectionModel<ReportItemBuilder.ReportItemWrapper> 
{
}
