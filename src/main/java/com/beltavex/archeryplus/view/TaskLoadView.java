/*
 * Adds no methods of its own; TaskShareLoadView extends it.
 */
package com.beltavex.archeryplus.view;

public interface TaskLoadView extends BaseLoadView {
}
