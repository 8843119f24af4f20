package com.beltavex.archeryplus.entity.battle;

/**
 * Tells the server where the screenshot of a battle round was uploaded: battle id, round,
 * player and image url.
 */
public class OssImgRequest {
    /**
     * This class has no getters or setters. The constructor is its only way to set the fields, and
     * nothing in the class changes them afterwards.
     */
    private String id;
    private int round;
    private String player;
    private String imageUrl;

    public OssImgRequest(String id, int round, String player, String imageUrl) {
        this.id = id;
        this.round = round;
        this.player = player;
        this.imageUrl = imageUrl;
    }
}
