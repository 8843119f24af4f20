package com.beltavex.archeryplus.http;

/**
 * Answer when a target lane is checked for a battle: its QR code and where its back camera pushes.
 */
public class CheckBattleRoomResp {

    /**
     * Gson maps JSON keys to field names, so renaming a field loses its value.
     */
    private String qrcode;
    private String backCameraPushUrl;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBackCameraPushUrl() {
        return backCameraPushUrl;
    }

    public void setBackCameraPushUrl(String backCameraPushUrl) {
        this.backCameraPushUrl = backCameraPushUrl;
    }
}
