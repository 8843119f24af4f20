package com.beltavex.archeryplus.entity.event;

/**
 * Asks the main screen to switch to the find tab; carries no data.
 */
public class BattleBannerJumpEvent {
}
