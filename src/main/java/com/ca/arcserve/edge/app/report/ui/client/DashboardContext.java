/*
 * Caches dashboard-wide data (version info, branch sites and node groups) fetched through chained
 * asynchronous calls, and records progress in contextStep. initContext fetches version info, then
 * branch sites for GlobalBranchType.ALL, then node groups, starting each request only from the
 * previous one's onSuccess; reloadContextData repeats the last two. A chain sets DashOK and calls
 * its step callback only when its final call succeeds. After any failure the step stays at
 * DashInit or DashContextReload and the callback is never called. Getters return whatever has been
 * stored so far, which may be null.
 */
package com.ca.arcserve.edge.app.report.ui.client;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.service.UILibraryService;
import com.ca.arcserve.edge.app.base.ui.client.service.UILibraryServiceAsync;
import com.ca.arcserve.edge.app.base.webservice.contract.common.EdgeVersionInfo;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.ReportItemStaticDataUtil;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BranchInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.google.gwt.core.client.GWT;

import java.util.List;

/**
 * Dashboard Context
 */
public class DashboardContext {
  /**
   * Created on the first getInstance or initContext call and shared by all callers.
   */
  private static DashboardContext instance = null;
  private DashStep contextStep = DashStep.NoInit;
  private final UILibraryServiceAsync uiLibraryService = GWT.create(UILibraryService.class);
  private EdgeVersionInfo edgeVersionInfo = null;
  private List<BranchInfo> branchInfos = null;
  private List<ReportNodeGroup> nodeGroupInDB = null;

  /**
   * NoInit until initContext runs, DashInit or DashContextReload while a chain is in flight, and
   * DashOK once that chain's last request succeeds.
   */
  public enum DashStep {
    NoInit, DashInit, DashOK, DashContextReload
  };

  public interface IContexStepCallback {
    public void initSuccess();
    public void reloadSuccess();
  }

  /**
   * No-op adapter, so a caller can override only the callback it needs.
   */
  public static class BaseContexStepCallback implements IContexStepCallback {
    @Override
    public void initSuccess() {
    }

    @Override
    public void reloadSuccess() {
    }
  }
  public static void initContext(IContexStepCallback initCallBack) {
    getInstance().startInit(initCallBack);
  }

  public static DashboardContext getInstance() {
    if (instance == null) {
      instance = new DashboardContext();
    }
    return instance;
  }

  private DashboardContext() {
  }

  /**
   * getEdgeVersionInfo, getBranchInfos, getNodeGroupInDB only will be used when
   * the contextStep is OK
   */
  private void startInit(final IContexStepCallback stepCallBack) {
    // Set before the first request, so getContextStep reports initialization in progress while
    // replies are pending.
    this.contextStep = DashStep.DashInit;
    uiLibraryService.getVersionInfo(new BaseAsyncCallback<EdgeVersionInfo>() {
      @Override
      public void onFailure(Throwable caught) {
        super.onFailure(caught);
        // On failure the version info is cleared, and neither branch sites nor node groups are
        // requested.
        edgeVersionInfo = null;
      }
      @Override
      public void onSuccess(EdgeVersionInfo result) {
        edgeVersionInfo = result;
        ComponentDashboard.getService().getBranchSites(GlobalBranchType.ALL.getId(), new BaseAsyncCallback<List<BranchInfo>>() {
          @Override
          public void onFailure(Throwable caught) {
            super.onFailure(caught);
          }
          @Override
          public void onSuccess(List<BranchInfo> result) {
            branchInfos = result;
            ComponentDashboard.getService().getNodeGroups(new BaseAsyncCallback<List<ReportNodeGroup>>() {
              @Override
              public void onFailure(Throwable caught) {
                super.onFailure(caught);
              }
              @Override
              public void onSuccess(List<ReportNodeGroup> result) {
                // During init a null group list stores nothing, leaves the step at DashInit and
                // skips initSuccess.
                if (result != null) {
                  for (ReportNodeGroup gp : result) {
                    // Display names are filled on every group before the list becomes visible
                    // through getNodeGroupInDB.
                    ReportItemStaticDataUtil.fillGroupDisplaynameWithFirstLevelGroup(gp);
                  }
                  nodeGroupInDB = result;
                  contextStep = DashStep.DashOK;
                  stepCallBack.initSuccess();
                }
              }
            });
          }
        });
      }
    });
  }

  public void reloadContextData(final IContexStepCallback stepCallBack) {
    // Branch sites are replaced as soon as they arrive, so during a reload they may already be
    // newer than the stored node groups.
    this.contextStep = DashStep.DashContextReload;
    ComponentDashboard.getService().getBranchSites(GlobalBranchType.ALL.getId(), new BaseAsyncCallback<List<BranchInfo>>() {
      @Override
      public void onFailure(Throwable caught) {
        super.onFailure(caught);
      }
      @Override
      public void onSuccess(List<BranchInfo> result) {
        branchInfos = result;
        ComponentDashboard.getService().getNodeGroups(new BaseAsyncCallback<List<ReportNodeGroup>>() {
          @Override
          public void onFailure(Throwable caught) {
            super.onFailure(caught);
          }

          @Override
          public void onSuccess(List<ReportNodeGroup> result) {
            // Here the list is stored as returned, null included; display names are filled in as at
            // init.
            if (result != null) {
              for (ReportNodeGroup gp : result) {
                ReportItemStaticDataUtil.fillGroupDisplaynameWithFirstLevelGroup(gp);
              }
            }
            nodeGroupInDB = result;
            contextStep = DashStep.DashOK;
            stepCallBack.reloadSuccess();
          }
        });
      }
    });
  }


  public EdgeVersionInfo getEdgeVersionInfo() {
    return edgeVersionInfo;
  }

  public List<BranchInfo> getBranchInfos() {
    return branchInfos;
  }

  public List<ReportNodeGroup> getNodeGroupInDB() {
    return nodeGroupInDB;
  }

  /**
   * Lets a caller replace cached version info without running initContext; contextStep is left
   * unchanged.
   */
  public void setEdgeVersionInfo(EdgeVersionInfo edgeVersionInfo) {
    this.edgeVersionInfo = edgeVersionInfo;
  }
  
  public DashStep getContextStep() {
    return this.contextStep;
  }

}
