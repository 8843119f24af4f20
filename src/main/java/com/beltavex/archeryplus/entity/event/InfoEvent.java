/*
 * An empty type with just the implicit no-argument constructor available.
 */
package com.beltavex.archeryplus.entity.event;

public class InfoEvent {
}
