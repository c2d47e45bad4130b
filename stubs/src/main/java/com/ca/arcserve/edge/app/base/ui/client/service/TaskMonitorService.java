package com.ca.arcserve.edge.app.base.ui.client.service;

import java.util.List;

import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * Stand-in for the console's task monitor service: the tasks the server runs.
 */
@RemoteServiceRelativePath("service/taskmonitor")
public interface TaskMonitorService extends RemoteService {
	List<Task> getTasks();

	void deleteTask(long taskId);
}
