package com.beltavex.archeryplus.entity.arrow;

/**
 * Answer of the arrow home call of the older gym screens; nothing reads a field of it.
 */
public class ArrowHomeEntity {
}
