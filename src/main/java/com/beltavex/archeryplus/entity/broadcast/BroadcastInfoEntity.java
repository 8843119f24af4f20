package com.beltavex.archeryplus.entity.broadcast;

/**
 * Answer of the broadcast info call; the presenter passes it on whole.
 */
public class BroadcastInfoEntity {
}
