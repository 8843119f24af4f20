package com.beltavex.archeryplus.entity.shop;

/**
 * Answer of the goods detail call; the presenter passes it on whole.
 */
public class GoodsDetailEntity {
}
