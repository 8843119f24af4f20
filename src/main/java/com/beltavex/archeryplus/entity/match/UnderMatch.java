package com.beltavex.archeryplus.entity.match;

/**
 * Answer of the running-match lookup; the presenter passes it on whole.
 */
public class UnderMatch {
}
