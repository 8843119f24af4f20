/*
 * Adds no callbacks of its own; only the members of BaseLoadView.
 */
package com.beltavex.archeryplus.view;

public interface MessageLoadView extends BaseLoadView {
}
