package com.beltavex.archeryplus.entity.room;

import java.io.Serializable;

/**
 * The room a leave-room answer refers to; no caller reads its parts.
 */
public class LeaveRoom implements Serializable {
}
