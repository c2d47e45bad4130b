package com.ca.arcserve.edge.app.base.ui.client.common;

import java.util.ArrayList;
import java.util.List;

import com.ca.arcserve.edge.app.base.ui.client.service.TaskMonitorService;
import com.ca.arcserve.edge.app.base.ui.client.service.TaskMonitorServiceAsync;
import com.ca.arcserve.edge.app.base.webservice.contract.log.Module;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Stand-in for the console's task monitor in the browser: while a handler is registered it asks
 * the server for the running tasks every few seconds and hands each handler the tasks of the
 * modules it registered for.
 */
public class TaskMonitorUIStub {
	private static final int POLL_MILLIS = 2000;
	private static final TaskMonitorUIStub instance = new TaskMonitorUIStub();

	/** What the task monitor tells a handler: the current tasks of its modules. */
	public static class CPMTaskEvent {
		private final List<Task> tasks;

		public CPMTaskEvent(List<Task> tasks) {
			this.tasks = tasks;
		}

		public List<Task> getTasks() {
			return tasks;
		}
	}

	public interface TaskHandler {
		void handleTask(CPMTaskEvent event);

		List<Module> getRegistrationInfo();
	}

	private final TaskMonitorServiceAsync service = GWT.create(TaskMonitorService.class);
	private final List<TaskHandler> handlers = new ArrayList<TaskHandler>();
	private final Timer poller = new Timer() {
		@Override
		public void run() {
			poll();
		}
	};

	public static TaskMonitorUIStub getIntance() {
		return instance;
	}

	public void registerTaskHandler(TaskHandler handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
		if (handlers.size() == 1) {
			poller.scheduleRepeating(POLL_MILLIS);
			poll();
		}
	}

	public void deleteTaskInDB(Task task, AsyncCallback<Void> callback) {
		service.deleteTask(task.getId(), callback);
	}

	private void poll() {
		service.getTasks(new AsyncCallback<List<Task>>() {
			@Override
			public void onSuccess(List<Task> tasks) {
				for (TaskHandler handler : new ArrayList<TaskHandler>(handlers)) {
					List<Task> own = new ArrayList<Task>();
					for (Task task : tasks) {
						if (handler.getRegistrationInfo().contains(task.getModule())) {
							own.add(task);
						}
					}
					handler.handleTask(new CPMTaskEvent(own));
				}
			}

			@Override
			public void onFailure(Throwable caught) {
				GWT.log("Reading the tasks failed.", caught);
			}
		});
	}
}
