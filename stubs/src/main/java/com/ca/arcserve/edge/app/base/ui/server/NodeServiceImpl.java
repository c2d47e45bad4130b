package com.ca.arcserve.edge.app.base.ui.server;

/**
 * Stand-in for the console's node service; the report servlets only log under its name.
 */
public class NodeServiceImpl {
}
