/*
 * Empty interface with no methods and no supertype.
 */
package com.beltavex.archeryplus.view;

public interface BaseView {
}
