/*
 * Shows every known report item as a checkbox grid beside a card stack that holds one filter UI
 * per report, and moves the chosen reports and their filter values between the email-schedule
 * context and the screen. The constructor loads the items once into reportItemDatas, and both the
 * grid store and the card stack are built from that list, so each grid row has a matching card.
 * Checking rows switches the visible card to the filter UI of the first selected item.
 * setValueFromContext fills the filters and checks rows from saved data, fetchValueToContext
 * writes one EmailReportData per checked row, and validate stops the chain when nothing is
 * checked.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailReportData;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow.IEmailModifyContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.ReportScheduleEmailData;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems.ReportItemBuilder;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems.ReportItemBuilder.ReportItemWrapper;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.sencha.gxt.core.client.Style.SelectionMode;
import com.sencha.gxt.core.client.util.Padding;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.widget.core.client.container.BoxLayoutContainer;
import com.sencha.gxt.widget.core.client.container.BoxLayoutContainer.BoxLayoutData;
import com.sencha.gxt.widget.core.client.container.CardLayoutContainer;
import com.sencha.gxt.widget.core.client.container.Container;
import com.sencha.gxt.widget.core.client.container.HBoxLayoutContainer;
import com.sencha.gxt.widget.core.client.container.HBoxLayoutContainer.HBoxLayoutAlign;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.form.FieldSet;
import com.sencha.gxt.widget.core.client.grid.CheckBoxSelectionModel;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.grid.Grid;
import com.sencha.gxt.widget.core.client.selection.SelectionChangedEvent;
import com.sencha.gxt.widget.core.client.selection.SelectionChangedEvent.SelectionChangedHandler;

import java.util.ArrayList;
import java.util.List;

public class ReportsPanel extends SimpleContainer implements IEmailDataAccessor {

    /**
     * Created when the field is initialized, so the grid's selection handler built in
     * createReportGrid can refer to it before createReportFilterPanel fills it with cards.
     */
    private final CardLayoutContainer filtersCardContainer = new CardLayoutContainer();
    private Grid<ReportItemWrapper> reportGrid = null;
    private List<ReportItemWrapper> reportItemDatas = new ArrayList<ReportItemWrapper>();
    private CheckBoxSelectionModel<ReportItemWrapper> sm;
    /**
     * Copied from the context in setValueFromContext and stamped onto every EmailReportData in
     * fetchValueToContext; it stays 0 if no context was loaded.
     */
    private Integer mailId = 0;

    public ReportsPanel() {
        // Replaces the empty list from the field initializer, and must run before createReportGrid
        // and createReportFilterPanel because both read this list.
        reportItemDatas = ReportItemBuilder.getAllExistingItems();

        FieldSet fs = new FieldSet();
        fs.ensureDebugId("f54f6dff-619a-44cf-9814-579b3251ae37");
        fs.setHeadingHtml(ComponentDashboard.getUiconstants().ReportTabCommonMsg1());
        fs.setBorders(false);

        HBoxLayoutContainer container = new HBoxLayoutContainer();
        container.setPadding(new Padding(5));
        container.setHBoxLayoutAlign(HBoxLayoutAlign.STRETCH);
        // The grid keeps its own width, while the filter card stack gets flex 1 and takes the
        // remaining horizontal space.
        container.add(createReportGrid());
        BoxLayoutData flex = new BoxLayoutContainer.BoxLayoutData();
        flex.setFlex(1);
        container.add(createReportFilterPanel(), flex);

        fs.add(container);
        add(fs);
        // An empty placeholder card is added last and made active, so no report's filters show
        // until a row is selected or saved data is loaded.
        SimpleContainer initPanel = new SimpleContainer();
        initPanel.ensureDebugId("04db82ff-09ba-4bb9-9d45-6e0386ce4558");
        filtersCardContainer.add(initPanel);
        filtersCardContainer.setActiveWidget(initPanel);

    }

    private Grid<ReportItemWrapper> createReportGrid() {
        // Rows are keyed by report name, so the store treats two items with the same name as one
        // key.
        ListStore<ReportItemWrapper> store = new ListStore<ReportItemWrapper>(new ModelKeyProvider<ReportItemWrapper>() {
            public String getKey(ReportItemWrapper item) {
                return item.getReportName();
            }
        });

        List<ColumnConfig<ReportItemWrapper, ?>> configs = new ArrayList<ColumnConfig<ReportItemWrapper, ?>>();
        sm = new CheckBoxSelectionModel<ReportItemWrapper>();
        // The checkbox column goes first, and sm is kept as a field because validate and both
        // context methods read the checked items from it.
        configs.add(sm.getColumn());

        Cell<ReportItemWrapper> nameCell = new AbstractCell<ReportItemWrapper>() {

            @Override
            public void render(com.google.gwt.cell.client.Cell.Context context, ReportItemWrapper value, SafeHtmlBuilder sb) {
                // Escaped, so a report name is rendered as text and not as markup.
                sb.appendEscaped(value.getReportName());

            }

        };
        ColumnConfig<ReportItemWrapper, ReportItemWrapper> column = Gxt3Factory.createColumnConfig("", ComponentDashboard.getUiconstants().ReportName(), 247, nameCell, false, false);

        configs.add(column);

        ColumnModel<ReportItemWrapper> cm = new ColumnModel<ReportItemWrapper>(configs);
        store.addAll(reportItemDatas);
        reportGrid = new Grid<ReportItemWrapper>(store, cm);
        reportGrid.ensureDebugId("ed642fac-7a8c-47b9-9aa9-7eb8127e0cea");
        reportGrid.reconfigure(store, cm);

        reportGrid.setSelectionModel(sm);
        reportGrid.setBorders(true);
        reportGrid.getSelectionModel().setSelectionMode(SelectionMode.MULTI);
        reportGrid.getSelectionModel().deselectAll();
        reportGrid.getSelectionModel().addSelectionChangedHandler(new SelectionChangedHandler<ReportItemWrapper>() {

            @Override
            public void onSelectionChanged(SelectionChangedEvent<ReportItemWrapper> event) {
                // With several rows checked, the card shown belongs to the first item in the
                // selection list; unchecking every row leaves the last shown card visible.
                if (event.getSelection().size() > 0) {
                    filtersCardContainer.setActiveWidget(event.getSelection().get(0).getFilterWrapper().getUI());
                }

            }
        });
        return reportGrid;
    }

    private Container createReportFilterPanel() {
        for (ReportItemWrapper item : reportItemDatas) {
            // Each item's filter UI becomes a card, and the selection handler and
            // setValueFromContext later activate these same widget instances.
            filtersCardContainer.add(item.getFilterWrapper().getUI());
        }
        filtersCardContainer.getElement().getStyle().setPaddingLeft(6, Unit.PX);
        return filtersCardContainer;
    }

    @Override
    public void validate(IEmailChain chain, IEmailModifyContext context) {
        List<ReportItemWrapper> selectedReportItemDatas = sm.getSelectedItems();
        int nSeletedItem = selectedReportItemDatas.size();
        // Nothing is checked, so the message depends on whether the context is a test send; the
        // parent container is switched to this panel and the method returns without calling
        // chain.doNext, so later steps in the chain do not run.
        if (nSeletedItem <= 0) {
            String errMsg2 = "";
            if (context.isTest()) {
                errMsg2 = ComponentDashboard.getUiconstants().noSelectedReportItemsForTest();
            } else {
                errMsg2 = ComponentDashboard.getUiconstants().noSelectedReportItems();
            }
            Gxt3Factory.showErrorMessageBox(ComponentConfiguration.getUIConstants().warning(), errMsg2);
            context.getFatherTablePanel().setActiveWidget(this);
            return;
        }
        chain.doNext(context);
    }

    @Override
    public void setValueFromContext(IEmailModifyContext context) {
        ReportScheduleEmailData emailSchData = context.getEmailData();
        mailId = emailSchData.getEmailID();
        List<EmailReportData> selectedEmailReportList = emailSchData.getSelectedEmailReportList();
        boolean bFirst = true;
        List<ReportItemWrapper> selectedItems = new ArrayList<ReportItemWrapper>();
        for (EmailReportData emailReportData : selectedEmailReportList) {
            // Looked up by the saved report ID; the saved filter values are pushed into its filter
            // UI and refreshed before the item is added to the set of rows to check.
            ReportItemWrapper reportItem = ReportItemBuilder.getItemByTypeID(emailReportData.getReportID());
            // Only the first saved report's filter card is shown, which matches the grid handler
            // showing the first selected item.
            if (bFirst) {
                filtersCardContainer.setActiveWidget(reportItem.getFilterWrapper().getUI());
                bFirst = false;
            }
            reportItem.getFilterWrapper().inputValue(emailReportData.getEmailFilterData());
            reportItem.getFilterWrapper().refreshFiltersUI();
            selectedItems.add(reportItem);
        }
        // Passing false as the keep-existing flag replaces any current selection with the saved
        // reports instead of adding to it.
        sm.select(selectedItems, false);
    }

    @Override
    public void fetchValueToContext(IEmailModifyContext context) {
        List<ReportItemWrapper> selectedReportItemDatas = sm.getSelectedItems();
        // A fresh list replaces the context's list as a whole, so unchecked reports are dropped;
        // for example, two checked rows yield two entries that both carry mailId.
        List<EmailReportData> emailReportDataList = new ArrayList<EmailReportData>();
        for (ReportItemWrapper item : selectedReportItemDatas) {
            EmailReportData emailReportData = new EmailReportData();
            DashBoardReportFilterData filterData = item.getFilterWrapper().outPutValue();
            emailReportData.setEmailFilterData(filterData);
            // The ID comes from the filter wrapper's report type, the same ID that
            // setValueFromContext passes to ReportItemBuilder.getItemByTypeID.
            int reportID = item.getFilterWrapper().getReportType().getId();
            emailReportData.setReportID(reportID);
            emailReportData.setEmailID(mailId);
            emailReportDataList.add(emailReportData);
        }
        context.getEmailData().setSelectedEmailReportList(emailReportDataList);
    }
}
