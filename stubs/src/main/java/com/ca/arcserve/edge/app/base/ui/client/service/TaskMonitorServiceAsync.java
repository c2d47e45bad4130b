package com.ca.arcserve.edge.app.base.ui.client.service;

import java.util.List;

import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Stand-in for the console's task monitor service, as the browser calls it.
 */
public interface TaskMonitorServiceAsync {
	void getTasks(AsyncCallback<List<Task>> callback);

	void deleteTask(long taskId, AsyncCallback<Void> callback);
}
