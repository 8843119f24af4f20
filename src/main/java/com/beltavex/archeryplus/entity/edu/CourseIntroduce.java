package com.beltavex.archeryplus.entity.edu;

/**
 * One part of a course introduction; no caller reads its parts.
 */
public class CourseIntroduce {
}
