/*
 * Holds a list of UserBean entries under thumbup and a separate int count. The count is stored,
 * not computed from the list, so the two are not kept in step.
 */
package com.beltavex.archeryplus.entity.topic;

import java.util.List;

public class ThumUserEntity {

    private List<UserBean> thumbup;
    private int count;

    public List<UserBean> getThumbup() {
        return thumbup;
    }

    public void setThumbup(List<UserBean> thumbup) {
        this.thumbup = thumbup;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
