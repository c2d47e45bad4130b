/*
 * HistoryDataBuffer implements it over a TreeMap, where a time matches only an equal Date, to the
 * millisecond; getAllValue gives every value with no range.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.util;

import java.util.Date;
import java.util.Map;

/**
 * Values kept by time, read back by range.
 */
public interface IHistoryDataBuffer {
	void add(Date time, Double value, HistoryDataBufferAddOptions options);

	boolean containsTime(Date time);

	/** The values from start to end, both included, in time order. */
	Map<Date, Double> getValue(Date start, Date end);

	Map<Date, Double> getAllValue();
}
