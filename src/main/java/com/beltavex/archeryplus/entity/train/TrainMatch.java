/*
 * Extends Match with a list of TrainScoreGroup groups, a current position, a long time and a
 * distance. Fields inherited from Match are written during serialization only if Match is itself
 * Serializable; otherwise Match's no-arg constructor runs when an object is read back.
 */
package com.beltavex.archeryplus.entity.train;

import com.beltavex.archeryplus.entity.match.Match;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainMatch extends Match implements Serializable {

    /**
     * Declared as ArrayList rather than List and null until setGroups runs.
     */
    private ArrayList<TrainScoreGroup> groups;
    /**
     * Defaults to 0. Nothing here checks it against the size of groups, so callers must keep it a
     * valid index before using it.
     */
    private int currentPosition;

    private long time;

    private int distance;

    /**
     * A fixed serial id, so saved matches stay readable while this value is kept.
     */
    private static final long serialVersionUID = 536871028L;

    public ArrayList<TrainScoreGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<TrainScoreGroup> groups) {
        this.groups = groups;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
