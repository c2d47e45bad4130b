package com.ca.arcserve.edge.app.base.ui.client.components.node;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Stand-in for the icons of the console's node component (blank placeholders).
 */
public interface NodeImageBundle extends ClientBundle {
	ImageResource VMStatusOK();

	ImageResource VMStatusError();

	ImageResource VMStatusWarning();

	ImageResource deployrunning();

	ImageResource discovery();
}
