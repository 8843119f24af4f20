/*
 * Declares an empty Notifications class with no members or behavior.
 */
package com.beltavex.archeryplus.base;

public class Notifications {
}
