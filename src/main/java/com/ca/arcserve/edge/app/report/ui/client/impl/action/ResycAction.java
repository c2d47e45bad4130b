/*
 * Toolbar action that starts a server-side resync of recovery point summary data and tracks its
 * progress through task monitor events. doAction switches the button to the running icon and
 * disables it. Task events then map the first reported task's status back to running or idle,
 * deleting finished tasks. When a resync that this instance started ends, the report is refreshed
 * once. setActionButton is where the attach handler is installed and task events are registered.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.TaskMonitorUIStub;
import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.ui.client.components.policymanagement.impl.uicomponents.common.PolicyUIUtilities;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Module;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.TaskStatus;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.resources.client.ImageResource;
import com.sencha.gxt.widget.core.client.button.TextButton;

import java.util.ArrayList;
import java.util.List;

public class ResycAction extends DashboardAction implements TaskMonitorUIStub.TaskHandler {
    private static ImageResource runningImg = ComponentNode.getImagebundles().deployrunning();
    private static ImageResource resycImg = ComponentNode.getImagebundles().discovery();
    private Status currentStatus = Status.RESYNC;
    /**
     * True only while a resync started by this instance is pending, so a run observed only through
     * task events never triggers a refresh here.
     */
    private boolean sponsor = false;

    public ResycAction(HasReport report) {
        super(report);
    }
    
    public void setActionButton(TextButton actionButton) {
        super.setActionButton(actionButton);
        // Re-applies the current status icon each time the button is attached again, so a re-added
        // button still shows the running icon during a resync.
        actionButton.addAttachHandler(new AttachEvent.Handler() {
			
			@Override
			public void onAttachOrDetach(AttachEvent event) {
				if (event.isAttached()) {
					uiButton.setIcon(currentStatus.imgProto);
				}
				
			}
		});
        TaskMonitorUIStub.getIntance().registerTaskHandler(this);
    }

    @Override
    public void doAction() {
        // Calls made during a run are ignored. The status is set before the service call, so the
        // button is already disabled while the request is in flight.
        if (currentStatus != Status.RUNNING) {
            setStatus(Status.RUNNING);
            ComponentDashboard.getService().resyncRecoveryPointSummaryInfo(new BaseAsyncCallback());
            sponsor = true;
        }
    }

    @Override
    public String getDescription() {
        return PolicyUIUtilities.uiConstants.policyDeployReason_ReDeployPeriodically();
    }

    @Override
    public ImageResource getIcon() {
        return ComponentNode.getImagebundles().discovery();
    }

    public void handleTask(TaskMonitorUIStub.CPMTaskEvent event) {
        List<Task> ts = event.getTasks();
        if (uiButton != null) {
            // Only the first task counts, and a null or empty list means nothing is running. While
            // uiButton is null, events are ignored entirely.
            if(ts != null && ts.size() > 0){
                setStatus(getNewStatus(ts.get(0)));
            } else {
                setStatus(Status.RESYNC);
            }
        }
    }
    
    private Status getNewStatus(Task currentTask){
        if(currentTask == null){
            return Status.RESYNC;
        }
        
        TaskStatus taskStatus = currentTask.getStatus();
        // OK, Error and Warning count as finished. The task record is deleted, a failed delete is
        // only logged, and the button returns to idle. Any other status means the resync is still
        // running.
        if(taskStatus == TaskStatus.OK
                || taskStatus == TaskStatus.Error
                || taskStatus == TaskStatus.Warning){
            TaskMonitorUIStub.getIntance().deleteTaskInDB(currentTask, new BaseAsyncCallback<Void>(){

                @Override
                public void onFailure(Throwable caught) {                    
                    GWT.log("Delete report recovery point resync task failed.");
                }

                @Override
                public void onSuccess(Void result) {
                    
                }
                
            });
            return Status.RESYNC;
        }
        return Status.RUNNING;
    }

    private void setStatus(Status status) {
    	// Repeated events with the same status do nothing, so the refresh after a run fires only
    	// once.
    	if (currentStatus != status) {
	        currentStatus = status;
	        uiButton.setIcon(currentStatus.imgProto);
	        if (currentStatus == Status.RUNNING) {
	            uiButton.setEnabled(false);
	        } else {
	            uiButton.setEnabled(true);
	            if (sponsor) {
	                report.refresh();
	                sponsor = false;
	            }
	        }
    	}
    }

    private enum Status {
        RUNNING(runningImg), RESYNC(resycImg);
        private ImageResource imgProto;

        private Status(ImageResource agentValidationTooltipImg) {
            this.imgProto = agentValidationTooltipImg;
        }
    }
    
    public List<Module> getRegistrationInfo(){
    	List<Module> m = new ArrayList<Module>();
    	m.add(Module.RecoveryPointSummarySync);
    	return m;
    }
}
