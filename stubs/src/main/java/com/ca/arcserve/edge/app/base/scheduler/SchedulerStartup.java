package com.ca.arcserve.edge.app.base.scheduler;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import com.ca.arcserve.edge.app.base.scheduler.impl.SchedulerUtilsImpl;
import com.ca.arcserve.edge.app.report.schedulers.EmailSchedulerJob;

/**
 * Stand-in for the console's start-up of its scheduler: starts it with the server, with the
 * report e-mail job, and stops it with the server.
 */
public class SchedulerStartup implements ServletContextListener {
	@Override
	public void contextInitialized(ServletContextEvent event) {
		SchedulerUtilsImpl.start();
		EmailSchedulerJob.getInstance();
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		SchedulerUtilsImpl.stop();
	}
}
