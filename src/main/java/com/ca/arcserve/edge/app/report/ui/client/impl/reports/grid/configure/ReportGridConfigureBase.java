/*
 * Holds the column list for a report grid and hands it to the grid as GXT column configs. The
 * constructor obtains the subclass's property accessor through createReportNodePropertyAccess. The
 * subclass then adds columns in doInitConfigure through the column helpers, each of which wraps a
 * ColumnConfig in a ReportColumnBase and appends it to columns. initConfigure must run before
 * getColumnConfigureList or getAutoExpandColumn, because both read columns in insertion order;
 * calling it twice appends every column again.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.sencha.gxt.core.client.IdentityValueProvider;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.data.shared.PropertyAccess;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.Grid;

import java.util.ArrayList;
import java.util.List;

/**
 * M is the row model, and A is the accessor type, which must offer at least the identity provider
 * value() used by whole-row cells.
 */
public abstract class ReportGridConfigureBase<M, A extends ReportGridConfigureBase.BaseGridPropertyAccess<M>>
        implements IReportGridConfigure<M> {

	public final static int defaultpageSize = 50;

    protected A accessor;

    protected Grid<M> grid;

    public static interface ReportColumn<M> {

        ColumnConfig<M, ?> getColumnConfigure();

        String getDBSortName();

        boolean isAutoExpand();

        void setExpand(boolean expand);

    }

    public static interface BaseGridPropertyAccess<M> extends PropertyAccess<M> {

        IdentityValueProvider<M> value();

    }

    /**
     * Rows are keyed by toString, so two rows whose toString is equal get the same key in any
     * store that uses this provider.
     */
    protected ModelKeyProvider<M> keyProvider = new ModelKeyProvider<M>() {

        public String getKey(M dataModel) {
            return dataModel.toString();
        }
    };

    protected abstract A createReportNodePropertyAccess();

    public ModelKeyProvider<M> getModelKeyProvider() {
        return keyProvider;
    }

    protected abstract void doInitConfigure(A accessor);

    /**
     * The abstract factory runs during construction, before subclass field initializers have run,
     * so an override must not depend on its own class's fields.
     */
    protected ReportGridConfigureBase() {
        this.accessor = createReportNodePropertyAccess();
    }

    public void initConfigure() {

        doInitConfigure(accessor);

    }

    public A getPropertyAccessor() {
        return accessor;
    }

    /**
     * Starts at defaultpageSize, which is 50, and nothing in this class changes it.
     */
    private int pageSize = defaultpageSize;


    protected List<ReportColumn<M>> columns = new ArrayList<ReportColumn<M>>();

    /**
     * Each helper appends the new column and returns it, so callers can chain setExpand or
     * getColumnConfigure; sortName becomes the column's DB sort name.
     */
    protected <N> ReportColumnBase<M, N> createSimpleValueColum(String sortName,
            ValueProvider<M, N> valueProvider, String headName,
            int width) {
        ReportColumnBase<M, N> server = new ReportColumnBase<M ,N>(valueProvider, sortName, headName, width);
        columns.add(server);
        return server;
    }

    protected <N> ReportColumnBase<M, N> createColumWithCell(String sortName,
            ValueProvider<M, N> valueProvider, String headName,
            int width, ICellValueProvider<N> cellProvider) {
        ReportColumnBase<M, N> server = new ReportColumnBase<M ,N>(valueProvider, sortName, headName, width, cellProvider);
        columns.add(server);
        return server;
    }
    
    protected <N> ReportColumnBase<M, N> createColumWithAbsractCell(String sortName,
            ValueProvider<M, N> valueProvider, String headName,
            int width, AbstractCell<N> cell) {
        ReportColumnBase<M, N> server = new ReportColumnBase<M ,N>(valueProvider, sortName, headName, width, cell);
        columns.add(server);
        return server;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the first column marked to expand, in the order the columns were added, or null when
     * none is marked.
     */
    @Override
    public ColumnConfig<M, ?> getAutoExpandColumn() {
        for (ReportColumn<M> col : columns) {
            if (col.isAutoExpand()) {
                return col.getColumnConfigure();
            }
        }

        return null;
    }

    @Override
    public List<ColumnConfig<M, ?>> getColumnConfigureList() {
        List<ColumnConfig<M, ?>> colConfigures = new ArrayList<ColumnConfig<M, ?>>();
        for (ReportColumn<M> col : columns) {
            colConfigures.add(col.getColumnConfigure());
        }

        return colConfigures;
    }

    @Override
    public void setGridReference(Grid<M> grid) {
        this.grid = grid;

    }

    /**
     * The four-argument constructor creates colconfigure through Gxt3Factory, the other
     * constructors may then give it a custom cell, and dbSortName is fixed once construction ends.
     */
    public static class ReportColumnBase<M, N> implements ReportColumn<M> {
        protected ColumnConfig<M, N> colconfigure;
        private boolean expand = false;
        private String dbSortName;
        
        private ICellValueProvider<N> columnCellProvider;

        @Override
        public ColumnConfig<M, ?> getColumnConfigure() {
            return this.colconfigure;
        }

        @Override
        public boolean isAutoExpand() {
            return expand;
        }

        @Override
        public String getDBSortName() {
            return dbSortName;
        }

        @Override
        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        protected void manuallyInitColumnConfig() {
        }

        /**
         * Leaves dbSortName null, and leaves colconfigure null unless a subclass's
         * manuallyInitColumnConfig sets it; the hook runs before that subclass's fields are
         * initialized.
         */
        protected ReportColumnBase() {
            manuallyInitColumnConfig();
        }

        protected ReportColumnBase(ValueProvider<M, N> valueProvider,
                String sortName, String headName, int width) {
            this.dbSortName = sortName;
            colconfigure = Gxt3Factory.createColumnConfigforReport(valueProvider,
                    headName, width, true);
        }
        
        /**
         * Delegates to the four-argument constructor, then replaces the column's cell with one
         * that passes the column value to cellProvider and appends the returned text HTML-escaped;
         * a null provider renders an empty cell.
         */
        protected ReportColumnBase(ValueProvider<M, N> valueProvider,
                String sortName, String headName, int width, ICellValueProvider<N> cellProvider) {
            this(valueProvider, sortName, headName, width);
        
            columnCellProvider = cellProvider;

            colconfigure.setCell(new AbstractCell<N>() {

                @Override
                public void render(Cell.Context context, N property, SafeHtmlBuilder sb) {
                    if (columnCellProvider == null)
                        sb.appendEscaped("");
                    else
                        sb.appendEscaped(columnCellProvider.getValue(property));
                }
            });

        }
        
        /**
         * Installs the caller's cell unchanged, so that cell alone decides what is rendered and
         * whether it is escaped.
         */
        protected ReportColumnBase(ValueProvider<M, N> valueProvider,
                String sortName, String headName, int width, AbstractCell<N> cell) {
            this(valueProvider, sortName, headName, width);
            
            colconfigure.setCell(cell);
        }
    }

}
