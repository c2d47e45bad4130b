package com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor;

import com.ca.arcserve.edge.app.base.webservice.contract.log.Module;
import java.io.Serializable;

/**
 * Stand-in for the console's task: what a module runs and how it stands.
 */
public class Task implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private Module module;
	private TaskStatus status;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public TaskStatus getStatus() {
		return status;
	}

	public void setStatus(TaskStatus status) {
		this.status = status;
	}
}
