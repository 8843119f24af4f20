package com.beltavex.archeryplus.http.request;

/**
 * Address fields sent when a shop address is added or edited. The callers pass a ShopAddress
 * here, so the stored address is this plus its id.
 */
public class AddressRequest extends BaseRequest {

    /**
     * Gson writes the key "isDefault" from the field name, not from the accessors. It is a
     * primitive, so false is always sent.
     */
    private boolean isDefault;
    /**
     * Strings never set stay null, and default Gson leaves null fields out of the body.
     */
    private String name;
    private String phoneNumber;
    private String area;
    private String address;
    private String postcode;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
