package com.beltavex.archeryplus.entity;

/**
 * Holds two nullable Integer ids, with no constructor arguments or accessors.
 */
public class BowCategory {
    private Integer unCheckId;
    private Integer checkedId;
}
