package com.beltavex.archeryplus.entity.shop;

/**
 * Answer of the goods list call; the presenter passes it on whole.
 */
public class GoodsEntity {
}
