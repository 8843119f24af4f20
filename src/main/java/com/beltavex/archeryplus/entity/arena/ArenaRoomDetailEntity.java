package com.beltavex.archeryplus.entity.arena;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Combines one ArenaRoomDetail with ArenaOwner entries for my, for the owner and for a list of
 * joiners. The class is Serializable, and joiners is declared as ArrayList, a type that is itself
 * serializable.
 */
public class ArenaRoomDetailEntity implements Serializable {

    private ArenaRoomDetail arena;
    private ArenaOwner my;
    private ArenaOwner owner;

    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    private ArrayList<ArenaOwner> joiners;

    public ArenaOwner getMy() {
        return my;
    }

    public void setMy(ArenaOwner my) {
        this.my = my;
    }

    public ArenaRoomDetail getArena() {
        return arena;
    }

    public void setArena(ArenaRoomDetail arena) {
        this.arena = arena;
    }

    public ArenaOwner getOwner() {
        return owner;
    }

    public void setOwner(ArenaOwner owner) {
        this.owner = owner;
    }

    public ArrayList<ArenaOwner> getJoiners() {
        return joiners;
    }

    public void setJoiners(ArrayList<ArenaOwner> joiners) {
        this.joiners = joiners;
    }
}
