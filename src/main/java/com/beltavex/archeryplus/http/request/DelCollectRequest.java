package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Ids of the collected items to remove.
 */
public class DelCollectRequest extends BaseRequest {

    private List<String> ids;

    /**
     * The list is stored, not copied. Later changes to it show in the body.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
