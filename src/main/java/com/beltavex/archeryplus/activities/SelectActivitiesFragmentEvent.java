package com.beltavex.archeryplus.activities;

/**
 * 用于切换赛事活动
 */
public class SelectActivitiesFragmentEvent {
}
