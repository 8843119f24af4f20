package com.beltavex.archeryplus.entity.friend;

import java.util.List;

/**
 * Answer of the user search; the presenter passes it on whole.
 */
public class SearchEntity {

    private List<Friend> users;

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<Friend> getUsers() {
        return users;
    }

    public void setUsers(List<Friend> users) {
        this.users = users;
    }
}
