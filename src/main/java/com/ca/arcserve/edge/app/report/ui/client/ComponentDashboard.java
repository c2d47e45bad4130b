/*
 * Loads the dashboard UI on demand and hands out its shared service proxy, images, constants and
 * messages. getInstance builds the single instance on first call. load uses GWT.runAsync, so
 * DashboardHomepage is created only when the component is loaded, and the widget or the load
 * failure goes to the caller's callback.
 */
package com.ca.arcserve.edge.app.report.ui.client;

import com.ca.arcserve.edge.app.base.ui.client.model.LazyLoadComponent;
import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIConstants;
import com.ca.arcserve.edge.app.report.ui.client.i18n.DashboardUIMessages;
import com.ca.arcserve.edge.app.report.ui.client.images.DashboardImageBundle;
import com.ca.arcserve.edge.app.report.ui.client.impl.DashboardHomepage;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.RunAsyncCallback;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Widget;

public class ComponentDashboard extends LazyLoadComponent {
  private ComponentDashboard() {
  }
  /**
   * Created once when the class initializes and shared through getService; DashboardContext makes
   * all its branch and group requests through it.
   */
  private static final DashboardServiceAsync service = GWT.create(DashboardService.class);
  private static final DashboardImageBundle imageBundles = GWT.create(DashboardImageBundle.class);
  private static final DashboardUIConstants uiConstants = GWT.create(DashboardUIConstants.class);
  private static final DashboardUIMessages uiMessages = GWT.create(DashboardUIMessages.class);

  private static ComponentDashboard instance = null;

  /**
   * Synchronized lazy creation; the private constructor leaves this as the only way to get an
   * instance.
   */
  public synchronized static ComponentDashboard getInstance() {
    if (instance == null) {
      instance = new ComponentDashboard();
    }

    return instance;
  }

  public void setReportToOpenWhenActivate(ReportType report) {
    Widget widget = this.getWidget();
    // instanceof is false for null, so nothing happens when getWidget returns null or a widget
    // that is not an IReportPortal.
    if (widget instanceof IReportPortal) {
      ((IReportPortal)widget).setReportToOpenWhenActivate(report);
    }
  }

  @Override
  public String getName() {
    return getComponentName();
  }

  public static String getComponentName() {
    return getUiconstants().dashboard();
  }

  public static DashboardServiceAsync getService() {
    return service;
  }

  public static DashboardImageBundle getImagebundles() {
    return imageBundles;
  }

  public static DashboardUIConstants getUiconstants() {
    return uiConstants;
  }

  public static DashboardUIMessages getUiMessages() {
    return uiMessages;
  }

  @Override
  public void load(final AsyncCallback<Widget> callback) {
    // GWT may put code reachable only from onSuccess into a separate fragment; a failed fragment
    // download reaches onFailure.
    GWT.runAsync(new RunAsyncCallback() {
      @Override
      public void onSuccess() {
        callback.onSuccess(new DashboardHomepage());
      }

      @Override
      public void onFailure(Throwable reason) {
        callback.onFailure(reason);
      }
    });
  }
}
