/*
 * Bridges the shared report-UI interface to this module's dashboard through a lazily created
 * singleton. It answers the component name and passes the report to open on activation on to
 * ComponentDashboard, after mapping the interface's ReportType to the local enum of the same name.
 */
package com.ca.arcserve.edge.app.report.ui.client.projectinterface;

import com.ca.arcserve.edge.app.base.ui.client.projectinterfaces.interfaces.IEdgeAppReportUI;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;

public class ReportUIProjectInterface implements IEdgeAppReportUI {

	private static ReportUIProjectInterface  instance = null;


	private ReportUIProjectInterface(){
		//do nothing for singleton
	}


	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized ReportUIProjectInterface getInstance(){
		if(instance == null){
			instance = new ReportUIProjectInterface();
		}
		return instance;
	}





	@Override
	public String getReportsComponentName() {
		return ComponentDashboard.getComponentName();
	}


	@Override
	public void setReportToOpenWhenActivate(ReportType reportToOpenWhenActivate) {

		com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType localReportType = interfaceReportTypeToLocalReportType(reportToOpenWhenActivate);
		ComponentDashboard.getInstance().setReportToOpenWhenActivate(localReportType);
	}

	/**
	 * Maps by constant name, so both enums need matching names. Enum.valueOf throws
	 * IllegalArgumentException for a name the local enum lacks, and a null argument fails on
	 * name().
	 */
	private com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType interfaceReportTypeToLocalReportType(ReportType interfaceReportType){
		return com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType.valueOf(interfaceReportType.name());
	}




}
