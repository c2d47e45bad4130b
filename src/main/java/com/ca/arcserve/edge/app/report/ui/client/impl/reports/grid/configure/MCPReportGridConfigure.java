/*
 * Defines the managed capacity report grid, where every column added here draws its text or icon
 * from one shared cell. doInitConfigure appends these columns after any inherited ones and binds
 * each to the identity value provider, so the cell receives the whole ManagedCapacityNodeData row.
 * When the grid renders, mcpWidgetCell uses the column index to find the column in columns, reads
 * its DB sort name, and picks the matching field, formatter or status image. The marker strings
 * therefore serve both as each column's sort name and as the keys the cell dispatches on.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.WidgetCellForReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.ApplicationUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.util.DateUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ApplicationType;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ManagedCapacityNodeData;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ProductTypeForReport;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MCPReportGridConfigure extends	BaseReportNodeGridConfigure<ManagedCapacityNodeData, MCPReportGridConfigure.MCPPropertyAccessor>{

	
	
	public interface MCPPropertyAccessor extends BaseReportNodeGridConfigure.ReportNodeGridPropertyAccess<ManagedCapacityNodeData> {

	}
	
	@Override
	protected MCPPropertyAccessor createReportNodePropertyAccess() {
		return GWT.create(MCPPropertyAccessor.class);
	}

	/**
	 * Each marker is stored as a column's DB sort name and compared in mcpWidgetCell, so a column
	 * renders correctly only while both places use the same string.
	 */
	private static String serverNameMarker = "ServerName";
	private static String nodeNameMarker = "NodeName";
	private static String statusMarker = "ProtectionStatus";
	private static String protectedByMarker = "ProtectedBy";
	private static String planNameMarker = "PolicyName";
	
	private static String installApplicationMarker = "AppStatus";
	private static String lastbackupTimeMarker = "LastSuccessfulBackupTime";
	
	private static String rawDataSizeMarker = "RawDataSizeKB";
	private static String NTFSMarker = "NTFSKB";
	private static String SyntheticReadSizeMarker = "SyntheticReadSizeKB";
	private static String VirtualDiskSizeMarker = "VirtualDiskSizeKB";
	
	
	/**
	 * Shared by every column built in doInitConfigure; render returns either a String or an Image
	 * depending on which column is being drawn.
	 */
	private AbstractCell<ManagedCapacityNodeData> mcpWidgetCell = new WidgetCellForReport<ManagedCapacityNodeData>(){

		@Override
		public Object render(Cell.Context context, ManagedCapacityNodeData nodeData) {
			
			// The index is looked up in columns, so the result is right only while the grid's
			// column order equals the order columns were added in; -1 means there is no column
			// context and gives an empty cell.
			int colIndex = context.getColumn();
			
			if(colIndex == -1)
				return "";
			
			String sortName = columns.get(colIndex).getDBSortName();
			
			if( sortName.equals(statusMarker)){
				
				Image statusImage = getStatusImage(nodeData);
				
				if(statusImage==null){
					return "";
				}
				else
					return statusImage;
			}
			else if( sortName.equals(serverNameMarker)){
				String serverName = nodeData.getBranchName();
				if(serverName==null)
					serverName= "";
				serverName = serverName.trim();
					
				return serverName;
			}
			else if( sortName.equals(nodeNameMarker)){
				return nodeData.getNodeName();
			}
			else if( sortName.equals(protectedByMarker)){
				ProductTypeForReport protectBy = nodeData.getProtectedBy();
				// LinuxD2D shows the same label as D2D, while UNKNOWN and any other value render
				// blank.
				switch (protectBy) {
				case ARCSERVER:
					return ComponentDashboard.getUiconstants().arcServe();
				case D2D:
					return ComponentDashboard.getUiconstants().d2d();
				case HBBU:
					return ComponentDashboard.getUiconstants().HBBU();
				case LinuxD2D:
					return ComponentDashboard.getUiconstants().d2d();
				case UNKNOWN:
					return "";
				default:
					return "";
				}
				
			}
			else if( sortName.equals(planNameMarker)){
				String policyName = nodeData.getPolicyName();
				if(policyName==null)
					policyName= "";
				policyName = policyName.trim();
					
				return policyName;
			}
			else if( sortName.equals(installApplicationMarker)){
				
				// Installed applications are shown as one sorted, comma-joined string, and a null
				// list gives an empty cell.
				return nodeData.getInstalledApps()!= null?getApplications(nodeData.getInstalledApps()):"";
			}
			else if( sortName.equals(lastbackupTimeMarker)){

				Date date = nodeData.getLastSuccessfulBackupTime();
				// A missing backup time renders blank instead of being formatted.
				return date != null? DateUtil.formatDate(date): "";
				
			}
			else if( sortName.equals(rawDataSizeMarker)){
				// The size columns return strings already formatted by the data object, so no
				// number formatting happens here.
				return nodeData.getFormatedRawDataSize();
			}
			else if( sortName.equals(NTFSMarker)){
				return nodeData.getFormatedNtfsVolumeSize();
			}
			else if( sortName.equals(SyntheticReadSizeMarker)){
				return nodeData.getFormatedSyncDataSize();
			}
			else if( sortName.equals(VirtualDiskSizeMarker)){
				return nodeData.getFormatedVirtualDiskProvisionSize();
			}
			
			
			
			
			// Any column whose sort name matches none of the markers renders empty.
			return "";
		}
		
	};
	
	/**
	 * Converts each type with ApplicationUtil.typeToString, sorts the names in natural String
	 * order (case-sensitive) and joins them with commas and no spaces. For example, names "B" then
	 * "A" give "A,B". Null or empty input returns an empty string, and duplicates are kept.
	 */
	private String getApplications(List<ApplicationType> types){
		
		if(types==null || types.size()<1)
			return "";
		
		StringBuilder sbuilder = new StringBuilder();
		
		List<String> appNames = new ArrayList<String>();
		
		for(ApplicationType appType: types){
			appNames.add(ApplicationUtil.typeToString(appType));
		}
		
		Collections.sort(appNames);
		
		int index =0;
		for(String appName : appNames){
			// The comma goes before every name except the first, so there is no trailing
			// separator.
			sbuilder.append( index > 0? ",":"");
			sbuilder.append(appName);
			
			index++;
		}
		
		return sbuilder.toString();
	}
	
	
	/**
	 * Builds a new Image on every call. Only ProtectedSuccessful and ProtectedWithError have their
	 * own icon; every other status falls to the warning icon and title, so this method never
	 * returns null.
	 */
	private Image getStatusImage(ManagedCapacityNodeData data) {
		Image image = new Image();
		image.ensureDebugId("5af62de3-2220-429f-8547-d0d036b80d42");
		switch (data.getStatus()) {
		case ProtectedSuccessful:
			image.setResource(ComponentNode.getImagebundles().VMStatusOK());
			image.setTitle(ComponentDashboard.getUiconstants().ok());
			break;
		case ProtectedWithError:
			image.setResource(ComponentNode.getImagebundles().VMStatusError());
			image.setTitle(ComponentDashboard.getUiconstants().error());
			break;
		default:
			image.setResource(ComponentNode.getImagebundles().VMStatusWarning());
			image.setTitle(ComponentDashboard.getUiconstants().warning());
			break;
		}
		return image;
	}
	
	/**
	 * The order of these calls sets the column order: inherited columns first, then status, plan,
	 * protected by, installed applications, last backup, and finally the four size columns with
	 * raw data last. Installed applications is the expanding column and the size columns are
	 * right-aligned.
	 */
	@Override
	protected void doInitConfigure(MCPPropertyAccessor accessor) {
		super.doInitConfigure(accessor);
		
		createColumWithAbsractCell(statusMarker, accessor.value(), ComponentDashboard.getUiconstants().status(), 60,mcpWidgetCell);
		createColumWithAbsractCell(planNameMarker, accessor.value(), ComponentDashboard.getUiconstants().policy(), 120,mcpWidgetCell);
		
		createColumWithAbsractCell(protectedByMarker, accessor.value(), ComponentDashboard.getUiconstants().protectedByApplicationColumn(), 200,mcpWidgetCell);
		createColumWithAbsractCell(installApplicationMarker, accessor.value(), ComponentDashboard.getUiconstants().installedApplication(), 180,mcpWidgetCell).setExpand(true);
		
		createColumWithAbsractCell(lastbackupTimeMarker, accessor.value(), ComponentDashboard.getUiconstants().lastSuccBackupTime(), 180,mcpWidgetCell);

		createColumWithAbsractCell(NTFSMarker, accessor.value(), ComponentDashboard.getUiconstants().NTFS(), 180,mcpWidgetCell).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		
		createColumWithAbsractCell(SyntheticReadSizeMarker, accessor.value(), ComponentDashboard.getUiconstants().syntheticReadSize(), 150,mcpWidgetCell).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		
		createColumWithAbsractCell(VirtualDiskSizeMarker, accessor.value(), ComponentDashboard.getUiconstants().virtualDiskProvisionSize(), 180,mcpWidgetCell).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		
		createColumWithAbsractCell(rawDataSizeMarker, accessor.value(), ComponentDashboard.getUiconstants().rawDataSize(), 150,mcpWidgetCell).getColumnConfigure().setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		
		
	}
}
