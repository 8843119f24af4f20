package com.beltavex.archeryplus.entity.room;

/**
 * The room a leave-room answer refers to; no caller reads its parts.
 */
public class LeaveRoom {
}
