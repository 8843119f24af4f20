package com.beltavex.archeryplus.entity.match;

/**
 * Answer of the match live call; the presenter passes it on whole.
 */
public class MatchLiveEntity {
}
