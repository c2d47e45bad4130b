package com.ca.arcserve.edge.app.base.webservice;

import java.io.IOException;

import com.ca.arcserve.edge.app.base.webservice.contract.log.Module;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.Task;
import com.ca.arcserve.edge.app.base.webservice.contract.taskmonitor.TaskStatus;

/**
 * Stand-in for the management server's recovery point summary resync: a task that reads the
 * backup media records again from the data file, so the data distribution summaries follow it.
 */
public class RecoveryPointSync {
	private final ManagedEnvironment environment;

	public RecoveryPointSync(ManagedEnvironment environment) {
		this.environment = environment;
	}

	/** Starts the task and returns it; it ends OK, or Error when the file can't be read. */
	public Task start() {
		final Task task = TaskMonitor.getInstance().start(Module.RecoveryPointSummarySync);
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					environment.reload("media");
					TaskMonitor.getInstance().finish(task, TaskStatus.OK);
				} catch (IOException | RuntimeException e) {
					TaskMonitor.getInstance().finish(task, TaskStatus.Error);
				}
			}
		}, "recovery-point-sync");
		worker.start();
		return task;
	}
}
