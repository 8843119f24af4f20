/*
 * Request carrying a list of bow category strings, where RoomRequest and UpdateBowRequest take a
 * single string.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * 进入等待对决界面的请求
 */

public class StandByRequest extends BaseRequest {
    // 弓类别列表
    private List<String> bowCategory;

    public List<String> getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(List<String> bowCategory) {
        this.bowCategory = bowCategory;
    }
}
