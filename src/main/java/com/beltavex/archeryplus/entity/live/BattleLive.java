package com.beltavex.archeryplus.entity.live;

/**
 * One battle room of the live list; no caller reads its parts.
 */
public class BattleLive {
}
