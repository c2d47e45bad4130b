package com.ca.arcserve.edge.app.base.ui.client.model;

/**
 * Stand-in for the console's notice to a component's widget that it is shown or hidden.
 */
public interface IActivatable {
	void activate();

	void deactivate();
}
