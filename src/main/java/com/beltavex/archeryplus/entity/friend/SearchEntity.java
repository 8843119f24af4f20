package com.beltavex.archeryplus.entity.friend;

/**
 * Answer of the user search; the presenter passes it on whole.
 */
public class SearchEntity {
}
