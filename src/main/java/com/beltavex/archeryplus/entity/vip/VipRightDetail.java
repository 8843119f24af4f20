/*
 * Describes one membership right in detail: an int image, a title, the right itself, an
 * introduction and an optional extra note. There are two constructors, which differ only in
 * whether extra is given.
 */
package com.beltavex.archeryplus.entity.vip;

public class VipRightDetail {
    private int img;
    //标题
    private String title;
    //会员权益
    private String right;
    //介绍
    private String instroduce;
    //附加说明
    private String extra;

    /**
     * Leaves extra null, so code reading getExtra must handle null.
     */
    public VipRightDetail(int img, String title, String right, String instroduce) {
        this.img = img;
        this.title = title;
        this.right = right;
        this.instroduce = instroduce;
    }

    public VipRightDetail(int img, String title, String right, String instroduce, String extra) {
        this.img = img;
        this.title = title;
        this.right = right;
        this.instroduce = instroduce;
        this.extra = extra;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    /**
     * The accessor names use introduce while the field is spelled instroduce, so the bean property
     * is introduce.
     */
    public String getIntroduce() {
        return instroduce;
    }

    public void setIntroduce(String instroduce) {
        this.instroduce = instroduce;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
