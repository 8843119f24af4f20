/*
 * Holds the state of a room: a watcher count, an end flag and a list of RoomUser. The count is
 * stored on its own and is not taken from the list size, so the two can differ. The list is null
 * until set.
 */
package com.beltavex.archeryplus.entity.watch;

import java.util.List;

public class RoomUserEntity {

    private int watcherNumber;
    private boolean end;
    private List<RoomUser> users;

    public List<RoomUser> getUsers() {
        return users;
    }

    public void setUsers(List<RoomUser> users) {
        this.users = users;
    }

    public int getWatcherNumber() {
        return watcherNumber;
    }

    public void setWatcherNumber(int watcherNumber) {
        this.watcherNumber = watcherNumber;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
