package com.beltavex.archeryplus.entity.edu;

/**
 * One course I bought, with the fields of a course row (id, title, cover, price, diamonds...).
 */
public class MineEdu extends Edu {
}
