/*
 * Gathers the fields for joining a battle room through setters only, with no getters, so the
 * object is write-only until it is serialized as a body.
 */
package com.beltavex.archeryplus.http.request;

/**
 * Joins a battle room with the chosen bow, by room id, qr code, password or invite code.
 */
public class JoinRoomRequest extends BaseRequest {

    /**
     * roomId, qrcode, password and inviteCode are independent fields; a caller fills whichever
     * ones identify the room. Unset strings stay null, and roomId stays 0.
     */
    private int roomId;
    private String bowCategory;
    private String qrcode;
    private String password;
    private String inviteCode;
    /**
     * A long, so a value such as System.currentTimeMillis() fits without truncation; it stays 0 if
     * never set.
     */
    private long timestamp;
    private String version;
    private String os;
    private String brand;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
