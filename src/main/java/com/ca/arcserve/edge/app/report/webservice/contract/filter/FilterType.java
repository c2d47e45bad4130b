/*
 * Works as a set of typed keys for report filters: the private constructor limits the instances to
 * the static constants below, each of which binds a filter name, returned by toString, to the Java
 * type T of that filter's value. A generic method that takes a FilterType<T> can therefore tie its
 * value parameter or its result to T; for example, NodeGroup carries a ReportNodeGroup, and
 * AppMultiSelector carries a List of ApplicationType.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.filter;

import java.util.List;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Severity;
import com.ca.arcserve.edge.app.base.webservice.contract.model.ChartType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobDetailData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobFilter;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportJobStatus;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DataViewMode;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.WeekViewMode;

/**
 * The kinds of report filter, each typed by the value its filter holds. The constants are
 * compared by identity.
 */
public final class FilterType<T> {
	/**
	 * Carries an Integer, as Forecast and NodeBackupDate also do; the shared type alone cannot
	 * tell these keys apart, so only the constant that is used distinguishes them.
	 */
	public static final FilterType<Integer> DateRange = new FilterType<Integer>("DateRange");
	public static final FilterType<String> NodeName = new FilterType<String>("NodeName");
	public static final FilterType<ReportNodeGroup> NodeGroup = new FilterType<ReportNodeGroup>("NodeGroup");
	/**
	 * This constant has the same name as the NodeTier type, so inside this class a bare NodeTier
	 * used as an expression means the constant; the same holds for ChartType, Severity, VMType,
	 * AlertEventType, AlertAcknowledgeType and ReportJobStatus.
	 */
	public static final FilterType<NodeTier> NodeTier = new FilterType<NodeTier>("NodeTier");
	public static final FilterType<ChartType> ChartType = new FilterType<ChartType>("ChartType");
	/**
	 * ChartType and ChartTable both carry a ChartType value, but they are distinct keys with
	 * distinct names.
	 */
	public static final FilterType<ChartType> ChartTable = new FilterType<ChartType>("ChartTable");
	public static final FilterType<Severity> Severity = new FilterType<Severity>("Severity");
	public static final FilterType<Integer> Forecast = new FilterType<Integer>("Forecast");
	public static final FilterType<Integer> NodeBackupDate = new FilterType<Integer>("NodeBackupDate");
	public static final FilterType<List<ApplicationType>> AppMultiSelector = new FilterType<List<ApplicationType>>("AppMultiSelector");
	/**
	 * Carries a BranchParameter, matching the type of ReportParameter's branchParameter field.
	 */
	public static final FilterType<BranchParameter> GlobalBranchFilter = new FilterType<BranchParameter>("GlobalBranchFilter");
	public static final FilterType<VMType> VMType = new FilterType<VMType>("VMType");
	public static final FilterType<String> AlertNodeName = new FilterType<String>("AlertNodeName");
	public static final FilterType<AlertEventType> AlertEventType = new FilterType<AlertEventType>("AlertEventType");
	public static final FilterType<AlertAcknowledgeType> AlertAcknowledgeType = new FilterType<AlertAcknowledgeType>("AlertAcknowledgeType");
	/**
	 * RPSJobType and RPSJobStatus carry lists, so one filter can hold several job kinds or
	 * outcomes at once, whereas RPSJobDateRange carries a single enum value.
	 */
	public static final FilterType<List<RPSJobDetailData.RPSJobType>> RPSJobType = new FilterType<List<RPSJobDetailData.RPSJobType>>("RPSJobType");
	public static final FilterType<List<RPSJobDetailData.RPSJobStatus>> RPSJobStatus = new FilterType<List<RPSJobDetailData.RPSJobStatus>>("RPSJobStatus");
	public static final FilterType<RPSJobFilter.RPSJobDateRange> RPSJobDateRange = new FilterType<RPSJobFilter.RPSJobDateRange>("RPSJobDateRange");
	public static final FilterType<ReportJobStatus> ReportJobStatus = new FilterType<ReportJobStatus>("ReportJobStatus");
	/**
	 * WeekViewFilterForEmail and WeekViewFilter share WeekViewMode values under separate names,
	 * just as ViewModeFilter and ViewMode share DataViewMode.
	 */
	public static final FilterType<WeekViewMode> WeekViewFilterForEmail = new FilterType<WeekViewMode>("WeekViewFilterForEmail");
	public static final FilterType<WeekViewMode> WeekViewFilter = new FilterType<WeekViewMode>("WeekViewFilter");
	public static final FilterType<DataViewMode> ViewModeFilter = new FilterType<DataViewMode>("ViewModeFilter");
	/** The type that the view mode filters report as their own. */
	public static final FilterType<DataViewMode> ViewMode = new FilterType<DataViewMode>("ViewMode");
	/**
	 * Carries a String, like NodeName and AlertNodeName.
	 */
	public static final FilterType<String> DummyFilter = new FilterType<String>("DummyFilter");

	/**
	 * Read only by toString; it plays no part in equality, so two constants given the same name
	 * would still be different keys.
	 */
	private String name;

	/**
	 * Private, so the constants declared here are the only instances; adding a new kind of filter
	 * means adding a constant to this class.
	 */
	private FilterType(String name) {
		this.name = name;
	}

	/**
	 * Returns the name passed to the constructor, which for every constant here matches the field
	 * name; for example, NodeTier.toString() gives "NodeTier".
	 */
	@Override
	public String toString() {
		return name;
	}
}
