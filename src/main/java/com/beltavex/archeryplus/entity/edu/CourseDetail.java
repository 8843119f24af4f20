/*
 * Holds one course's values as plain mutable state with no validation or derived values: each
 * getter returns exactly what its setter last stored, and unset fields keep Java defaults (null
 * strings, zero numbers, false flags).
 */
package com.beltavex.archeryplus.entity.edu;

public class CourseDetail {
    private String id;
    private String title;
    private String video;
    private String image;
    private int diamond;
    /**
     * Prices are kept as two pairs: diamond and price as whole numbers, and their discounted
     * forms, where discountDiamond stays an int but discountPrice is a double, so a discounted
     * price can carry fractions such as 19.9 while the base price cannot.
     */
    private int price;
    private int discountDiamond;
    private double discountPrice;
    /**
     * The evaluation is a double and learning an int; no setter bounds either, so negative or
     * out-of-range values pass through unchanged.
     */
    private double evaluation;
    private int learning;
    /**
     * Both flags read false until their setters are called.
     */
    private boolean collected;
    private boolean bought;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscountDiamond() {
        return discountDiamond;
    }

    public void setDiscountDiamond(int discountDiamond) {
        this.discountDiamond = discountDiamond;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(double evaluation) {
        this.evaluation = evaluation;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }
}
