/*
 * Holds the localized display labels for the report filters and converts between those labels and
 * the enum values the report service uses. A static initializer fills one insertion-ordered map
 * per enum once, when the class is first initialized, and the methods afterwards only read these
 * maps. Forward lookups are map gets and reverse lookups scan the entries for an equal label. The
 * list methods return the labels in insertion order for the filter combo boxes. Alert event types
 * can also carry a group prefix joined with "->": getEventTypeFilterString builds it and
 * getEventTypeFromFilterString strips it.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcflash.ui.client.UIContext;
import com.ca.arcflash.ui.client.common.Utils;
import com.ca.arcserve.edge.app.base.ui.client.components.log.ComponentActivityLog;
import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ASBUAPPType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobStatus;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalGroupType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportItemStaticDataUtil {
    /**
     * Alert event type to label. Insertion order is the order listEventFilterString offers the
     * choices, and a reverse lookup returns the first entry whose label matches.
     */
    private static Map<AlertEventType, String> eventTypeMapper = new LinkedHashMap<AlertEventType, String>();
    /**
     * Labels of the alert event groups, used as the text before "->" in event filter strings.
     */
    private static Map<AlertEventType.AlertEventGroup, String> eventGroupMapper = new LinkedHashMap<AlertEventType.AlertEventGroup, String>();
    /**
     * Declared as HashMap but assigned a LinkedHashMap in the static block, so iteration still
     * follows insertion order: ALL, VMWare, HyperV.
     */
    private static HashMap<VMType, String> vmTypeMapper;
    private static Map<AlertAcknowledgeType, String> ackTypeMapper;
    private static Map<NodeTier, String> nodeTierMapper;
    private static Map<WeekViewMode, String> weekViewMapper;
    private static Map<GlobalBranchType, String> branchMapper;
    /**
     * Keyed by the localized group name rather than by type, so a lookup only matches text in the
     * active locale's strings.
     */
    private static Map<String, ASBUAPPType> DefaultNodeGroupNameMaps;
    /**
     * Edge counterpart of the default group names, holding only the SQL Server and Exchange
     * entries.
     */
    private static Map<String, ASBUAPPType> DefaultEdgeNodeGroupNameMaps;
    /**
     * Job status labels, with All inserted first so it heads the list from ListJobStatusStrings.
     */
    private static Map<ReportJobStatus, String> commonJobStatusMaps;
    private static Map<Severity, String> severityMap;

    /**
     * Combined application type value for the group named by getOtherApplicationGroupName;
     * assigned in the static block.
     */
    private static int OtherApplicationType;

    static {
        // Every label is resolved from the UI constants here, once, so the constants must be
        // available when this class is first used.
        eventTypeMapper.put(AlertEventType.All, ComponentDashboard.getUiconstants().all());
        eventTypeMapper.put(AlertEventType.BackUpJob_ForAlert, ComponentActivityLog.CONSTANTS.backupType());
        eventTypeMapper.put(AlertEventType.RestoreJob_ForAlert, ComponentActivityLog.CONSTANTS.restoreType());
        eventTypeMapper.put(AlertEventType.CopyRecoveryPointJob_ForAlert, ComponentActivityLog.CONSTANTS.copyRecoveryPointType());
        eventTypeMapper.put(AlertEventType.FileCopyJob_ForAlert, Utils.jobType2StringWithoutJobMethod(8L));
        eventTypeMapper.put(AlertEventType.CatalogJob_ForAlert, ComponentActivityLog.CONSTANTS.catalogType());
        eventTypeMapper.put(AlertEventType.Merge_ForAlert, ComponentActivityLog.CONSTANTS.mergeType());
        eventTypeMapper.put(AlertEventType.VCMReplicate_ForAlert, UIContext.Constants.virtualStandyNameTranslate());
        eventTypeMapper.put(AlertEventType.ReplicationJob_ForAlert, ComponentActivityLog.CONSTANTS.replicationType());
        eventTypeMapper.put(AlertEventType.SRM_ALERT, ComponentDashboard.getUiconstants().alertSrm());
        eventTypeMapper.put(AlertEventType.DISK_ALERT, ComponentDashboard.getUiconstants().alertDiskMonitor());
        eventTypeMapper.put(AlertEventType.CPM_DISCOVERY_EVENT, ComponentDashboard.getUiconstants().alertDiscovery());
        eventTypeMapper.put(AlertEventType.CPM_POLICY_COMMON_FAIL,
                ComponentDashboard.getUiconstants().alertPolicyDeployFailed());
        eventTypeMapper.put(AlertEventType.AGENT_RPS_UPDTE_AVAILABLE, ComponentDashboard.getUiconstants().alertNewUpdate());
        eventTypeMapper.put(AlertEventType.VCM_Monitor, ComponentDashboard.getUiconstants().alertStandbyVM());
        eventTypeMapper.put(AlertEventType.SYNC_ALERT, ComponentDashboard.getUiconstants().alertSyncAlert());
        eventTypeMapper.put(AlertEventType.UDP_GATEWAY_EVENT, ComponentDashboard.getUiconstants().alertUdpGatewayEvent());

        eventGroupMapper.put(AlertEventType.AlertEventGroup.Job, ComponentDashboard.getUiconstants().eventJobGroup());
        eventGroupMapper.put(AlertEventType.AlertEventGroup.CPM, ComponentDashboard.getUiconstants().eventCPMGroup());
        eventGroupMapper.put(AlertEventType.AlertEventGroup.Resource, ComponentDashboard.getUiconstants().eventResourceGroup());
        eventGroupMapper.put(AlertEventType.AlertEventGroup.Other, ComponentDashboard.getUiconstants().eventOtherGroup());

        vmTypeMapper = new LinkedHashMap<VMType, String>();
        vmTypeMapper.put(VMType.ALL, ComponentDashboard.getUiconstants().all());
        vmTypeMapper.put(VMType.VMWare, ComponentDashboard.getUiconstants().appNameVMWare());
        vmTypeMapper.put(VMType.HyperV, ComponentDashboard.getUiconstants().appNameHyperV());

        ackTypeMapper = new LinkedHashMap<AlertAcknowledgeType, String>();
        ackTypeMapper
                .put(AlertAcknowledgeType.Display, ComponentDashboard.getUiconstants().alertShowUnAcknowledged());
        ackTypeMapper.put(AlertAcknowledgeType.All, ComponentDashboard.getUiconstants().alertShowAcknowldegeAll());
        ackTypeMapper.put(AlertAcknowledgeType.Hidden, ComponentDashboard.getUiconstants().alertShowAcknowledged());

        nodeTierMapper = new LinkedHashMap<NodeTier, String>();
        nodeTierMapper.put(NodeTier.All, ComponentDashboard.getUiconstants().allTiers());
        nodeTierMapper.put(NodeTier.HighPriority, ComponentDashboard.getUiconstants().highPrior());
        nodeTierMapper.put(NodeTier.MediumPriority, ComponentDashboard.getUiconstants().mediumPrior());
        nodeTierMapper.put(NodeTier.LowPriority, ComponentDashboard.getUiconstants().lowPrior());

        weekViewMapper = new LinkedHashMap<WeekViewMode, String>();
        weekViewMapper.put(WeekViewMode.CurrentWeek, ComponentDashboard.getUiconstants().currentweek());
        weekViewMapper.put(WeekViewMode.Last4Week, ComponentDashboard.getUiconstants().last4week());

        branchMapper = new LinkedHashMap<GlobalBranchType, String>();
        branchMapper.put(GlobalBranchType.ALL, ComponentDashboard.getUiconstants().allBranchSites());
        branchMapper.put(GlobalBranchType.ASBU, ComponentDashboard.getUiconstants().asbuBranches());
        branchMapper.put(GlobalBranchType.D2D, ComponentDashboard.getUiconstants().d2dNodes());
        branchMapper.put(GlobalBranchType.RPS, ComponentDashboard.getUiconstants().recoveryPointServer());

        // Bitwise OR of the DPM, INGRES and SAP type values, kept as one int that
        // getOtherApplicationTypeValue returns.
        OtherApplicationType = ASBUAPPType.DPM.getValue() | ASBUAPPType.INGRES.getValue()
                | ASBUAPPType.SAP.getValue();

        // Two groups whose localized names were equal would collapse into one entry, because the
        // name is the key.
        DefaultNodeGroupNameMaps = new LinkedHashMap<String, ASBUAPPType>();
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupClientAgent(), ASBUAPPType.CLIENT);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupSQLServer(), ASBUAPPType.SQL);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupExchange(), ASBUAPPType.EXCHANGE);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupSharePoint(), ASBUAPPType.SHAREPOINT);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupOracle(), ASBUAPPType.ORACLE);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupInformix(), ASBUAPPType.INFORMIX);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupSybase(), ASBUAPPType.SYBASE);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupLotus(), ASBUAPPType.LOTUS_DOMINO);
        DefaultNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupNAS(), ASBUAPPType.NAS);

        DefaultEdgeNodeGroupNameMaps = new LinkedHashMap<String, ASBUAPPType>();
        DefaultEdgeNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupSQLServer(), ASBUAPPType.SQL);
        DefaultEdgeNodeGroupNameMaps.put(ComponentDashboard.getUiconstants().groupExchange(), ASBUAPPType.EXCHANGE);

        commonJobStatusMaps = new LinkedHashMap<ReportJobStatus, String>();
        commonJobStatusMaps.put(ReportJobStatus.All, ComponentDashboard.getUiconstants().all());
        commonJobStatusMaps.put(ReportJobStatus.Failed, ComponentDashboard.getUiconstants().failed());
        commonJobStatusMaps.put(ReportJobStatus.Cancelled, ComponentDashboard.getUiconstants().cancelled());
        commonJobStatusMaps.put(ReportJobStatus.Successful, ComponentDashboard.getUiconstants().successful());
        commonJobStatusMaps.put(ReportJobStatus.Incomplete, ComponentDashboard.getUiconstants().incomplete());
        commonJobStatusMaps.put(ReportJobStatus.NotAttempted, ComponentDashboard.getUiconstants().notAttempted());
        commonJobStatusMaps.put(ReportJobStatus.Stop, ComponentDashboard.getUiconstants().alertJobStop());

        // Inserted as Error, Warning, ErrorAndWarning; that is the order the severity combo lists
        // them.
        severityMap = new LinkedHashMap<Severity, String>();
        severityMap.put(Severity.Error, ComponentDashboard.getUiconstants().errors());
        severityMap.put(Severity.Warning, ComponentDashboard.getUiconstants().warnings());
        severityMap.put(Severity.ErrorAndWarning, ComponentDashboard.getUiconstants().errAndWarnings());
    }

    public ReportItemStaticDataUtil() {
    }

    /**
     * Bare label with no group prefix; null for a type not in eventTypeMapper.
     */
    public static String getEventTypeUIString(AlertEventType type) {
        return eventTypeMapper.get(type);
    }

    /**
     * A type whose group is NONE gets its bare label. Any other type gets group label, "->", event
     * label: a type in group G gives "<G label>-><type label>".
     */
    public static String getEventTypeFilterString(AlertEventType type) {
        String eventName = eventTypeMapper.get(type);
        AlertEventType.AlertEventGroup eventGroup = AlertEventType.AlertEventGroup.getGroupFromEventType(type);
        if (eventGroup == AlertEventType.AlertEventGroup.NONE) {
            return eventName;
        }

        String groupString = eventGroupMapper.get(eventGroup);
        return groupString + "->" + eventName;
    }

    /**
     * Inverse of getEventTypeFilterString. For "Job->Backup" the split gives ["Job", "Backup"] and
     * only "Backup" is compared, so the group prefix itself is never checked. Text with no
     * separator is compared whole. Any other piece count, or no matching label, returns null.
     * uiString must not be null.
     */
    public static AlertEventType getEventTypeFromFilterString(String uiString) {
        String[] splitted = uiString.split("->");
        if (splitted.length >= 2) {
            for (Map.Entry<AlertEventType, String> type : eventTypeMapper.entrySet()) {
                if (type.getValue().equals(splitted[1])) {
                    return type.getKey();
                }
            }
        }
        else if (splitted.length == 1) {
            for (Map.Entry<AlertEventType, String> type : eventTypeMapper.entrySet()) {
                if (type.getValue().equals(splitted[0])) {
                    return type.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Yields the same strings getEventTypeFilterString would give for each key, in
     * eventTypeMapper's insertion order.
     */
    public static List<String> listEventFilterString() {
        List<String> filterStrings = new ArrayList<String>();
        for (Map.Entry<AlertEventType, String> eventTypeEntry : eventTypeMapper.entrySet()) {
            AlertEventType.AlertEventGroup eventGroup =
                    AlertEventType.AlertEventGroup.getGroupFromEventType(eventTypeEntry.getKey());
            if (eventGroup == AlertEventType.AlertEventGroup.NONE) {
                filterStrings.add(eventTypeEntry.getValue());
                continue;
            }

            String groupString = eventGroupMapper.get(eventGroup);
            filterStrings.add(groupString + "->" + eventTypeEntry.getValue());
        }

        return filterStrings;
    }

    public static String getVMTypeString(VMType type) {
        return vmTypeMapper.get(type);
    }

    /**
     * Linear scan for the first entry whose label equals s; null when none does, including for a
     * null s.
     */
    public static VMType getVMTypeFromString(String s) {
        for (Map.Entry<VMType, String> type : vmTypeMapper.entrySet()) {
            if (type.getValue().equals(s)) {
                return type.getKey();
            }
        }
        return null;
    }

    public static List<String> listVMTypeString() {
        // The labels are copied into a new array, so the fixed-size list is a snapshot: it cannot
        // grow, and writes to it do not reach the map.
        return Arrays.asList(vmTypeMapper.values().toArray(new String[0]));
    }

    public static String getACKString(AlertAcknowledgeType type) {
        return ackTypeMapper.get(type);
    }

    /**
     * Same scan as the other reverse lookups; null when no acknowledgement label matches.
     */
    public static AlertAcknowledgeType getACKTypeFromString(String s) {
        for (Map.Entry<AlertAcknowledgeType, String> type : ackTypeMapper.entrySet()) {
            if (type.getValue().equals(s)) {
                return type.getKey();
            }
        }
        return null;

    }

    public static List<String> listACKString() {
        return Arrays.asList(ackTypeMapper.values().toArray(new String[0]));
    }

    public static String getTierString(NodeTier tier) {
        return nodeTierMapper.get(tier);
    }

    public static NodeTier getTierFromString(String s) {
        for (Map.Entry<NodeTier, String> type : nodeTierMapper.entrySet()) {
            if (type.getValue().equals(s)) {
                return type.getKey();
            }
        }
        return null;
    }

    /**
     * Returns the shared map itself, not a copy, so a caller that changes it changes what every
     * later tier lookup and listing sees.
     */
    public static Map<NodeTier, String> getTiersMap() {
        return nodeTierMapper;
    }

    public static List<String> listTierString() {
        return Arrays.asList(nodeTierMapper.values().toArray(new String[0]));
    }

    public static String getWeekViewModeString(WeekViewMode weekMode) {
        return weekViewMapper.get(weekMode);
    }

    public static WeekViewMode getWeekViewModeFromString(String s) {
        for (Map.Entry<WeekViewMode, String> type : weekViewMapper.entrySet()) {
            if (type.getValue().equals(s)) {
                return type.getKey();
            }
        }
        return null;
    }

    public static List<String> listWeekViewString() {
        return Arrays.asList(weekViewMapper.values().toArray(new String[0]));
    }

    /**
     * Unlike the other forward lookups, a type missing from branchMapper, or null, yields an empty
     * string instead of null.
     */
    public static String getBranchNamefromBranchType(GlobalBranchType branchType) {
        String name = branchMapper.get(branchType);
        if (name == null)
            name = "";
        return name;
    }

    /**
     * Returns the shared map itself, so changes made by a caller affect every later user.
     */
    public static Map<String, ASBUAPPType> getDefaultASBUNodeGroupNameMap() {
        return DefaultNodeGroupNameMaps;
    }

    public static Map<String, ASBUAPPType> getDefaultEdgeNodeGroupNameMap() {
        return DefaultEdgeNodeGroupNameMaps;
    }

    /**
     * Read from the UI constants on each call rather than from a map; pairs with the value from
     * getOtherApplicationTypeValue.
     */
    public static String getOtherApplicationGroupName() {
        return ComponentDashboard.getUiconstants().groupOtherApp();
    }

    public static int getOtherApplicationTypeValue() {
        return OtherApplicationType;
    }

    /**
     * Prefixes the group's display name with its first-level category label and " -> ". For
     * example, a PLAN group named "Daily" becomes "<plan group label> -> Daily". EDGECUSTOM and
     * ASBUCUSTOM share the custom label, and any other type leaves the name unchanged. Each call
     * adds another prefix, so call it once per group.
     */
    public static void fillGroupDisplaynameWithFirstLevelGroup(ReportNodeGroup gp) {
        GlobalGroupType type = gp.getGroupType();
        String firstLevelName = null;
        switch (type) {
            case ESX:
                firstLevelName = ComponentDashboard.getUiconstants().esxNodeGroup();
                break;
            case HYPERV:
                firstLevelName = ComponentDashboard.getUiconstants().hypervNodeGroup();
                break;
            case PLAN:
                firstLevelName = ComponentDashboard.getUiconstants().planGroup();
                break;
            case HbbuProxy:
                firstLevelName = ComponentDashboard.getUiconstants().winProxyGroup();
                break;
            case EDGECUSTOM:
            case ASBUCUSTOM:
                firstLevelName = ComponentDashboard.getUiconstants().customNodeGroup();
                break;
            default:
                firstLevelName = null;
                break;
        }

        if (firstLevelName != null) {
            gp.setGroupDisplayName(firstLevelName + " -> " + gp.getGroupDisplayName());
        }
    }

    public static List<String> ListJobStatusStrings() {
        return Arrays.asList(commonJobStatusMaps.values().toArray(new String[0]));
    }

    public static String getJobStatusString(ReportJobStatus jobStatus) {
        return commonJobStatusMaps.get(jobStatus);
    }

    /**
     * Reverse lookup over commonJobStatusMaps; null when no status label matches.
     */
    public static ReportJobStatus getJobStatusFromString(String displayString) {
        for (Map.Entry<ReportJobStatus, String> entry : commonJobStatusMaps.entrySet()) {
            if (entry.getValue().equals(displayString)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static List<String> ListSeverityString() {
        return Arrays.asList(severityMap.values().toArray(new String[0]));
    }

    public static String getSeverityString(Severity severity) {
        return severityMap.get(severity);
    }

    /**
     * Reverse lookup over severityMap; null when the text matches no severity label.
     */
    public static Severity getSeverityFromString(String displayString) {
        for (Map.Entry<Severity, String> entry : severityMap.entrySet()) {
            if (entry.getValue().equals(displayString)) {
                return entry.getKey();
            }
        }
        return null;
    }

}
