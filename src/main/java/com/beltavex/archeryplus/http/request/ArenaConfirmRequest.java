package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Ids of the arena records confirmed in one batch.
 */
public class ArenaConfirmRequest extends BaseRequest {

    /**
     * The list is stored, not copied, so later changes to it show in the body.
     */
    private List<Integer> ids;

    public ArenaConfirmRequest(List<Integer> ids) {
        this.ids = ids;
    }
}
