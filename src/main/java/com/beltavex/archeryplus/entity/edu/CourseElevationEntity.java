package com.beltavex.archeryplus.entity.edu;

/**
 * Answer of the course ratings call; the presenter passes it on whole.
 */
public class CourseElevationEntity {
}
