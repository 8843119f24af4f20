package com.beltavex.archeryplus.entity.live;

/**
 * Answer of the live home call; the presenter passes it on whole.
 */
public class LiveAndTeachEntity {
}
