/*
 * Bundles the data for one membership detail: a UserBean, a Vip record, a VipEvent and a list of
 * Boolean flags. Each getter hands back the stored object or list itself.
 */
package com.beltavex.archeryplus.entity.vip;

import com.beltavex.archeryplus.entity.topic.UserBean;

import java.util.List;

public class VipDetailEntity {

    private UserBean userInfo;
    private Vip vip;
    private VipEvent activity;
    /**
     * The elements are boxed Booleans, so an entry can be null. Unboxing a null entry into a
     * boolean throws NullPointerException.
     */
    private List<Boolean> isLight;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public List<Boolean> getIsLight() {
        return isLight;
    }

    public void setIsLight(List<Boolean> isLight) {
        this.isLight = isLight;
    }

    public VipEvent getActivity() {
        return activity;
    }

    public void setActivity(VipEvent activity) {
        this.activity = activity;
    }
}
