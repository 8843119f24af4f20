package com.beltavex.archeryplus.entity;

/**
 * Answer of the social login; it is only kept in DemoCache.
 */
public class ThirdLoginBean {
}
