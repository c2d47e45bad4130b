/*
 * No setters, so key and value stay the objects given to the constructor, though those objects may
 * still change; either may be null.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.util;

/**
 * A key with its value, such as a time with the value measured then.
 */
public class ValuePair<K, V> {
	private K key;
	private V value;

	public ValuePair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}
}
