/*
 * Wraps the friend list by reference: setFriends keeps the caller's own list, so later changes to
 * it show through getFriends.
 */
package com.beltavex.archeryplus.entity.friend;

import java.util.List;

/**
 * My friends.
 */
public class FriendEntity {

    private List<Friend> friends;

    public List<Friend> getFriends() {
        return friends;
    }

    public void setFriends(List<Friend> friends) {
        this.friends = friends;
    }
}
