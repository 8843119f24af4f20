package com.beltavex.archeryplus.entity;

/**
 * Posted on the event bus when an invitation arrives; it carries nothing the receiver reads.
 */
public class InviteMessage {
}
