/*
 * Builds one save button whose drop-down menu offers CSV, PDF and HTML export, each entry running
 * its own download action against the same report. It uses ActionItem's empty constructor and sets
 * the report and type code itself, so no single IAction backs the button and no select handler is
 * added to the button itself.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.resources.client.ImageResource;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.menu.Item;
import com.sencha.gxt.widget.core.client.menu.Menu;
import com.sencha.gxt.widget.core.client.menu.MenuItem;

/**
 * DownloadActionItem is an extend of the ActionItem, it is used when the action item is a menu button
 *
 */
public class DownloadActionItem extends ActionItem {
    /**
     * name is accepted but not used; the button has no label and shows the save icon with a
     * tooltip.
     */
    public DownloadActionItem(String name, HasReport report, int type) {

        this.actionType = type;

        this.report = report;

        TextButton button = new TextButton();
        button.ensureDebugId("523d1346-f027-4c82-aae5-4e3a790c4008");
        button.ensureDebugId("758f8e8b-e370-4dbb-9699-f55dc4e7ddc5");
        ImageResource resource = ComponentDashboard.getImagebundles().save();
        if(resource != null)
            button.setIcon(resource);
        Menu menu = new Menu();
        menu.ensureDebugId("124af431-fe02-4ab6-8c9f-634b5ac09c23");
        menu.ensureDebugId("5e791ce4-33b7-472f-ae9f-d5b37704ecc3");

        // One action per format is created here and captured by its handler, so every selection
        // reuses that instance and its window field.
        final CsvAction csvAction = new CsvAction(report);

        // Entry text and tooltip come from the action's getMenuItemText and getDescription rather
        // than IAction's getText.
        MenuItem csvMenuItem = new MenuItem(csvAction.getMenuItemText());
        csvMenuItem.ensureDebugId("8f7de8b0-3484-4249-9dbd-2e7c9b5c4c96");
        csvMenuItem.setToolTip(csvAction.getDescription());
        csvMenuItem.ensureDebugId("fd8d376c-8db3-4f77-9bf8-5bd9c8d8a3b2");
        csvMenuItem.addSelectionHandler(new SelectionHandler<Item>(){
            @Override
            public void onSelection(SelectionEvent<Item> event) {
                csvAction.doAction();
            }

        });

        menu.add(csvMenuItem);

        // The PDF and HTML entries follow the CSV pattern, in that menu order.
        final PDFAction pdfAction = new PDFAction(report);
        MenuItem pdfMenuItem = new MenuItem(pdfAction.getMenuItemText());
        pdfMenuItem.ensureDebugId("dae5fae9-c7da-4ed1-87c6-f975cae76ce8");
        pdfMenuItem.setToolTip(pdfAction.getDescription());
        pdfMenuItem.ensureDebugId("268bc790-66bd-4600-ab67-e780da44bf05");
        pdfMenuItem.addSelectionHandler(new SelectionHandler<Item>(){
            @Override
            public void onSelection(SelectionEvent<Item> event) {
                pdfAction.doAction();
            }
        });

        menu.add(pdfMenuItem);

        final HtmlAction htmlAction = new HtmlAction(report);
        MenuItem htmlMenuItem = new MenuItem(htmlAction.getMenuItemText());
        htmlMenuItem.ensureDebugId("16246413-f8d2-4ccd-9de5-368ebbf46196");
        htmlMenuItem.setToolTip(htmlAction.getDescription());
        htmlMenuItem.ensureDebugId("4187534a-4b3b-4f51-ad76-903690c11aa7");
        htmlMenuItem.addSelectionHandler(new SelectionHandler<Item>(){
            @Override
            public void onSelection(SelectionEvent<Item> event) {
                htmlAction.doAction();
            }
        });
        menu.add(htmlMenuItem);


        // Attaching the menu makes the button show the three entries when clicked.
        button.setMenu(menu);
        button.setToolTip(ComponentDashboard.getUiconstants().saveTooltip());
        initWidget(button);
    }
}
