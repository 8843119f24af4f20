/*
 * Data holder wrapping a list of BindUser entries, read and written through plain accessors.
 */
package com.beltavex.archeryplus.entity.arrow;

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
