/*
 * ALL comes first, then the two hypervisor kinds.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * The hypervisor kinds the virtualization report can be limited to.
 */
public enum VMType {
	ALL, VMWare, HyperV
}
