package com.beltavex.archeryplus.entity.history;

/**
 * Answer of the video history calls; the presenter passes it on whole.
 */
public class VideoHistoryEntity {
}
