package com.beltavex.archeryplus.http;

/**
<<<<<<< HEAD
 * Answer when a target lane is checked for a battle: its QR code and where its back camera pushes.
=======
 * Answer of the check before entering a battle room: the room's join code and the push address
 * for the back camera.
>>>>>>> core
 */
public class CheckBattleRoomResp {

    private String qrcode;
    private String backCameraPushUrl;

    public String getQrcode() {
        return qrcode;
    }

<<<<<<< HEAD
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBackCameraPushUrl() {
        return backCameraPushUrl;
    }

    public void setBackCameraPushUrl(String backCameraPushUrl) {
        this.backCameraPushUrl = backCameraPushUrl;
    }
=======
    public String getBackCameraPushUrl() {
        return backCameraPushUrl;
    }
>>>>>>> core
}
