package com.beltavex.archeryplus.entity;

/**
 * Filled by the native helper; no caller reads a field of it.
 */
public class AppData {
}
