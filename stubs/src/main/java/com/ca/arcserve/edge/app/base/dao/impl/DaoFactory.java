package com.ca.arcserve.edge.app.base.dao.impl;

import com.ca.arcserve.edge.app.base.appdaos.IEdgeSchedulerDao;
import com.ca.arcserve.edge.app.base.appdaos.InMemorySchedulerDao;

/**
 * Stand-in for the console's data access factory: the scheduler tables, kept in memory.
 */
public class DaoFactory {
	private static final IEdgeSchedulerDao schedulerDao = new InMemorySchedulerDao();

	@SuppressWarnings("unchecked")
	public static <T> T getDao(Class<T> type) {
		if (type == IEdgeSchedulerDao.class) {
			return (T) schedulerDao;
		}
		throw new IllegalArgumentException("No data access object for " + type.getName());
	}
}
