package com.beltavex.archeryplus.entity.event;

/**
 * Posted after signing in for points; carries no data.
 */
public class SignEvent {
}
