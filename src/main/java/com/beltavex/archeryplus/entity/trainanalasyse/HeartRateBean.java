package com.beltavex.archeryplus.entity.trainanalasyse;

/**
 * Answer of the heart-rate call; the presenter passes it on whole.
 */
public class HeartRateBean {
}
