/*
 * Holds a list of BindUser items under users, null until set.
 */
package com.beltavex.archeryplus.entity.gym;

import java.util.List;

public class GymBindEntity {

    private List<BindUser> users;

    public List<BindUser> getUsers() {
        return users;
    }

    public void setUsers(List<BindUser> users) {
        this.users = users;
    }
}
