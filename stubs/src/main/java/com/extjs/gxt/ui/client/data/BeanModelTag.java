package com.extjs.gxt.ui.client.data;

/* Stand-in for the console's BeanModelTag. */
public interface BeanModelTag {
}
