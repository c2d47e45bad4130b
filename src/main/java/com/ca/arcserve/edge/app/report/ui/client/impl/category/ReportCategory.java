/*
 * Shows the fixed list of dashboard reports as a collapsible two-level tree, where group nodes
 * hold report items built from the ReportModel looked up for each ReportType. A selection in the
 * tree is fired again as a SelectionEvent from the panel itself, so listeners attach to the panel
 * instead of the tree. While the constructor builds the tree, it fills a map from each ReportModel
 * to its tree item. That map lets findModelByReportType return the same item instances that select
 * works with. Hovering a report item shows a tooltip with its caption and description; resizing or
 * deactivating the panel hides it.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.category;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.ReportCategoryModel;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.UIReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.logical.shared.HasSelectionHandlers;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.data.shared.TreeStore;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.tips.ToolTipConfig;
import com.sencha.gxt.widget.core.client.tree.Tree;
import com.sencha.gxt.widget.core.client.tree.TreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportCategory extends ContentPanel implements
		HasSelectionHandlers<ReportCategoryModel> {
	/**
	 * TreeStore identifies each model by this key, so two items whose toString values match would
	 * collide in the store.
	 */
	class ReportCategoryKeyProvider implements
			ModelKeyProvider<ReportCategoryModel> {

		@Override
		public String getKey(ReportCategoryModel item) {
			return item.toString();
		}

	}

	/**
	 * Supplies the caption the tree displays for each node; "caption" names that property for the
	 * store.
	 */
	class ReportCategoryValueProvider implements
			ValueProvider<ReportCategoryModel, String> {

		@Override
		public String getValue(ReportCategoryModel category) {
			return category.getCaption();
		}

		@Override
		public void setValue(ReportCategoryModel category, String value) {
			category.setCaption(value);
		}

		@Override
		public String getPath() {
			return "caption";
		}
	}

	/**
	 * Used both while building the tree and in findModelByReportType, so map lookups depend on
	 * getReportModel returning a model equal to the one stored during the build.
	 */
	private static final ReportModelUtils reportModelUtils = UIReportModelUtils
			.getInstance();

	private Tree<ReportCategoryModel, String> tree;
	private TreeStore<ReportCategoryModel> store;

	/**
	 * Filled only by createReportCategoryModel; it maps each report's model to its tree item so
	 * callers can find an item by report type.
	 */
	private Map<ReportModel, ReportCategoryModel> modelMap = new HashMap<ReportModel, ReportCategoryModel>();

	public ReportCategory() {
		setHeadingHtml(getCaption());
		setCollapsible(true);

		addReportCategoryTree();
	}

	private void addReportCategoryTree() {
		store = new TreeStore<ReportCategoryModel>(
				new ReportCategoryKeyProvider());
		tree = new Tree<ReportCategoryModel, String>(store,
				new ReportCategoryValueProvider()) {

			// Only group nodes report children, so report items never show an expand control,
			// while groups show one even when they are empty.
			protected boolean hasChildren(ReportCategoryModel model) {
				return (model.getType() == ReportCategoryModel.ModelType.REPORT_GROUP);
			}
		};

		tree.setView(new TreeView<ReportCategoryModel>() {
			@Override
			protected void onMouseOut(NativeEvent ce) {
				super.onMouseOut(ce);
			}

			@Override
			protected void onMouseOver(NativeEvent ne) {
				super.onMouseOver(ne);
				// The tooltip is disabled on every hover and enabled again only over a report
				// item, so group nodes and empty space show none.
				tree.getToolTip().disable();

				Tree.TreeNode<ReportCategoryModel> treeNode = getNode(ne
						.getEventTarget().<Element> cast());

				if (treeNode != null
						&& treeNode.getModel().getType() == ReportCategoryModel.ModelType.REPORT_ITEM) {
					ReportCategoryModel reportNodeModel = treeNode.getModel();

					ToolTipConfig ttc = new ToolTipConfig();
					ttc.setTitleText(reportNodeModel.getCaption());
					ttc.setBodyText(reportNodeModel.getDescription());
					ttc.setTrackMouse(true);
					ttc.setDismissDelay(0);
					tree.setToolTipConfig(ttc);
					tree.getToolTip().enable();
					tree.getToolTip().show();
				}
			}
		});

		tree.addResizeHandler(new ResizeHandler(){

			@Override
			public void onResize(ResizeEvent event) {
				// Hides the visible tip before disabling it, so a resize leaves no tooltip open.
				tree.hideToolTip(); //it must be close tip at first.
				tree.getToolTip().disable();
			}});
		
		tree.ensureDebugId("53c73f4d-b6d0-438b-adf4-d2575fa59c6e");
		// Gives the tree a tooltip object, so that the getToolTip calls in the handlers above have
		// a tooltip to disable, enable or show.
		tree.setToolTip("");
		tree.getSelectionModel().setSelectionMode(Style.SelectionMode.SINGLE);
		tree.getSelectionModel().addSelectionHandler(
				new SelectionHandler<ReportCategoryModel>() {

					@Override
					public void onSelection(
							SelectionEvent<ReportCategoryModel> event) {
						// Fires the event again with this panel as its source, which reaches
						// handlers added through addSelectionHandler.
						SelectionEvent.fire(ReportCategory.this,
								event.getSelectedItem());
					}
				});

		add(tree);

		// The tree is masked while the store is cleared and repopulated, then expanded so that
		// every report item is visible at once.
		tree.mask();
		store.clear();
		addAllGroups();
		tree.expandAll();
		tree.unmask();
	}

	public void onDeactive() {

		tree.hideToolTip();
		tree.getToolTip().disable();

	}

	/**
	 * Builds four groups in a fixed order, with Alert first; select(null) relies on that order.
	 * Each group is added as a root before its children are added under it.
	 */
	private void addAllGroups() {

		// Add Alert Group

		ReportCategoryModel model = null;

		model = new ReportCategoryModel();
		model.setCaption(ComponentDashboard.getUiconstants().alertGroup());
		model.setType(ReportCategoryModel.ModelType.REPORT_GROUP);

		model.add(createReportCategoryModel(reportModelUtils
				.getReportModel(ReportType.Alert)));

		store.add(model);
		// Children can only be attached under a parent that is already in the store, which is why
		// the root add comes first.
		store.add(model, model.getChildren());

		// Add next group

		model = new ReportCategoryModel();
		model.setCaption(ComponentDashboard.getUiconstants().trendGroup());
		model.setType(ReportCategoryModel.ModelType.REPORT_GROUP);

		model.add(createReportCategoryModel(reportModelUtils
				.getReportModel(ReportType.BackupSizeTrend)));

		store.add(model);
		store.add(model, model.getChildren());

		model = new ReportCategoryModel();
		model.setCaption(ComponentDashboard.getUiconstants().backupGroup());
		model.setType(ReportCategoryModel.ModelType.REPORT_GROUP);

		model.add(createReportCategoryModel(reportModelUtils
				.getReportModel(ReportType.NodeStatus)));
		model.add(createReportCategoryModel(reportModelUtils
				.getReportModel(ReportType.VirtualizationBackup)));
		
		model.add(createReportCategoryModel(reportModelUtils
				.getReportModel(ReportType.ManagedCapacityReport)));		

		store.add(model);
		store.add(model, model.getChildren());

		model = new ReportCategoryModel();
		model.setCaption(ComponentDashboard.getUiconstants()
				.dataDistributionGroup());
		model.setType(ReportCategoryModel.ModelType.REPORT_GROUP);

		model.add(createReportCategoryModel(reportModelUtils
				.getReportModel(ReportType.DataDistributionOnMedia)));

		store.add(model);
		store.add(model, model.getChildren());

	}

	/**
	 * Wraps one ReportModel in a single-item list and records the mapping; if the same model were
	 * passed again, the later item would replace the earlier one in modelMap.
	 */
	private ReportCategoryModel createReportCategoryModel(ReportModel model) {
		ReportCategoryModel item = new ReportCategoryModel();
		item.setCaption(model.getTitle());
		item.setType(ReportCategoryModel.ModelType.REPORT_ITEM);
		item.setDescription(model.getDescription());
		List<ReportModel> models = new ArrayList<ReportModel>();
		models.add(model);
		item.setModelList(models);

		modelMap.put(model, item);

		return item;
	}

	protected String getCaption() {
		return ComponentDashboard.getUiconstants().reportList();
	}

	public void deselectAll() {
		tree.getSelectionModel().deselectAll();
	}

	@Override
	public HandlerRegistration addSelectionHandler(
			SelectionHandler<ReportCategoryModel> handler) {
		return addHandler(handler, SelectionEvent.getType());
	}

	public void select(ReportCategoryModel model) {

		// if we didn't specify any report, then select the Alert (first) report
		if (null == model) {
			// The first root is the Alert group, and its first child is the Alert report added in
			// addAllGroups.
			model = tree.getStore().getChild(0).getChildren().get(0);
		}

		// Clearing first keeps at most one selected node, in line with the SINGLE selection mode.
		tree.getSelectionModel().deselectAll();
		tree.getSelectionModel().select(model, false);
	}

	/**
	 * Returns null when nothing is selected or when the selection is a group node, so callers only
	 * ever get a report item.
	 */
	public ReportCategoryModel getSelectedItem() {
		ReportCategoryModel sel = tree.getSelectionModel()
				.getSelectedItem();
		if (sel != null) {
			if (sel.getType() == ReportCategoryModel.ModelType.REPORT_GROUP) {
				sel = null;
			}
		}
		return sel;
	}

	public ReportCategoryModel findModelByReportType(ReportType reportType) {

		ReportModel reportModel = reportModelUtils.getReportModel(reportType);

		// Null when the report type was not one of those added to the tree.
		return modelMap.get(reportModel);
	}
}
