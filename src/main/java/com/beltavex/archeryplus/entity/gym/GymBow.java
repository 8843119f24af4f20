/*
 * Holds three values set together by the only constructor: an int img and two strings, bow and
 * english.
 */
package com.beltavex.archeryplus.entity.gym;

public class GymBow {
    private int img;
    private String bow;
    private String english;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance starts
     * with all three values supplied.
     */
    public GymBow(int img, String bow, String english) {
        this.img = img;
        this.bow = bow;
        this.english = english;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getBow() {
        return bow;
    }

    public void setBow(String bow) {
        this.bow = bow;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
