/*
 * Customises a GXT toolbar's overflow "more" menu for report dashboards. Each overflowed widget
 * gets a menu form: toolbar separators become menu separators, and button groups with tables get a
 * heading and their actions or filters. Visible filter items go in a padded row, and the alert
 * warning component becomes a warning icon; any other widget is left out. Groups moved into the
 * menu are recorded, so that clearMenu and unhideComponent can reconfigure their table builders
 * when they return to the toolbar. The first initMore call adds a show handler that sizes the menu
 * to its widest entry and right-aligns it under the more button.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.common;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.action.ActionItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.GXT;
import com.sencha.gxt.core.client.util.Point;
import com.sencha.gxt.widget.core.client.Component;
import com.sencha.gxt.widget.core.client.button.ButtonGroup;
import com.sencha.gxt.widget.core.client.container.SimpleContainer;
import com.sencha.gxt.widget.core.client.event.ShowEvent;
import com.sencha.gxt.widget.core.client.menu.HeaderMenuItem;
import com.sencha.gxt.widget.core.client.menu.Menu;
import com.sencha.gxt.widget.core.client.menu.SeparatorMenuItem;
import com.sencha.gxt.widget.core.client.toolbar.SeparatorToolItem;
import com.sencha.gxt.widget.core.client.toolbar.ToolBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ToolBarForReport extends ToolBar
{
	/**
	 * Groups moved into the menu since the last clearMenu; addWidgetToMenu fills it and clearMenu
	 * empties it after reconfiguring each one.
	 */
	private List<ButtonGroupWithTable> hiddenedFilterGroups = new ArrayList<ButtonGroupWithTable>();
	
    /**
     * Adds the menu form of one overflowed widget, and calls itself for each child of a filter
     * group.
     */
    protected void addWidgetToMenu(Menu menu, Widget c)
    {
        if(c instanceof SeparatorToolItem)
        {
            menu.add( new SeparatorMenuItem());
        }
        else if(c instanceof ButtonGroupWithTable)
        {
			hiddenedFilterGroups.add((ButtonGroupWithTable)c);
			
            ButtonGroup g = (ButtonGroup)c;
            // add separator this group is collapsed filter
            menu.add( new SeparatorMenuItem());
            
			String heading = g.getHeadingText();
			// "&#160;" is a non-breaking-space placeholder heading, so it counts as no heading.
			if(heading != null && heading.length() > 0 && !heading.equals("&#160;"))
			{
				// OK, group has heading just display it 
            	menu.add( new HeaderMenuItem(g.getHeadingText()));
			}
			
        	// The group's kind is read from the data stored under BGMarker; a group with neither
        	// key adds only its separator and heading.
        	if(DashboardToolbarWrapper.ActionBtnGroupKey.equals(g.getData(DashboardToolbarWrapper.BGMarker)))
        	{
			
            	HorizontalPanel actPanel = new HorizontalPanel();
            	actPanel.ensureDebugId("f5fac59c-d8da-4aa0-9fba-fb5f54d1b6ce");
            	actPanel.setSpacing(3);
            	Widget con = g.getWidget();
            	if(con != null && con instanceof HasWidgets)
            	{
            		HasWidgets widgets = (HasWidgets)con;
            		Iterator<Widget> it = widgets.iterator();
                	while (it.hasNext())
                	{
                		// Each child of an action group's container must be an ActionItem, or this
                		// cast throws ClassCastException.
                		ActionItem action = (ActionItem) it.next();
                		// Every action gets a fixed width of 24 so they line up in one row.
                		action.setWidth(24);
                		actPanel.add(action);
                	}
            	}
            	
            	menu.add(actPanel);
		
        	}
        	else if(DashboardToolbarWrapper.FilterBtnGroupKey.equals(g.getData(DashboardToolbarWrapper.BGMarker)))
        	{
            	Widget con = g.getWidget();
            	if(con != null && con instanceof HasWidgets)
            	{
            		HasWidgets widgets = (HasWidgets)con;
            		Iterator<Widget> it = widgets.iterator();
            		while(it.hasNext())
            		{
            			Widget c2 = it.next();
            			// Children are handled by the same rules, so separators, filter items and
            			// nested groups inside a filter group are mirrored too.
            			addWidgetToMenu(menu, c2);
            		}
            	}
			
            	// Closing separator sets the group apart from what follows; if nothing follows,
            	// the trim below removes it.
            	menu.add( new SeparatorMenuItem());
        		
        	}

        
        }else if(c instanceof FilterItem)
        {
			FilterItem originalFilter = (FilterItem) c;
			// Filters whose isDisplay is false are not put in the menu.
			if(originalFilter.isDisplay())
			{
	            HorizontalPanel filterPanel = new HorizontalPanel();
	            filterPanel.ensureDebugId("2fe9ba27-cc6a-403f-b674-824ee55f7704");
	            filterPanel.setSpacing(2);
	            // A GWT widget has one parent, so adding the filter here moves it out of its
	            // toolbar container.
	            filterPanel.add(originalFilter);
	            menu.add(filterPanel);
			}
      
        }else if(c instanceof Component)
        {
        	Component com = (Component)c;
            // Only the component whose tooltip body equals the alert warning text is mirrored, as
            // a warning icon with that tooltip; one without a tooltip is left out.
            if( com.getToolTip() != null && ComponentDashboard.getUiconstants().AlertWarningTooltip1().equals(com.getToolTip().getToolTipConfig().getBodyHtml()))
            {
            	SimpleContainer warningContainer = new SimpleContainer();
            	Image warn = new Image(ComponentDashboard.getImagebundles().warning());
            	warningContainer.add(warn);
            	warningContainer.setToolTip(ComponentDashboard.getUiconstants().AlertWarningTooltip1());
            	menu.add(warningContainer);
            }
        }
    
        // Trims one separator at each end of the whole menu, not only the entries from this call;
        // for example [separator, filter, separator] becomes [filter]. This runs after recursive
        // calls too, so a group's opening separator at the top is dropped once its first child is
        // added.
        if(menu.getWidgetCount() > 0)
        {
        	if (menu.getWidget(0) instanceof SeparatorMenuItem)
        	{
        		menu.remove(menu.getWidget(0));
        	}
        
        	// The count is checked again because removing the first entry may have left the menu
        	// empty.
        	if (menu.getWidgetCount() > 0 && menu.getWidget(menu.getWidgetCount() - 1) instanceof SeparatorMenuItem)
        	{
        		menu.remove(menu.getWidget(menu.getWidgetCount() - 1));
        	}
        }

    }
    
    @Override
	protected void clearMenu()
	{
		super.clearMenu();
		// Each recorded group's table is rebuilt once, and the list is cleared so the next
		// overflow starts empty.
		for(ButtonGroupWithTable buttonGroup : hiddenedFilterGroups)
		{
			buttonGroup.tableBuilder.reconfigure();
		}
		hiddenedFilterGroups.clear();
	}
    
    @Override
    public void unhideComponent(Widget c)
    {
    	// The table is reconfigured before the superclass shows the group on the toolbar again.
    	if(c instanceof ButtonGroupWithTable)
    	{
    		((ButtonGroupWithTable)c).tableBuilder.reconfigure();
    	}
    	super.unhideComponent(c);
    }
    
    @Override  
    protected void initMore() { 
    	// A null moreMenu means super.initMore creates it now, so the style and show handler are
    	// added only once and later calls don't stack handlers.
    	boolean firstCreateMenu = false;
        if (moreMenu == null) {
        	firstCreateMenu = true;
        }
        super.initMore();
        if (firstCreateMenu) {
            moreMenu.addStyleName("x-toolbar-mark");
            moreMenu.addShowHandler(new ShowEvent.ShowHandler() {
				
				@Override
				public void onShow(ShowEvent event) {
					int max = 0;
                	int extraWidth = 0;
	                // A menu with entries gets 30 pixels of padding on Chrome and 20 elsewhere.
	                if (moreMenu.getWidgetCount() > 0) {
	                    if (GXT.isChrome())
	                    {
	                    	extraWidth = 30;
	                    }
	                    else
	                    {
	                    	extraWidth = 20;
	                    }
	                    
	                }else
	                {
	                	extraWidth = 5;
	                }
	                Iterator<Widget> iter = moreMenu.iterator();
	                while (iter.hasNext()) {
	                    Widget w = iter.next();
	                    // Entries with no child element have no measurable width and are skipped.
	                    if(w.getElement().getFirstChildElement() == null)
	                    {
	                    	continue;
	                    }
	                    // For example, on Chrome a widest entry with clientWidth 150 gives max
	                    // 180.
	                    int width = w.getElement().getFirstChildElement().getClientWidth() + extraWidth;
	                    if (width > max) {
	                        max = width;
	                    }
	                }
	                 
	                moreMenu.setWidth(max);
	
	                Point pos = moreMenu.getElement().getPosition(false);
	                // The left edge is the more button's right edge minus the menu width, and y is
	                // kept; a button at left 600 and 20 wide with max 180 places the menu at 440.
	                moreMenu.setPosition(more.getAbsoluteLeft() + more.getOffsetWidth() - max, pos.getY());
				}
			});
        }
        
   }  
}
