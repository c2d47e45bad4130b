/*
 * All comes first; the three priorities follow from high to low.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * A node's priority tier.
 */
public enum NodeTier {
	All, HighPriority, MediumPriority, LowPriority
}
