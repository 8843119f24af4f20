package com.beltavex.archeryplus.entity.train;

/**
 * Answer when a video training starts; the presenter passes it on whole.
 */
public class TimeBean {
}
