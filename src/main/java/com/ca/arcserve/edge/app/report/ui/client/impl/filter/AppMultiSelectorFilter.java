/*
 * A multi-select menu filter over application types. fillMenuData adds ten check items in a fixed
 * order, each labelled by ApplicationUtil.typeToString. generateTableData walks the base class's
 * dataItems and builds one row per item. Each row holds the application name, whether the item is
 * enabled (shown as installed) and whether it is checked. It then builds a three-column model
 * whose value providers come from a GWT-generated PropertyAccess, and passes both to
 * ReportExporter.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ApplicationUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ReportExporter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportTableData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.core.client.GWT;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.PropertyAccess;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.menu.CheckMenuItem;
import com.sencha.gxt.widget.core.client.menu.Menu;

import java.util.ArrayList;
import java.util.List;

public class AppMultiSelectorFilter extends BaseMultiselMenuFilter<ApplicationType> {

    public AppMultiSelectorFilter(FilterFactory.FilterContext context) {
        super(context);
    }

    @Override
    public FilterType getType() {
        return FilterType.AppMultiSelector;
    }

    @Override
    public String getDisplayName() {
        return ComponentDashboard.getUiconstants().application();
    }

    @Override
    protected void fillMenuData(Menu menu) {
        // The order of these calls sets the menu order, and therefore the row order in
        // generateTableData.
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.SqlServer),
                ApplicationType.SqlServer));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.Exchange),
                ApplicationType.Exchange));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.SharePoint),
                ApplicationType.SharePoint));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.Oracle),
                ApplicationType.Oracle));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.Lotus),
                ApplicationType.Lotus));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.Sybase),
                ApplicationType.Sybase));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.Informix),
                ApplicationType.Informix));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.Sap), ApplicationType.Sap));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.HyperV),
                ApplicationType.HyperV));
        menu.add(generateMenuItem(ApplicationUtil.typeToString(ApplicationType.VMWare),
                ApplicationType.VMWare));
    }

    /**
     * GWT generates the implementation, matching each method name to a getter of
     * AppMultiSelDataForReport. Renaming a method here or a property there breaks that match.
     */
    public interface AlertPropertyAccessor extends PropertyAccess<AppMultiSelDataForReport> {
        ValueProvider<AppMultiSelDataForReport, String> applicationString();

        ValueProvider<AppMultiSelDataForReport, String> isInstalled();

        ValueProvider<AppMultiSelDataForReport, String> isSelected();
    }

    /**
     * This class is only for generate PDF/Excel
     */
    public static class AppMultiSelDataForReport {

        /**
         * Holds localized text rather than a type, because the export reads plain strings.
         */
        private String applicationString;

        /**
         * Localized yes or no text; it is yes when the menu item is enabled.
         */
        private String isInstalled;

        private String isSelected;

        public String getApplicationString() {
            return applicationString;
        }

        public void setApplicationString(String applicationString) {
            this.applicationString = applicationString;
        }

        public String getIsInstalled() {
            return isInstalled;
        }

        public void setIsInstalled(String isInstalled) {
            this.isInstalled = isInstalled;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * Created once through deferred binding and shared by all instances for building the export
     * columns.
     */
    private static AlertPropertyAccessor accessor = GWT.create(AlertPropertyAccessor.class);

    public ReportTableData generateTableData() {
        List<AppMultiSelDataForReport> datas = new ArrayList<AppMultiSelDataForReport>();
        CheckMenuItem entry;
        // Iterates in dataItems order, so rows follow the menu order set by fillMenuData.
        for (int i = 0; i < dataItems.size(); i++) {
            entry = dataItems.get(i);

            // The item id is read as an ApplicationType ordinal; for example, id "1" gives
            // ApplicationType.values()[1]. A non-numeric id throws NumberFormatException, and an
            // out-of-range one throws ArrayIndexOutOfBoundsException.
            Integer enumOrdinal = Integer.parseInt(entry.getId());

            AppMultiSelDataForReport appData = new AppMultiSelDataForReport();
            appData.setApplicationString(ApplicationUtil.typeToString(ApplicationType.values()[enumOrdinal]));
            // Enabled state is shown as "installed" and checked state as "selected", each as
            // localized yes or no.
            appData.setIsInstalled(entry.isEnabled() ? ComponentDashboard.getUiconstants().yes() : ComponentDashboard
                    .getUiconstants().no());
            appData.setIsSelected(entry.isChecked() ? ComponentDashboard.getUiconstants().yes() : ComponentDashboard
                    .getUiconstants().no());

            datas.add(appData);
        }

        List<ColumnConfig<AppMultiSelDataForReport, ?>> configs = new ArrayList<ColumnConfig<AppMultiSelDataForReport, ?>>();
        // Columns are added in the order application, installed, selected; that is the column
        // order of the exported table.
        configs.add(Gxt3Factory.createColumnConfig(accessor.applicationString(), ComponentDashboard.getUiconstants()
                .application(), 0, false));

        configs.add(Gxt3Factory.createColumnConfig(accessor.isInstalled(), ComponentDashboard.getUiconstants()
                .isInstalled(), 0, false));

        configs.add(Gxt3Factory.createColumnConfig(accessor.isSelected(), ComponentDashboard.getUiconstants()
                .isSelected(), 0, false));

        ColumnModel<AppMultiSelDataForReport> cm = new ColumnModel<AppMultiSelDataForReport>(configs);
        return ReportExporter.fillTableData(datas, cm, -1);
    }
}
