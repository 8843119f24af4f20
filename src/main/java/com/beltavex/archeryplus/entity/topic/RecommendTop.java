package com.beltavex.archeryplus.entity.topic;

/**
 * The top block of the recommended page; no caller reads its parts.
 */
public class RecommendTop {
}
