/*
 * Describes one membership right for display. It holds two int image values, a title, an
 * introduction text and a show flag, with two constructors that differ only in whether show is
 * given. Nothing here relates img to defaultImg; they are just stored.
 */
package com.beltavex.archeryplus.entity.vip;

public class VipRight {

    private int img;
    private String title;
    private String introduction;

    private int defaultImg;
    private boolean show;

    /**
     * Leaves show at its default of false. The first two parameters are both int, so passing img
     * and defaultImg in the wrong order still compiles and silently swaps them.
     */
    public VipRight(int img, int defaultImg, String title, String introduction) {
        this.img = img;
        this.defaultImg = defaultImg;
        this.title = title;
        this.introduction = introduction;
    }

    /**
     * Takes the same parameter order as the four-argument constructor plus show. The order of the
     * assignments inside has no effect.
     */
    public VipRight(int img, int defaultImg, String title, String introduction, boolean show) {
        this.defaultImg = defaultImg;
        this.img = img;
        this.title = title;
        this.introduction = introduction;
        this.show = show;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
