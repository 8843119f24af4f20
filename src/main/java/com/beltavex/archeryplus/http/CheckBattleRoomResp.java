package com.beltavex.archeryplus.http;

/**
 * Answer of the check before entering a battle room: the room's join code and the push address
 * for the back camera.
 */
public class CheckBattleRoomResp {

    private String qrcode;
    private String backCameraPushUrl;

    public String getQrcode() {
        return qrcode;
    }

    public String getBackCameraPushUrl() {
        return backCameraPushUrl;
    }
}
