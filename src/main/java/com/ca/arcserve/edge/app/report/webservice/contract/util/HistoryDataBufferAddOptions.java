package com.ca.arcserve.edge.app.report.webservice.contract.util;

/**
 * What adding a value at a time that the buffer already holds does.
 */
public enum HistoryDataBufferAddOptions {
	/** The new value takes the old one's place. */
	Replace
}
