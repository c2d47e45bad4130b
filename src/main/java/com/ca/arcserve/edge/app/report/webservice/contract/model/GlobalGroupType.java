/*
 * Plain constants with no ids; a group is picked by this type together with ReportNodeGroup's id
 * or sub type.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.model;

/**
 * The kinds of node group: the default ones built on the client (all nodes, application groups)
 * and the ones defined on the management server.
 */
public enum GlobalGroupType {
	ALL, EDGEAPP, ASBUAPP, ASBUOTHER, ESX, HYPERV, PLAN, HbbuProxy, EDGECUSTOM, ASBUCUSTOM
}
