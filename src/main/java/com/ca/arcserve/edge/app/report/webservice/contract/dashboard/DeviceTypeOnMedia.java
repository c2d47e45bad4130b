/*
 * Unknown comes last, after the six real kinds, at ordinal 6.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The kinds of media that backup data is kept on; Unknown is never charted.
 */
public enum DeviceTypeOnMedia {
	FSD, Dedupe, Tape, Cloud, D2D, DataStoreDedupe, Unknown
}
