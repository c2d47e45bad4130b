/*
 * Backed by a TreeMap, so an add at an equal time replaces the old value and reads come back
 * sorted.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.util;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps values in time order.
 */
public class HistoryDataBuffer implements IHistoryDataBuffer {
	private TreeMap<Date, Double> values = new TreeMap<Date, Double>();

	@Override
	public void add(Date time, Double value, HistoryDataBufferAddOptions options) {
		values.put(time, value);
	}

	@Override
	public boolean containsTime(Date time) {
		return values.containsKey(time);
	}

	@Override
	public Map<Date, Double> getValue(Date start, Date end) {
		// TreeMap.subMap throws when from is after to, so a reversed range yields an empty map
		// instead.
		if (start.after(end)) {
			return new TreeMap<Date, Double>();
		}
		return new TreeMap<Date, Double>(values.subMap(start, true, end, true));
	}

	@Override
	public Map<Date, Double> getAllValue() {
		// The buffer's own map, so changes made through it change the buffer.
		return values;
	}
}
