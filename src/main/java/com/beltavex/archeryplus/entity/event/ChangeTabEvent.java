package com.beltavex.archeryplus.entity.event;

/**
 * Asks the main screen to switch to the live tab; carries no data.
 */
public class ChangeTabEvent {
}
