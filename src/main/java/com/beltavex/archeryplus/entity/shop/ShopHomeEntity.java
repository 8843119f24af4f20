package com.beltavex.archeryplus.entity.shop;

/**
 * Answer of the mall banner call; the presenter passes it on whole.
 */
public class ShopHomeEntity {
}
