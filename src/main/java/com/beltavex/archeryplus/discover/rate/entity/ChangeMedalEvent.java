/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.beltavex.archeryplus.discover.rate.entity;

public class ChangeMedalEvent {
}
