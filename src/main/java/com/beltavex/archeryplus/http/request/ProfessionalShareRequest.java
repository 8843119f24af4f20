/*
 * Extends OwerViewRequest with bow category, target category and distance, exposed only through
 * plain getters and setters.
 */
package com.beltavex.archeryplus.http.request;

public class ProfessionalShareRequest extends OwerViewRequest {
    private String bowCategory;// 弓类别
    private String targetCategory;// 靶类别
    /**
     * Primitive int, so an unset distance reads as 0 rather than null.
     */
    private int distance;// 距离

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getTargetCategory() {
        return targetCategory;
    }

    public void setTargetCategory(String targetCategory) {
        this.targetCategory = targetCategory;
    }

}
