/*
 * Wraps an IAction in a GXT TextButton so that selecting the button runs the action, and records
 * the report and type code that ActionFactory supplies. The action provides label, tooltip and
 * icon, and receives the button before the select handler is attached.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.resources.client.ImageResource;
import com.sencha.gxt.widget.core.client.Composite;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.event.SelectEvent;

/**
 * ActionItem combines an action and a button.
 *
 *
 */
public class ActionItem extends Composite {
    protected HasReport report;
    protected int actionType;

    public HasReport getHasReport() {
        return report;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Left empty for subclasses such as DownloadActionItem that set report and actionType and call
     * initWidget themselves; until they do, report is null and actionType is 0.
     */
    public ActionItem()
    {

    }

    /**
     * The assert only runs with assertions enabled; without them a null action fails at the
     * getText call below.
     */
    public ActionItem(final IAction action, HasReport hasReport, int type) {
        assert (action != null) : "action is null.";
        this.report = hasReport;
        this.actionType = type;

        TextButton button = new TextButton();
        button.ensureDebugId("64b8a442-de94-4ce7-9adf-e932cba9a02f");
        // Null text, the DashboardAction default, leaves the button unlabeled.
        String actionText = action.getText();
        if (actionText != null) {
            button.setText(actionText.trim());
        }

        String description = action.getDescription();
        if (description != null) {
            button.setToolTip(description);
        }

        ImageResource icon = action.getIcon();
        if (icon != null)
            button.setIcon(icon);

        // The action gets its button reference before any select event can reach doAction.
        action.setActionButton(button);

        button.addSelectHandler(new SelectEvent.SelectHandler() {
            @Override
            public void onSelect(SelectEvent event) {
                    action.doAction();
            }
        });
        // Makes the configured button this composite's widget.
        initWidget(button);
    }
}
