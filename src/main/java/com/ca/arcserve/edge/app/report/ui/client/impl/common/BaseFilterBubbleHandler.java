/*
 * Base link in a chain of filter-change handlers: by default a change is passed on unchanged to
 * the successor, and the chain ends at a null successor. Subclasses override processFilterChange
 * and can query the shared context.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.common;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;

public class BaseFilterBubbleHandler {

	protected BaseFilterBubbleHandler successor;
	protected FilterFactory.FilterContext context;
	
	public void processFilterChange(FilterItem<?> item, Object value) {
		if(successor != null)
		{
			successor.processFilterChange(item, value);
		}
	}
	
	public BaseFilterBubbleHandler(BaseFilterBubbleHandler _successor,FilterFactory.FilterContext context) {
		this.successor = _successor;
		this.context = context;
	}
	
	
}
