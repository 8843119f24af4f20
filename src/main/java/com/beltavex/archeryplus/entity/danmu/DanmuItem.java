package com.beltavex.archeryplus.entity.danmu;

/**
 * One bullet comment of a DanmuBean; no caller reads its parts.
 */
public class DanmuItem {
}
