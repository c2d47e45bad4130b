/*
 * Contract a report grid uses to get its column configs, auto-expand column, model key provider
 * and page size, and to receive a reference to its Grid.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.Grid;

import java.util.List;

public interface IReportGridConfigure<M>
{

    public ColumnConfig<M, ?> getAutoExpandColumn();

    public List<ColumnConfig<M, ?>> getColumnConfigureList();


    public ModelKeyProvider<M> getModelKeyProvider();

    public void setGridReference(Grid<M> grid);
    public int getPageSize();

}
