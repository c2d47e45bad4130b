/*
 * Gives each application group one distinct bit, doubling from 0x1 to 0x800, so ORing several
 * groups, e.g. SQL | ORACLE = 0x12, marks them all in one int.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

/**
 * The application groups of backup server branches, as bits that a group's sub type combines.
 */
public enum ASBUAPPType {
	CLIENT(0x1), SQL(0x2), EXCHANGE(0x4), SHAREPOINT(0x8), ORACLE(0x10), INFORMIX(0x20), SYBASE(0x40),
	LOTUS_DOMINO(0x80), NAS(0x100), DPM(0x200), INGRES(0x400), SAP(0x800);

	private int value;

	private ASBUAPPType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
