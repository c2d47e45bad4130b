package com.ca.arcserve.edge.app.base.ui.client.common;

import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Stand-in for the console's RPC callback: a failure is shown to the user.
 */
public class BaseAsyncCallback<T> implements AsyncCallback<T> {
	@Override
	public void onFailure(Throwable caught) {
		MessageBoxUtil.handleFailure(caught);
	}

	/** Shows the failure, then runs afterClose once the message is closed. */
	public void onFailure(Throwable caught, Command afterClose) {
		MessageBoxUtil.handleFailure(caught, afterClose);
	}

	@Override
	public void onSuccess(T result) {
	}
}
