/*
 * Lets the user filter by node name with a text field limited to 64 characters by its validator.
 * Pressing Enter sends the current text to onValueChange. setValue and reset change the text
 * without notifying listeners by clearing isTriggerChange around the change.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.widget.core.client.form.TextField;
import com.sencha.gxt.widget.core.client.form.validator.MaxLengthValidator;
import com.sencha.gxt.widget.core.client.toolbar.LabelToolItem;

public class NodeNameFilter extends FilterItem<String>
{
	protected TextField tfNodeNameInput;

	protected LabelToolItem filterLabel;

	/**
	 * False only while setValue or reset writes the field, so Enter handling cannot fire for a
	 * programmatic change.
	 */
	private boolean isTriggerChange = true;

	private static final int MaxLength = 64;

	public NodeNameFilter(FilterFactory.FilterContext context)
	{
		super(context);
	}

	@Override
	protected void addWidget(final HorizontalPanel filterPanel)
	{
		filterLabel = new LabelToolItem(ComponentDashboard.getUiconstants().nodeName());
		filterLabel.ensureDebugId("c4283203-ab3c-459e-a582-ae8a6dac5c32");
		filterLabel.setWidth("150px");
		filterPanel.add(filterLabel);

		tfNodeNameInput = new TextField()
		{
			@Override
			protected void onKeyDown(Event fe)
			{
				super.onKeyDown(fe);
				int keyCode = fe.getKeyCode();
				// Key code 13 is Enter; other keys only edit the text and fire nothing.
				if (keyCode == 13)
				{
					if (isTriggerChange)
					{
						NodeNameFilter.this.onValueChange(getValue());
					}
					return;
				}
			}
		};
		tfNodeNameInput.ensureDebugId("e7b8bb4f-18a7-4c07-b027-fc3baf36a33b");
		tfNodeNameInput.setToolTip(ComponentDashboard.getUiconstants().nodeNameDescription());

		tfNodeNameInput.addValidator(new MaxLengthValidator(MaxLength));

		tfNodeNameInput.setWidth(160);
		filterPanel.add(tfNodeNameInput);
	}

	@Override
	protected void onLoad()
	{
		super.onLoad();
		// No data has to load, so the filter is ready as soon as it is attached.
		setReady(true);
	}

	@Override
	public FilterType getType()
	{
		return FilterType.NodeName;
	}

	@Override
	public String getValue()
	{
		String val = tfNodeNameInput.getValue();
		// An empty field is returned as "" so callers never receive null.
		if (val == null)
			val = "";
		return val;
	}

	@Override
	public void setValue(String val)
	{
		// A null value is ignored and the current text stays.
		if (val == null)
			return;
		if (val instanceof String)
		{
			isTriggerChange = false;
			tfNodeNameInput.setValue(val);
			isTriggerChange = true;
		}
	}

	@Override
	public void reset()
	{

		isTriggerChange = false;
		tfNodeNameInput.setValue("");
		isTriggerChange = true;
	}
}
