/*
 * Describes one player in a battle room, either owner or joiner. On top of what BattleUser holds,
 * it adds his ids, profile, bow category and distance, medal, VIP data, stage in the room, device
 * and stream addresses. Every field is a plain value set and read through accessors, with no
 * checks. Because it is Serializable, any Vip value and anything BattleUser holds must be
 * serializable too when set, or writing the object fails.
 */
package com.beltavex.archeryplus.entity.room;

import com.beltavex.archeryplus.entity.battle.BattleUser;
import com.beltavex.archeryplus.entity.vip.Vip;

import java.io.Serializable;

/**
 * A player in a battle room (owner or joiner): who he is, what he shoots with, his stage in the
 * room and his streams.
 */
public class Owner extends BattleUser implements Serializable {

    /**
     * The app user id, stored separately from rongCloudId; nothing here ties the two together.
     */
    private String userId;
    private String rongCloudId;
    /**
     * A String, not a boolean, so it keeps whatever value the data carries.
     */
    private String male;
    private int level;
    private String association;
    private String bowCategory;
    /**
     * Distance as an int, apart from the distance inside achievementInfo, which is where the medal
     * was won.
     */
    private int distance;
    /**
     * A BattleAchivement whose level reads "fail" when there is no medal. It is null until set.
     */
    private BattleAchivement achievementInfo;
    private Vip vip;
    private String from;
    /**
     * Stage in the room as an int. This class gives its values no meaning and does not check them.
     */
    private int stage;
    /**
     * A long time value, 0 until set.
     */
    private long updatedAt;
    /**
     * Device details of the player: operating system here, maker in brand.
     */
    private String os;
    private String brand;
    /**
     * Address to play this player's stream from. backCamera and backCameraPushUrl below hold the
     * back camera and where its stream is pushed.
     */
    private String playUrl;
    private String backCamera;
    private String backCameraPushUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRongCloudId() {
        return rongCloudId;
    }

    public void setRongCloudId(String rongCloudId) {
        this.rongCloudId = rongCloudId;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public BattleAchivement getAchievementInfo() {
        return achievementInfo;
    }

    public void setAchievementInfo(BattleAchivement achievementInfo) {
        this.achievementInfo = achievementInfo;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getBackCamera() {
        return backCamera;
    }

    public void setBackCamera(String backCamera) {
        this.backCamera = backCamera;
    }

    public String getBackCameraPushUrl() {
        return backCameraPushUrl;
    }

    public void setBackCameraPushUrl(String backCameraPushUrl) {
        this.backCameraPushUrl = backCameraPushUrl;
    }
}
