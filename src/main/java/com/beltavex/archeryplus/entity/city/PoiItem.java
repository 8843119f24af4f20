/*
 * Holds only a private name field and offers no accessor to read or set it.
 */
package com.beltavex.archeryplus.entity.city;

public class PoiItem {

    private String name;

}
