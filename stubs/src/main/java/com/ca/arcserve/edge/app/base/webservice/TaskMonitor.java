package com.ca.arcserve.edge.app.base.webservice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.ca.arcserve.edge.app.base.webservice.contract.log.Module;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.TaskStatus;

/**
 * Stand-in for the management server's task store: the tasks its modules run, until deleted.
 */
public class TaskMonitor {
	private static final TaskMonitor instance = new TaskMonitor();

	private final List<Task> tasks = new ArrayList<Task>();
	private final AtomicLong ids = new AtomicLong();

	public static TaskMonitor getInstance() {
		return instance;
	}

	public synchronized Task start(Module module) {
		Task task = new Task();
		task.setId(ids.incrementAndGet());
		task.setModule(module);
		task.setStatus(TaskStatus.InProcess);
		tasks.add(task);
		return task;
	}

	public synchronized void finish(Task task, TaskStatus status) {
		task.setStatus(status);
	}

	public synchronized List<Task> getTasks() {
		List<Task> copies = new ArrayList<Task>();
		for (Task task : tasks) {
			Task copy = new Task();
			copy.setId(task.getId());
			copy.setModule(task.getModule());
			copy.setStatus(task.getStatus());
			copies.add(copy);
		}
		return copies;
	}

	public synchronized void delete(long taskId) {
		for (int i = tasks.size() - 1; i >= 0; i--) {
			if (tasks.get(i).getId() == taskId) {
				tasks.remove(i);
			}
		}
	}
}
