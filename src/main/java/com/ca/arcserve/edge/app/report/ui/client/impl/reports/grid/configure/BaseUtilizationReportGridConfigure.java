/*
 * Builds the columns shared by node utilization reports. doInitConfigure calls the node base
 * first, then adds a protected-by column decoded from a bit mask, a right-aligned usage column
 * read straight from the accessor, and a tier column mapped to priority labels.
 * getProtectedByColumnString and appendSeparator together build the protected-by text.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.webservice.contract.node.DiscoveryApplication;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BaseNodeUtilizationDetail;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.sencha.gxt.core.client.ValueProvider;

public abstract class BaseUtilizationReportGridConfigure<M extends BaseNodeUtilizationDetail, A extends BaseUtilizationReportGridConfigure.UtilizationNodeGridPropertyAccessor<M>> extends
        BaseReportNodeGridConfigure<M, A> {

    /**
     * Tests three application flag bits of appStatus in the fixed order D2D, recovery point
     * server, backup, and appends one label for each set bit. Example: a mask with the D2D and
     * backup bits set gives the D2D label, a comma and space, then the arcServe label; a mask of 0
     * gives an empty string.
     */
    public static String getProtectedByColumnString(int appStatus) {
        String protectedBy = "";
        if ((appStatus & DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_D2D.getValue()) != 0) {
            protectedBy = appendSeparator(protectedBy) + ComponentDashboard.getUiconstants().d2d();
        }
        if ((appStatus & DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_RPS.getValue()) != 0) {
            protectedBy = appendSeparator(protectedBy) + ComponentDashboard.getUiconstants().recoveryPointServer();
        }
        if ((appStatus & DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_BACKUP.getValue()) != 0) {
            protectedBy = appendSeparator(protectedBy) + ComponentDashboard.getUiconstants().arcServe();
        }
        return protectedBy;
    }

    /**
     * Adds the comma separator only when a label is already present, so the first label never gets
     * a leading separator; null and empty input are returned unchanged.
     */
    private static String appendSeparator(String src) {
        if (src != null && !src.isEmpty()) {
            return src + ", ";
        }
        return src;
    }

    public interface UtilizationNodeGridPropertyAccessor<M extends BaseNodeUtilizationDetail> extends ReportNodeGridPropertyAccess<M> {
        /**
         * Long usage value bound to the usage column; subclasses can redeclare it with their own
         * row type.
         */
        ValueProvider<M, Long> usage();
    }

    @Override
    protected void doInitConfigure(A accessor) {
        super.doInitConfigure(accessor);
        createColumWithCell("protectedBy", accessor.value(),  ComponentDashboard.getUiconstants().protectedByApplicationColumn(), 120,
                new ICellValueProvider<M>() {
                    @Override
                    public String getValue(M utilizationNode) {
                        int appStatus = utilizationNode.getProtectedBy();
                        return getProtectedByColumnString(appStatus);
                    }
                });
        // Usage is shown as the raw property value with no formatting, right-aligned.
        createSimpleValueColum("usage", accessor.usage(),  ComponentDashboard.getUiconstants().cpuUsage(), 120).getColumnConfigure()
                .setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
        createColumWithCell("tier", accessor.value(),  ComponentDashboard.getUiconstants().nodeTier2(), 100,
                new ICellValueProvider<M>() {
                    @Override
                    public String getValue(M utilizationNode) {
                        int tier = utilizationNode.getTier();
                        String tierString = "";
                        // Tiers 1, 2 and 3 map to high, medium and low priority; any other value,
                        // such as 0, shows unknown.
                        switch (tier) {
                        case 1:
                            tierString =  ComponentDashboard.getUiconstants().highPrior();
                            break;
                        case 2:
                            tierString =  ComponentDashboard.getUiconstants().mediumPrior();
                            break;
                        case 3:
                            tierString =  ComponentDashboard.getUiconstants().lowPrior();
                            break;
                        default:
                            tierString =  ComponentDashboard.getUiconstants().unknown();
                        }
                        return tierString;
                    }
                });
    }

}
