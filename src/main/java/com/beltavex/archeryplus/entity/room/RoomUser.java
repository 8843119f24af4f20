/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.beltavex.archeryplus.entity.room;

public class RoomUser {
}
