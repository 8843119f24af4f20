/*
 * Declares a class with no fields or methods, so it adds no behaviour.
 */
package com.beltavex.archeryplus.widget;

public class RoundCornerTextView {

}
