/*
 * Wraps my delivery addresses as one list of ShopAddress entries, set and read through accessors.
 */
package com.beltavex.archeryplus.entity.shop;

import java.util.List;

/**
 * My delivery addresses.
 */
public class AddressEntity {

    private List<ShopAddress> address;

    public List<ShopAddress> getAddress() {
        return address;
    }

    public void setAddress(List<ShopAddress> address) {
        this.address = address;
    }
}
