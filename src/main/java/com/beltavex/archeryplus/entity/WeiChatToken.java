package com.beltavex.archeryplus.entity;

/**
 * Access token answer of the WeChat OAuth call; the presenter passes it on whole.
 */
public class WeiChatToken {
}
