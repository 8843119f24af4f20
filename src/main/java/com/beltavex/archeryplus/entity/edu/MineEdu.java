package com.beltavex.archeryplus.entity.edu;

/**
 * One course I bought; no caller reads its parts.
 */
public class MineEdu {
}
