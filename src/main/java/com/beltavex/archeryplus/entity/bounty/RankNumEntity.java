package com.beltavex.archeryplus.entity.bounty;

/**
 * Answer of the bounty count call; the presenter passes it on whole.
 */
public class RankNumEntity {
}
