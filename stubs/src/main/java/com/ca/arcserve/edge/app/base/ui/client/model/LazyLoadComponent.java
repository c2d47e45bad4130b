package com.ca.arcserve.edge.app.base.ui.client.model;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Widget;

/**
 * Stand-in for the console's lazily loaded component: the console loads a component's widget the
 * first time it is shown and keeps it.
 */
public abstract class LazyLoadComponent {
	private Widget widget;

	public abstract String getName();

	/** Builds the component's widget; may download its code first. */
	public abstract void load(AsyncCallback<Widget> callback);

	/** The widget that load produced, or null before it has. */
	public Widget getWidget() {
		return widget;
	}

	/** Loads the widget once and keeps it; later calls get the kept widget. */
	public void ensureLoaded(final AsyncCallback<Widget> callback) {
		if (widget != null) {
			callback.onSuccess(widget);
			return;
		}
		load(new AsyncCallback<Widget>() {
			@Override
			public void onSuccess(Widget result) {
				widget = result;
				callback.onSuccess(result);
			}

			@Override
			public void onFailure(Throwable caught) {
				callback.onFailure(caught);
			}
		});
	}
}
