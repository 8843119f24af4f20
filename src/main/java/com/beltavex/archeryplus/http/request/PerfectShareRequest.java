/*
 * Adds a single bow category string to whatever OwerViewRequest already carries; nothing else is
 * overridden here.
 */
package com.beltavex.archeryplus.http.request;

/**
 * 完美一箭的请求参数
 */

public class PerfectShareRequest extends OwerViewRequest {

    // 弓类别
    private String bowCategory;

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }
}
