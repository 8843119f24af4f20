/*
 * Reports readiness for both sides, pairing the int stage with an OwnerStage for owner and one for
 * joiner. Nothing here keeps stage consistent with those two objects, because each field is set on
 * its own.
 */
package com.beltavex.archeryplus.entity.battleroom;

public class PrepareGameEntity {
    //0  双方都没准备
//    1  owner准备
//    2  joiner准备
//    3  双方都ok
    private int stage;
    private OwnerStage owner;
    /**
     * joiner reuses the OwnerStage type, so both sides share one shape.
     */
    private OwnerStage joiner;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public OwnerStage getOwner() {
        return owner;
    }

    public void setOwner(OwnerStage owner) {
        this.owner = owner;
    }

    public OwnerStage getJoiner() {
        return joiner;
    }

    public void setJoiner(OwnerStage joiner) {
        this.joiner = joiner;
    }
}
