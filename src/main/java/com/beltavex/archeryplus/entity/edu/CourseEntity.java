package com.beltavex.archeryplus.entity.edu;

/**
 * Answer of the course list call; the presenter passes it on whole.
 */
public class CourseEntity {
}
