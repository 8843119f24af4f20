/*
 * Adds no methods; it only combines the BaseView and BaseLoadView contracts.
 */
package com.beltavex.archeryplus.view;

public interface BindQQView extends BaseView, BaseLoadView {
}
