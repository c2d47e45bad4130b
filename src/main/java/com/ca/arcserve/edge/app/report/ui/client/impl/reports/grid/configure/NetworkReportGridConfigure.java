/*
 * Builds the network utilization report grid: the inherited utilization columns, then speed, MAC
 * address and several operating system details for each NetworkUtilizationDetails row. Most
 * columns read a property directly through the generated accessor. The OS language column instead
 * receives the whole row and turns its numeric language code into a localized name through an
 * ICellValueProvider, whose text the base column escapes before rendering. The public constants
 * are the sort names of these columns, and the system device column is set to expand.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.NetworkUtilizationDetails;
import com.google.gwt.core.client.GWT;
import com.sencha.gxt.core.client.ValueProvider;

public class NetworkReportGridConfigure extends BaseUtilizationReportGridConfigure<NetworkUtilizationDetails, NetworkReportGridConfigure.NetWorkPropertyAccessor>{
	/**
	 * Sort names for the columns below; SPVERSION's value keeps the same spelling as the accessor
	 * method osSPvsersion.
	 */
	public  final static String  SPEED = "speed" ;
	public final static  String   MACADDRESS = "macAddress";
	
	public final static String   OSTYPE = "osCaption";
	public final static String   OSVERSION = "osVersion";
	public final static String   OSLANGUAGE = "osLanguage";
	public final static String   SPVERSION = "osSPvsersion";
	
	public final static String   SYSDIR = "osDirectory";
	public final static String   SYSDEVICE = "osDevice";
	
	/**
	 * No OS language provider is declared here, so the OSLANGUAGE column is built from value() and
	 * reads the code inside its cell provider instead.
	 */
	public interface NetWorkPropertyAccessor extends BaseUtilizationReportGridConfigure.UtilizationNodeGridPropertyAccessor<NetworkUtilizationDetails>{
		
		ValueProvider<NetworkUtilizationDetails, Long> speed();
		
		ValueProvider<NetworkUtilizationDetails, String> macAddress();
		
		ValueProvider<NetworkUtilizationDetails, String> osCaption();
		
		ValueProvider<NetworkUtilizationDetails, String> osVersion();
		
		ValueProvider<NetworkUtilizationDetails, String> osSPvsersion();
		
		ValueProvider<NetworkUtilizationDetails, String> osDirectory();
		
		ValueProvider<NetworkUtilizationDetails, String> osDevice();
		
	}
	
	
	
	@Override
	protected NetWorkPropertyAccessor createReportNodePropertyAccess() {
		
		return GWT.create(NetWorkPropertyAccessor.class);
	}
	
	
	@Override
	protected void doInitConfigure(NetWorkPropertyAccessor accessor) {
		super.doInitConfigure(accessor);
		
		// Every column here is 100 wide and keeps the default alignment, including the numeric
		// speed column.
		createSimpleValueColum(SPEED, accessor.speed(), ComponentDashboard.getUiconstants().speedMbps(), 100);
		createSimpleValueColum(MACADDRESS, accessor.macAddress(), ComponentDashboard.getUiconstants().macAddress(), 100);
		
		createSimpleValueColum(OSTYPE, accessor.osCaption(), ComponentDashboard.getUiconstants().osColumn(), 100);
		createSimpleValueColum(OSVERSION, accessor.osVersion(), ComponentDashboard.getUiconstants().osVersionColumn(), 100);
		
		
		// accessor.value() makes the column value the whole row, so getValue receives the
		// NetworkUtilizationDetails and can call getOsLanguage; the returned text is HTML-escaped
		// by the base column's cell.
		createColumWithCell(OSLANGUAGE, accessor.value(), ComponentDashboard.getUiconstants().osLanguageColumn(), 100,new ICellValueProvider<NetworkUtilizationDetails>() {
			
			@Override
			public String getValue(NetworkUtilizationDetails network) {
				
				
				// Each listed code returns a localized name; any code not listed, such as 1037 or
				// 0, returns unknown().
				int osLang = network.getOsLanguage();
				
				switch (osLang) {
					case 1028:
						return ComponentDashboard.getUiconstants().langTChinese();
					case 1029:
						return ComponentDashboard.getUiconstants().langCzech();
					case 1030:
						return ComponentDashboard.getUiconstants().langDanish();
					case 1031:
						return ComponentDashboard.getUiconstants().langGerman();
					case 1032:
						return ComponentDashboard.getUiconstants().langGreek();
					case 1033:
						return ComponentDashboard.getUiconstants().langEnglish();
					case 1034:
						return ComponentDashboard.getUiconstants().langSpanish();
					case 1035:
						return ComponentDashboard.getUiconstants().langFinnish();
					case 1036:
						return ComponentDashboard.getUiconstants().langFrench();
					case 1038:
						return ComponentDashboard.getUiconstants().langHungarian();
					case 1040:
						return ComponentDashboard.getUiconstants().langItalian();
					case 1041:
						return ComponentDashboard.getUiconstants().langJapanese();
					case 1042:
						return ComponentDashboard.getUiconstants().langKorean();
					case 1043:
						return ComponentDashboard.getUiconstants().langDutch();
					case 1044:
						return ComponentDashboard.getUiconstants().langNorwegian();
					case 1045:
						return ComponentDashboard.getUiconstants().langPolish();
					case 1046:
						return ComponentDashboard.getUiconstants().langPortuguese();
					case 1049:
						return ComponentDashboard.getUiconstants().langRussian();
					case 1053:
						return ComponentDashboard.getUiconstants().langSwedish();
					case 1055:
						return ComponentDashboard.getUiconstants().langTurkish();
					case 2052:
						return ComponentDashboard.getUiconstants().langSChinese();
					default:
						return ComponentDashboard.getUiconstants().unknown();
					
				}
				
				
			}
		});
		
		createSimpleValueColum(SPVERSION, accessor.osSPvsersion(), ComponentDashboard.getUiconstants().spVersionColumn(), 100);
		createSimpleValueColum(SYSDIR, accessor.osDirectory(), ComponentDashboard.getUiconstants().systemDirectoryColumn(), 100);
		// This is the only column marked to expand here, so getAutoExpandColumn returns it unless
		// an inherited column was marked first.
		createSimpleValueColum(SYSDEVICE, accessor.osDevice(), ComponentDashboard.getUiconstants().systemDeviceColumn(), 100).setExpand(true);
		
		
		
	}
	
	
	
	
	
}
