package com.extjs.gxt.ui.client.data;

/**
 * Stand-in for GXT 2's marker of beans that its data layer can wrap; GXT 2 is not served.
 */
public interface BeanModelTag {
}
