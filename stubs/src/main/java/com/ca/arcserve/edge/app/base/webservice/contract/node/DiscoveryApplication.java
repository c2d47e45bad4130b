package com.ca.arcserve.edge.app.base.webservice.contract.node;

/**
 * Stand-in for the console's discovered applications of a node or branch, as bits.
 */
public enum DiscoveryApplication {
	EDGE_DISCOVERY_NODE_APPLICATION_BACKUP(0x1), EDGE_DISCOVERY_NODE_APPLICATION_D2D(0x2), EDGE_DISCOVERY_NODE_APPLICATION_RPS(0x4);

	private int value;

	private DiscoveryApplication(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
