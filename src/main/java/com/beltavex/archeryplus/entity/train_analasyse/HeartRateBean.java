package com.beltavex.archeryplus.entity.train_analasyse;

/**
 * Answer of the heart-rate call; the screen only logs it.
 */
public class HeartRateBean {
}
