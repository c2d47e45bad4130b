/*
 * Branch picker filter. It shows the chosen branch in a read-only text field with a toggle button
 * that opens a menu. addWidget builds one menu entry per branch type the context reports through
 * HasReport, each managed by a processor. Typed processors also own a submenu listing individual
 * branches, filtered by their status bits. The data loader supplies the branch list and calls
 * onLoadBranchFinished, which fills the submenus, picks a default and pushes it on. Every new
 * BranchParameter goes through createBranchParameter, which hands it to the related
 * NodeGroupFilter so that filter reloads its groups. Menu clicks also fire a value change event.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.node.DiscoveryApplication;
import com.ca.arcserve.edge.app.base.webservice.contract.node.ProtectionType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.BranchInfo;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.BranchListFilterConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.cell.core.client.ButtonCell;
import com.sencha.gxt.widget.core.client.button.ToggleButton;
import com.sencha.gxt.widget.core.client.form.TextField;
import com.sencha.gxt.widget.core.client.menu.CheckMenuItem;
import com.sencha.gxt.widget.core.client.menu.Item;
import com.sencha.gxt.widget.core.client.menu.Menu;
import com.sencha.gxt.widget.core.client.menu.MenuItem;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

import java.util.ArrayList;
import java.util.List;

public class GlobalBranchFilter extends FilterItem<BranchParameter> {

    public static interface IBranchProcessor {
        CheckMenuItem getMenuItem();

        void setBranchItem(List<BranchInfo> branches);

        GlobalBranchType getBranchType();

        void setFilterConfig(BranchListFilterConfig filterConfig);
    }

    public abstract static class BaseBranchFilterDataLoader {
        protected GlobalBranchFilter filter;

        public BaseBranchFilterDataLoader(GlobalBranchFilter filter) {
            this.filter = filter;
        }

        public abstract void loadBranchList();

    }

    private TextField branchTextField;
    private ToggleButton btnArrow;
    private Menu menu;

    private BaseBranchFilterDataLoader dataLoader;
    /**
     * Null until the first load, setValue or reset; only createBranchParameter assigns it.
     */
    private BranchParameter branchParameter = null;
    /**
     * when change branch, will load the group list, this filter is the group list object.
     */
    private NodeGroupFilter relatedGroupFilter;

    /**
     * Every type item joins this check group, so checking one type item unchecks the others.
     */
    private static final String CheckItemBranchTypeGroup = "branchTypeCheckItem";
    /**
     * Type items store their GlobalBranchType under this key and branch submenu items store their
     * BranchInfo; onMenuItemChecked tells the two apart by what it finds.
     */
    public static final String MenuItemDataKey = "MARKER";

    /**
     * Kept in menu order; entry 0 supplies the default branch type for onLoadBranchFinished and
     * reset.
     */
    private List<IBranchProcessor> usedProcessor;

    public GlobalBranchFilter(FilterFactory.FilterContext context) {
        super(context);
        // The default loader completes synchronously, inside addWidget, from the cached dashboard
        // branches, and reports no error. A different loader has to be set before init to take its
        // place.
        dataLoader = new BaseBranchFilterDataLoader(this) {

            @Override
            public void loadBranchList() {

                List<BranchInfo> branchInfos = DashboardContext.getInstance().getBranchInfos();
                onLoadBranchFinished(branchInfos, null);

            }

        };
    }

    public void setDataLoader(BaseBranchFilterDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    public BaseBranchFilterDataLoader getDataLoader() {
        return dataLoader;
    }

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {

        btnArrow = new ToggleButton();
        btnArrow.ensureDebugId("38e40abd-4ad2-45e8-9209-fc3221428bc1");
        btnArrow.setArrowAlign(ButtonCell.ButtonArrowAlign.BOTTOM);
        menu = new Menu();
        menu.ensureDebugId("03d6ecf6-3534-465b-a927-7260a9a23e92");
        btnArrow.setMenu(menu);

        LabelToolItem filterLabel = new LabelToolItem(ComponentDashboard.getUiconstants().labelBranch());
        filterLabel.ensureDebugId("74344f6c-234e-421f-b717-843a626ba4c2");
        filterLabel.setWidth(FilterItem.filterItemLabelWidth);
        filterPanel.add(filterLabel);
        branchTextField = new TextField();
        branchTextField.ensureDebugId("25466511-e971-41f6-8891-abd14d7405a3");
        branchTextField.setReadOnly(true);
        branchTextField.setWidth(filterCol1Itemwidth);
        branchTextField.setValue(ComponentDashboard.getUiconstants().allBranchSites());
        filterPanel.add(branchTextField);
        filterPanel.add(btnArrow);
        filterPanel.setTitle(ComponentDashboard.getUiconstants().toolTipForBranchFilter());
        usedProcessor = new ArrayList<IBranchProcessor>();
        // If the context is not a HasReport, no processors are added and the menu stays empty.
        if (context instanceof HasReport) {
            GlobalBranchType[] branchTypes = ((HasReport) context).getReportBranchType();
            for (GlobalBranchType branchType : branchTypes) {
                IBranchProcessor process = getBranchProcessor(branchType);
                menu.add(process.getMenuItem());
                usedProcessor.add(process);
            }
        }
        // Loading starts only after the processors exist, because onLoadBranchFinished works
        // through them.
        dataLoader.loadBranchList();
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        // The filter counts as ready once it is attached to the page.
        setReady(true);
    }

    @Override
    public void connectToOtherFilters() {

        // The NodeGroup filter is looked up lazily and cached, since it may not exist yet when
        // this filter first connects.
        if (relatedGroupFilter == null && (NodeGroupFilter) context.findFilter(FilterType.NodeGroup) != null) {
            relatedGroupFilter = (NodeGroupFilter) context.findFilter(FilterType.NodeGroup);
        }
        if (relatedGroupFilter != null && branchParameter != null) {
            relatedGroupFilter.loadGroups(branchParameter);
        }

    }

    public void onLoadBranchFinished(List<BranchInfo> branches, Throwable caught) {
        // Unmasking comes first, so the mask is also cleared on a failure or a null list.
        unmask();
        if (caught != null) {
            MessageBoxUtil.handleFailure(caught);
            return;
        }
        if (branches == null)
            return;
        // Each processor gets the current config before its branches, so the D2D processor can
        // apply its display flag while building its submenu. Its type item is then unchecked.
        for (IBranchProcessor process : usedProcessor) {
            if (this.filterConfig instanceof BranchListFilterConfig) {
                process.setFilterConfig((BranchListFilterConfig) filterConfig);
            }
            process.setBranchItem(branches);
            process.getMenuItem().setChecked(false, true);
        }
        // set default value
        if (branchParameter == null)
            createBranchParameter(usedProcessor.get(0).getBranchType(), null);
        if (branchParameter != null) {
            setTextViewAndMenuItem();
        }
        connectToOtherFilters();
    }

    private void onMenuItemChecked(MenuItem item) {
        Object menuData = item.getData(MenuItemDataKey);
        GlobalBranchType branchTypeInfo = null;
        BranchInfo branchInfo = null;
        // A BranchInfo means a specific branch was picked from a submenu. Every type item is
        // unchecked, and the type comes from the item that owns that submenu.
        if (menuData instanceof BranchInfo) {
            //Deselect all checked item
            for (IBranchProcessor process : usedProcessor) {
                process.getMenuItem().setChecked(false, true);
            }
            branchInfo = (BranchInfo) menuData;
            Item branchTypeItem = ((Menu) item.getParent()).getParentItem();
            branchTypeInfo = (GlobalBranchType) branchTypeItem.getData(MenuItemDataKey);
        } else {
            // Otherwise a whole-type item was clicked and it carries its own type.
            branchTypeInfo = (GlobalBranchType) item.getData(MenuItemDataKey);
        }
        //Branch was changed. Reset groups
        createBranchParameter(branchTypeInfo, branchInfo);

        // The text field shows the clicked item's own label, either a branch name or a type name.
        String text = item.getText();
        branchTextField.setValue(text);
        onValueChange(branchParameter);

    }

    /**
     * Builds and stores a new parameter, then pushes it to the group filter. Branch id 0 stands
     * for the whole type; a real branch keeps its id and name.
     */
    private BranchParameter createBranchParameter(GlobalBranchType fatherType, BranchInfo info) {
        BranchParameter bp = new BranchParameter();
        bp.setBranchType(fatherType);
        if (info != null) {
            bp.setBranchId((int) info.getId());
            bp.setDisplayName(info.getName());
        } else {
            bp.setBranchId(0);
            //Set display name
            bp.setDisplayName(ReportItemStaticDataUtil.getBranchNamefromBranchType(fatherType));
        }
        branchParameter = bp;
        connectToOtherFilters();
        return bp;
    }

    @Override
    public FilterType getType() {

        return FilterType.GlobalBranchFilter;
    }

    @Override
    public void setValue(BranchParameter v) {
        // A null value is ignored and the current selection stays.
        if (v == null)
            return;

        if (v instanceof BranchParameter) {
            GlobalBranchType type = v.getBranchType();
            IBranchProcessor processor = getBranchProcessor(type);
            if (processor == null)
                return;
            BranchInfo tempBranch = null;
            // Only a positive id names a specific branch. For example, {D2D, 5, "x"} gives
            // D2D/5/"x" and the field shows "x", while {RPS, 0} gives the RPS type name with the
            // RPS item checked. No change event is fired.
            if (v.getBranchId() > 0) {
                tempBranch = new BranchInfo();
                tempBranch.setId(v.getBranchId());
                tempBranch.setName(v.getDisplayName());
            }
            createBranchParameter(v.getBranchType(), tempBranch);

            setTextViewAndMenuItem();
        }
    }

    @Override
    public BranchParameter getValue() {
        return branchParameter;
    }

    /**
     * Needs branchParameter to be set. For a specific branch, the text shows its name and no type
     * item stays checked. Otherwise the item whose type matches is checked and the text shows the
     * type name. If no processor has that type, the text is left as it was.
     */
    private void setTextViewAndMenuItem() {
        for (IBranchProcessor process : usedProcessor) {
            process.getMenuItem().setChecked(false, true);
        }

        if (branchParameter.getBranchId() > 0) {
            branchTextField.setValue(branchParameter.getDisplayName());
        } else {
            for (IBranchProcessor process : usedProcessor) {
                if (process.getBranchType() == branchParameter.getBranchType()) {
                    branchTextField.setValue(branchParameter.getDisplayName());
                    process.getMenuItem().setChecked(true, true);
                }
            }
        }
    }

    @Override
    public void reset() {
        if (usedProcessor.size() > 0) {
            IBranchProcessor process = usedProcessor.get(0);
            createBranchParameter(process.getBranchType(), null);
            setTextViewAndMenuItem();
        }

    }

    /**
     * Returns a new processor on each call. ALL and any type not listed give a plain ALL processor
     * with no submenu. A null type throws at the switch.
     */
    public IBranchProcessor getBranchProcessor(GlobalBranchType type) {
        switch (type) {
        case ALL:
            return new BaseBranchProcessor(GlobalBranchType.ALL);
        case ASBU:
            return new ASBUBranchProcessor();

        case D2D:
            return new D2DBranchProcessor();
        case RPS:
            return new RPSBranchProcessor();
        default:
            return new BaseBranchProcessor(GlobalBranchType.ALL);

        }
    }

    /**
     * Owns one lazily created check item for its type. The item starts checked, carries the type
     * as data and reports clicks to onMenuItemChecked.
     */
    private class BaseBranchProcessor implements IBranchProcessor {
        protected GlobalBranchType type;
        protected CheckMenuItem typeMenuItem;
        protected BranchListFilterConfig config;

        public BaseBranchProcessor(GlobalBranchType type) {
            this.type = type;
        }

        @Override
        public CheckMenuItem getMenuItem() {
            if (typeMenuItem == null) {
                typeMenuItem = new CheckMenuItem(ReportItemStaticDataUtil.getBranchNamefromBranchType(type)) {

                    @Override
                    protected void onClick(NativeEvent ce) {
                        super.onClick(ce);
                        onMenuItemChecked(typeMenuItem);
                    }

                    @Override
                    public void setSubMenu(Menu menu) {
                        if (menu != null)
                            super.setSubMenu(menu);
                        else
                            this.subMenu = null;
                    }

                };
                typeMenuItem.ensureDebugId("acb07216-f59e-4a33-a0fe-84b4837aa670");
                typeMenuItem.setChecked(true, true);
                typeMenuItem.setHideOnClick(true);
                typeMenuItem.setGroup(CheckItemBranchTypeGroup);
                typeMenuItem.setData(MenuItemDataKey, type);

            }
            return typeMenuItem;
        }

        @Override
        public void setBranchItem(List<BranchInfo> branches) {
        }

        @Override
        public GlobalBranchType getBranchType() {
            return type;
        }

        @Override
        public void setFilterConfig(BranchListFilterConfig filterConfig) {
            this.config = filterConfig;
        }
    }

    /**
     * Adds a scrolling submenu, capped at 400 pixels high, listing the branches that isAddToMenu
     * accepts. getMenuItem has to run before setBranchItem creates the submenu; addWidget calls it
     * before loading starts.
     */
    private abstract class SeparateBranchProcessor extends BaseBranchProcessor {
        private Menu branchSubMenu = null;
        private ImageResource branchIcon = null;

        public SeparateBranchProcessor(GlobalBranchType type, ImageResource icon) {
            super(type);
            branchIcon = icon;
        }

        @Override
        public CheckMenuItem getMenuItem() {
            super.getMenuItem();
            if (branchSubMenu == null) {
                branchSubMenu = new Menu();
                branchSubMenu.getElement().getStyle().setOverflowY(Style.Overflow.AUTO);
                branchSubMenu.ensureDebugId("7517923e-4941-4d86-867c-96b21b293a33");
                branchSubMenu.setMaxHeight(400);
                branchSubMenu.setEnableScrolling(true);
            }
            return typeMenuItem;
        }

        @Override
        public void setBranchItem(List<BranchInfo> branches) {
            // Rebuilt from scratch on each load, so old branches do not pile up.
            branchSubMenu.clear();

            for (BranchInfo branch : branches) {
                if (isAddToMenu(branch)) {
                    MenuItem subMenuItem = new MenuItem(branch.getName());
                    subMenuItem.ensureDebugId("e4a060c8-3755-433c-a1be-5a870b77fd7f");
                    subMenuItem.addSelectionHandler(new SelectionHandler<Item>() {

                        @Override
                        public void onSelection(SelectionEvent<Item> event) {
                            onMenuItemChecked((MenuItem) event.getSelectedItem());
                        }
                    });

                    subMenuItem.setIcon(branchIcon);
                    branchSubMenu.add(subMenuItem);
                    subMenuItem.setHideOnClick(true);
                    subMenuItem.setData(MenuItemDataKey, branch);
                }
            }
            // The submenu is attached only if some branch passed the filter, so a type with no
            // matching branches shows as a plain item.
            if (branchSubMenu.getWidgetCount() == 0) {
                typeMenuItem.setSubMenu(null);
            } else {
                typeMenuItem.setSubMenu(branchSubMenu);
            }

        }

        protected abstract boolean isAddToMenu(BranchInfo branch);
    }

    private class RPSBranchProcessor extends SeparateBranchProcessor {
        public RPSBranchProcessor() {
            super(GlobalBranchType.RPS, null);
        }

        @Override
        protected boolean isAddToMenu(BranchInfo branch) {
            // A branch is listed only if its app status has every bit of the RPS application value
            // and its protection type shares at least one bit with the RPS protection value.
            return (branch.getAppStatus() & DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_RPS.getValue()) == DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_RPS.getValue()
                    && (branch.getProtectionType() & ProtectionType.RPS.getValue()) != 0;
        }
    }

    private class D2DBranchProcessor extends SeparateBranchProcessor {
        public D2DBranchProcessor() {
            super(GlobalBranchType.D2D, null);
        }

        @Override
        protected boolean isAddToMenu(BranchInfo branch) {
            // A config that turns off D2D branch display hides every D2D branch; with no config
            // the bit checks alone decide.
            if (this.config != null) {
                if (!this.config.isdisplayD2DBranchNode())
                    return false;
            }
            return (branch.getAppStatus() & DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_D2D.getValue()) == DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_D2D.getValue()
                    && (branch.getProtectionType() & ProtectionType.WIN_D2D.getValue()) != 0;
        }
    }

    private class ASBUBranchProcessor extends SeparateBranchProcessor {
        public ASBUBranchProcessor() {
            super(GlobalBranchType.ASBU, null);
        }

        @Override
        protected boolean isAddToMenu(BranchInfo branch) {
            // Only the backup application bits of the app status are tested; the protection type
            // is ignored.
            return (branch.getAppStatus() & DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_BACKUP.getValue()) == DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_BACKUP.getValue();
        }
    }
}
