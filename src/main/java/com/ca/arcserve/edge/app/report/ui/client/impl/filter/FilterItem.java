/*
 * Provides the abstract base for report filter widgets that hold a value of type T. A subclass
 * fills a shared horizontal panel in addWidget, which runs during init, and reports user edits
 * through onValueChange, which fires a GWT ValueChangeEvent with the filter as source. If the
 * context has a bubble handler, the constructor subscribes to those events and forwards each
 * change to that handler, except for three filter types. The readiness and display flags are plain
 * state that subclasses and callers set. connectToOtherFilters is an empty hook that lets a filter
 * link itself to sibling filters.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.impl.common.BaseFilterBubbleHandler;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.BaseReportFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.widget.core.client.Composite;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

public abstract class FilterItem<T> extends Composite implements HasValueChangeHandlers<T> {
    protected FilterFactory.FilterContext context;
    protected BaseReportFilterConfig filterConfig;
    private HorizontalPanel filterPanel;

    private boolean isDisplay = true;
    private boolean filterIsReady = false;

    // label width and item widths shared by the filters
    public final static String filterItemLabelWidth = "150px";
    /**
     * Widths in pixels, passed to setWidth(int) by subclasses such as the branch text field.
     */
    public final static int filterCol1Itemwidth = 160;
    public final static int filterCol2Itemwidth = 160;

    public FilterItem(FilterFactory.FilterContext context) {
        this.context = context;
        filterPanel = new HorizontalPanel();
        filterPanel.ensureDebugId("b3aeeeb6-921c-4166-a2b2-38371b96b86a");
        filterPanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
        if (context.getFilterBubbleHandler() != null) {
            // getType runs here, inside the base constructor, before subclass fields are set, so
            // every subclass must answer it without reading its own state. Severity, ViewMode and
            // WeekViewFilter changes are never forwarded to the bubble handler.
            if (getType() != FilterType.Severity && getType() != FilterType.ViewMode && getType() != FilterType.WeekViewFilter)
                this.addValueChangeHandler(new ValueChangeHandler<T>() {
                    @Override
                    public void onValueChange(ValueChangeEvent<T> event) {
                        // The cast holds because onValueChange always fires with this filter as
                        // the event source.
                        context.getFilterBubbleHandler().processFilterChange((FilterItem<?>) event.getSource(),
                                event.getValue());
                    }

                });
        }
    }

    /**
     * Bubble handler that passes a change on to the base chain only when the context reports that
     * every filter is ready; changes made earlier, such as default values set during loading, are
     * dropped.
     */
    public static class FilterSelfBubbleHandler extends BaseFilterBubbleHandler {

        public FilterSelfBubbleHandler(BaseFilterBubbleHandler _successor, FilterFactory.FilterContext context) {
            super(_successor, context);
        }

        @Override
        public void processFilterChange(FilterItem<?> filter, Object newValue) {
            if (context.isAllFilterReady())
                super.processFilterChange(filter, newValue);
        }

    }

    void init() {
        // Once initWidget has wrapped the panel, its parent is this Composite, so a second init
        // returns here and addWidget does not add the widgets twice.
        if (filterPanel.getParent() != null && (filterPanel.getParent() instanceof Composite))
            return;
        initWidget(filterPanel);
        addWidget(filterPanel);
    }

    void init(BaseReportFilterConfig filterConfig) {
        // The config is stored before init so that addWidget and later loads can read it.
        this.filterConfig = filterConfig;
        init();
    }

    protected abstract void addWidget(HorizontalPanel filterPanel);

    public abstract FilterType getType();

    public abstract T getValue();

    public abstract void reset();

    // set the default value for one filter
    public abstract void setValue(T v);

    public String getDisplayName() {

        return "";
    }

    protected Widget getSeparator() {
        LabelToolItem separator = new LabelToolItem();
        separator.ensureDebugId("621147ab-79fa-4482-be95-7a70938e8cbf");
        separator.setWidth(4);
        return separator;
    }

    protected void onValueChange(T value) {
        ValueChangeEvent.fire(this, value);
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
        return addHandler(handler, ValueChangeEvent.getType());
    }

    // check if filter is ready
    public boolean isReady() {
        return filterIsReady;
    }

    /**
     * Subclasses set this themselves; it stays false until they do.
     */
    protected void setReady(boolean isReady) {
        filterIsReady = isReady;
    }

    public void connectToOtherFilters() {

    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public FilterFactory.FilterContext getContext() {
        return context;
    }

}
