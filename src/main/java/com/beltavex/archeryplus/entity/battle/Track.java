package com.beltavex.archeryplus.entity.battle;

import java.io.Serializable;

/**
 * The target lane a room is bound to; callers only test whether there is one.
 */
public class Track implements Serializable {
}
