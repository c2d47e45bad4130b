package com.ca.arcserve.edge.app.base.ui.client;

import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.ui.client.model.IActivatable;
import com.ca.arcserve.edge.app.base.ui.client.projectinterfaces.interfaces.IEdgeAppReportUI;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.projectinterface.ReportUIProjectInterface;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.RootLayoutPanel;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.widget.core.client.container.Viewport;

/**
 * Stand-in for the console's shell, which hosts the report component: it loads the component,
 * shows its widget filling the page and activates it. A URL parameter report=&lt;report type&gt;
 * opens that report, as another part of the console would ask for it; the page's address then drops
 * the parameter and is the console's own again.
 */
public class ConsoleShell implements EntryPoint {
	@Override
	public void onModuleLoad() {
		final ComponentDashboard component = ComponentDashboard.getInstance();
		Window.setTitle(component.getName());
		component.ensureLoaded(new AsyncCallback<Widget>() {
			@Override
			public void onSuccess(Widget widget) {
				String report = Window.Location.getParameter("report");
				if (report != null) {
					ReportUIProjectInterface.getInstance()
							.setReportToOpenWhenActivate(IEdgeAppReportUI.ReportType.valueOf(report));
					replaceAddress(Window.Location.createUrlBuilder().removeParameter("report").buildString());
				}
				Viewport viewport = new Viewport();
				viewport.setWidget(widget);
				RootLayoutPanel.get().add(viewport);
				if (widget instanceof IActivatable) {
					((IActivatable) widget).activate();
				}
			}

			@Override
			public void onFailure(Throwable caught) {
				MessageBoxUtil.handleFailure(caught);
			}
		});
	}

	private static native void replaceAddress(String url) /*-{
		$wnd.history.replaceState(null, '', url);
	}-*/;
}
