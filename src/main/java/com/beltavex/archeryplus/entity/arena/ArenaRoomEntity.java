package com.beltavex.archeryplus.entity.arena;

import java.io.Serializable;

/**
 * The arena room being played, with the id of my challenge in it and the seconds left.
 */
public class ArenaRoomEntity implements Serializable {

    private String id;
    /**
     * Seconds left, per the class description. It reads 0 when unset.
     */
    private long countdown;
    /**
     * Because this class is Serializable, a non-null arena is written too. That fails if ArenaRoom
     * is not Serializable.
     */
    private ArenaRoom arena;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public ArenaRoom getArena() {
        return arena;
    }

    public void setArena(ArenaRoom arena) {
        this.arena = arena;
    }
}
