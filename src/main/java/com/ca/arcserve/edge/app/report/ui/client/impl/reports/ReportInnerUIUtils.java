/*
 * Builds GXT border layouts for dashboard reports. The static builder returns a
 * BorderLayoutContainer whose collapse panels pass themselves to onExpandClick after expanding. A
 * collapsed north panel keeps a copy of its header text, and each collapse panel is sized to 24 px
 * when shown. The instance methods work on the report passed to the constructor. They place a
 * parent widget left of a child, or put the report's drillin widget in the south region of its
 * reportContainer.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.dom.client.Style.Float;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.core.client.Style.LayoutRegion;
import com.sencha.gxt.core.client.dom.XElement;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.CollapsePanel;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.Header.HeaderAppearance;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer.BorderLayoutData;
import com.sencha.gxt.widget.core.client.container.MarginData;
import com.sencha.gxt.widget.core.client.container.ResizeContainer;

public class ReportInnerUIUtils {

	public ReportInnerUIUtils(DashboardReport<?> report) {
		this.report = report;
	}

	/**
	 * Created through GWT deferred binding; it is used only to find the header's text element
	 * inside a panel's header DOM.
	 */
	static final HeaderAppearance headAppearance = GWT.create(HeaderAppearance.class);

	public interface IReportSizeController{
		public int adjustHeight(int height);
	}
	
	DashboardReport<?> report;

	public static BorderLayoutContainer getCollapsableBorderLayoutContainer()
	{
		BorderLayoutContainer result = new BorderLayoutContainer()
		{

			@Override
			protected CollapsePanel createCollapsePanel(final ContentPanel panel, BorderLayoutData layoutData, final Style.LayoutRegion region) {
				final CollapsePanel collpased = new CollapsePanel(panel, layoutData, region){

					@Override
					protected void onExpandButton() {
						super.onExpandButton();
						
						onExpandClick(this);
					}
					
				};
				
				// a collapsed north panel keeps showing the header text of the panel
				if (region == LayoutRegion.NORTH)
				{
					XElement origHeadText = headAppearance.getTextElem(panel.getHeader().getElement());
					// A deep clone is inserted, so the panel's own header keeps its text element.
					XElement newHeadText = XElement.as(origHeadText.cloneNode(true));
					newHeadText.getStyle().setFloat(Float.LEFT);
					
					collpased.getElement().insertFirst(newHeadText);
					// Height auto lets the collapsed bar grow to fit the inserted header text.
					collpased.getElement().setPropertyString("height", "auto");
				
					
				}
				return collpased;
			}

			@Override
			protected void onWidgetShow(Widget widget) {
				 // Only collapse panels that have layout data get the 24 px size; other widgets
				 // are left alone.
				 if(widget instanceof CollapsePanel && widget.getLayoutData()!=null)
				 {
					 BorderLayoutData ld = (BorderLayoutData) widget.getLayoutData();
					 ld.setSize(24);
				 }
			}
			
		};
		return result;
	}
	
	public BorderLayoutContainer createSimpleCascadeGridUI(ResizeContainer father, ResizeContainer child)
	{
		BorderLayoutContainer borderContainer = new BorderLayoutContainer();
		// The west widget starts 460 px wide. Split lets the user drag the border, and the 5 px
		// right margin keeps it apart from the center widget.
		final BorderLayoutData westData = new BorderLayoutData(460);
		westData.setSplit(true);
		westData.setCollapsible(false);
		westData.setMargins(new Margins(0, 5, 0, 0));
		
		borderContainer.setWestWidget(father, westData);
		borderContainer.setCenterWidget(child, new MarginData(new Margins(0)));
		
		return borderContainer;
	}
	
	//this default implement fit to large drilin size. 
	public void setupDrillInPanel()
	{
		// Uses half the container's current height, but at least 140. For example, 400 px gives
		// 200, and 250 px gives 125, which is raised to 140. A container not yet laid out reports
		// 0 and gets 140.
		setupDrillInPanel((report.reportContainer.getOffsetHeight()/2>140?report.reportContainer.getOffsetHeight()/2:140));
	}
	
	public void setupDrillInPanel(int drillinSize)
	{
		// drillinSize becomes the south region height, with margins of 4 px at top, bottom and
		// left and none at right. The region is then shown so the drillin appears right away.
		BorderLayoutData layoutData = new BorderLayoutData(drillinSize);
		layoutData.setSplit(true);
		layoutData.setMargins(new Margins(4,0,4,4));
		report.reportContainer.setSouthWidget(report.drillin, layoutData);
		report.reportContainer.show(LayoutRegion.SOUTH);
	}
	
}
