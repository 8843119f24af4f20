/*
 * Request carrying one bow category string, set through its setter after the implicit no-arg
 * constructor.
 */
package com.beltavex.archeryplus.http.request;

public class UpdateBowRequest extends BaseRequest {
    private String bowCategory;

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }
}
