package com.ca.arcserve.edge.app.base.ui.server;

import java.util.List;

import com.ca.arcserve.edge.app.base.ui.client.service.TaskMonitorService;
import com.ca.arcserve.edge.app.base.webservice.TaskMonitor;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

/**
 * Stand-in for the console's task monitor service: the management server's tasks.
 */
public class TaskMonitorServiceImpl extends RemoteServiceServlet implements TaskMonitorService {
	private static final long serialVersionUID = 1L;

	@Override
	public List<Task> getTasks() {
		return TaskMonitor.getInstance().getTasks();
	}

	@Override
	public void deleteTask(long taskId) {
		TaskMonitor.getInstance().delete(taskId);
	}
}
