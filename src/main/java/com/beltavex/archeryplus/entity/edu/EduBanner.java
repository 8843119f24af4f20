package com.beltavex.archeryplus.entity.edu;

/**
 * One banner of the teaching page; no caller reads its parts.
 */
public class EduBanner {
}
