package com.beltavex.archeryplus.entity;

/**
 * Answer of GET bind; the presenter only logs it and hands it to the view.
 */
public class GetBindEntity {
}
