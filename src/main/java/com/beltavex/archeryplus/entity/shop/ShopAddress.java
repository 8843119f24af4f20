package com.beltavex.archeryplus.entity.shop;

import com.beltavex.archeryplus.http.request.AddressRequest;

/**
 * A delivery address: the fields sent when it is added or edited, plus its id.
 */
public class ShopAddress extends AddressRequest {

    /**
     * Only the id is added here; every other field comes from AddressRequest.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
