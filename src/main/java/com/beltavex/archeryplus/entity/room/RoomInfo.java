/*
 * Holds the state of a room as plain fields: two participants typed Owner, round and timing
 * settings, allowed bows and distances, scores, screenshots, stream addresses, password and invite
 * data, and several status flags. Nearly every field has a getter and setter that store or return
 * the value as is, with no checks between fields. Only isRoomExist derives a value, from roomId.
 * The class is Serializable, and toString renders almost every field into one string.
 */
package com.beltavex.archeryplus.entity.room;

import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every field, so each non-null Owner, ReportContent and Share, and
 * every element of the lists, must itself be serializable or writing throws
 * NotSerializableException.
 */
public class RoomInfo implements Serializable {
    /**
     * host, isSpeak and isOwner are independent flags, each false until set; no method ties host
     * or isOwner to the owner or joiner objects.
     */
    private boolean host;
    private boolean isSpeak;
    private boolean isOwner;
    /**
     * owner and joiner share the Owner type; getOwner returns this object, while isOwner returns
     * the unrelated boolean declared above.
     */
    private Owner owner;
    private Owner joiner;
    private int oneArrowCountdown;
    /**
     * currentRound and totalRound are stored separately, and nothing keeps currentRound within the
     * range 0 to totalRound.
     */
    private int currentRound;
    private int totalRound;
    private int count;
    private List<String> allowedBow;
    private List<BattleScore> scores;
    private List<ScreenShoot> screenshoot;
    private List<Integer> results;
    /**
     * id is a String kept apart from the int roomId; nothing here keeps the two in step, and
     * isRoomExist looks only at roomId.
     */
    private String id;
    private String deviceId;
    private String rule;
    private String mode;
    private ReportContent content;

    /**
     * Declared as ArrayList rather than List, so setAllowedDistance accepts only an ArrayList or
     * subclass; a value typed as List, such as the result of Arrays.asList, must be copied into a
     * new ArrayList first.
     */
    private ArrayList<Integer> allowedDistance;
    /**
     * roomId doubles as an existence marker: isRoomExist treats exactly -1 as no room, and since
     * an int field starts at 0, a fresh instance reports a room until -1 is set.
     */
    private int roomId;
    private String roomName;
    private int stage;
    private int code;
    private int status;
    private int distance;
    private int kickTime;
    private int arrowPerRound;
    private int countdownPerRound;
    private int submitScoreTime;
    private int showScoreTime;
    private int showLastRoundScoreTime;
    private int autoFinishGame;
    private int playerType;

    /**
     * updatedAt and timestamp are held as double and startTime as long; the class does no
     * conversion between them and fixes no unit.
     */
    private double updatedAt;
    private double timestamp;
    private String battleId;
    private int watchNumber;
    private boolean fromOut;
    private boolean tick;
    private boolean leaveRoom;
    private String joinerLiveUrl;
    private String joinerPlayUrl;
    private String ownerLiveUrl;
    private String ownerPlayUrl;
    private boolean needPassword;
    private String inviteCode;
    private String password;
    private long startTime;
    private Share share;
    private String qrcode;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Returns false only for roomId exactly -1; any other value, including the default 0 or
     * another negative number such as -2, counts as an existing room.
     */
    public boolean isRoomExist() {
        return this.roomId != -1;
    }

    /**
     * Plain int with no check; this and the other countdown and time fields may hold zero or
     * negative values as given.
     */
    public int getKickTime() {
        return kickTime;
    }

    public void setKickTime(int kickTime) {
        this.kickTime = kickTime;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoinerLiveUrl() {
        return joinerLiveUrl;
    }

    public void setJoinerLiveUrl(String joinerLiveUrl) {
        this.joinerLiveUrl = joinerLiveUrl;
    }

    public String getJoinerPlayUrl() {
        return joinerPlayUrl;
    }

    public void setJoinerPlayUrl(String joinerPlayUrl) {
        this.joinerPlayUrl = joinerPlayUrl;
    }

    public String getOwnerLiveUrl() {
        return ownerLiveUrl;
    }

    public void setOwnerLiveUrl(String ownerLiveUrl) {
        this.ownerLiveUrl = ownerLiveUrl;
    }

    public String getOwnerPlayUrl() {
        return ownerPlayUrl;
    }

    public void setOwnerPlayUrl(String ownerPlayUrl) {
        this.ownerPlayUrl = ownerPlayUrl;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getOneArrowCountdown() {
        return oneArrowCountdown;
    }

    public void setOneArrowCountdown(int oneArrowCountdown) {
        this.oneArrowCountdown = oneArrowCountdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ReportContent getContent() {
        return content;
    }

    public void setContent(ReportContent content) {
        this.content = content;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getArrowPerRound() {
        return arrowPerRound;
    }

    public void setArrowPerRound(int arrowPerRound) {
        this.arrowPerRound = arrowPerRound;
    }

    public int getCountdownPerRound() {
        return countdownPerRound;
    }

    public void setCountdownPerRound(int countdownPerRound) {
        this.countdownPerRound = countdownPerRound;
    }

    public int getSubmitScoreTime() {
        return submitScoreTime;
    }

    public void setSubmitScoreTime(int submitScoreTime) {
        this.submitScoreTime = submitScoreTime;
    }

    public int getShowScoreTime() {
        return showScoreTime;
    }

    public void setShowScoreTime(int showScoreTime) {
        this.showScoreTime = showScoreTime;
    }

    public int getShowLastRoundScoreTime() {
        return showLastRoundScoreTime;
    }

    public void setShowLastRoundScoreTime(int showLastRoundScoreTime) {
        this.showLastRoundScoreTime = showLastRoundScoreTime;
    }

    public int getAutoFinishGame() {
        return autoFinishGame;
    }

    public void setAutoFinishGame(int autoFinishGame) {
        this.autoFinishGame = autoFinishGame;
    }

    public Owner getJoiner() {
        return joiner;
    }

    public void setJoiner(Owner joiner) {
        this.joiner = joiner;
    }

    public int getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }

    public List<String> getAllowedBow() {
        return allowedBow;
    }

    public void setAllowedBow(List<String> allowedBow) {
        this.allowedBow = allowedBow;
    }

    /**
     * Returns the stored ArrayList itself, so adding or removing distances through it changes this
     * room's state directly; the other list getters behave the same.
     */
    public ArrayList<Integer> getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(ArrayList<Integer> allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Replaces only the Owner object; the isOwner flag set by setOwner(boolean) is left untouched.
     */
    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BattleScore> getScores() {
        return scores;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here; the setters for the other lists behave the same.
     */
    public void setScores(List<BattleScore> scores) {
        this.scores = scores;
    }

    public List<ScreenShoot> getScreenshoot() {
        return screenshoot;
    }

    public void setScreenshoot(List<ScreenShoot> screenshoot) {
        this.screenshoot = screenshoot;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public double getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(double updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public List<Integer> getResults() {
        return results;
    }

    public void setResults(List<Integer> results) {
        this.results = results;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * The accessors are named isSpeak and setSpeak, so by the JavaBeans naming convention the
     * property reads as speak while the field itself is named isSpeak.
     */
    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public boolean isTick() {
        return tick;
    }

    public void setTick(boolean tick) {
        this.tick = tick;
    }

    public boolean isLeaveRoom() {
        return leaveRoom;
    }

    public void setLeaveRoom(boolean leaveRoom) {
        this.leaveRoom = leaveRoom;
    }

    public boolean isFromOut() {
        return fromOut;
    }

    public void setFromOut(boolean fromOut) {
        this.fromOut = fromOut;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Concatenates every field except isOwner and qrcode; string fields are wrapped in single
     * quotes, so a null id prints as id='null', and lists and nested objects print through their
     * own toString, e.g. an allowedDistance of 10 and 18 appears as allowedDistance=[10, 18].
     */
    @Override
    public String toString() {
        // Values are read at call time with no null checks; a null list prints as null rather than
        // [].
        return "RoomInfo{" +
                "id='" + id + '\'' +
                ", roomId=" + roomId +
                ", distance=" + distance +
                ", kickTime=" + kickTime +
                ", arrowPerRound=" + arrowPerRound +
                ", oneArrowCountdown=" + oneArrowCountdown +
                ", countdownPerRound=" + countdownPerRound +
                ", submitScoreTime=" + submitScoreTime +
                ", showScoreTime=" + showScoreTime +
                ", showLastRoundScoreTime=" + showLastRoundScoreTime +
                ", autoFinishGame=" + autoFinishGame +
                ", battleId='" + battleId + '\'' +
                ", watchNumber=" + watchNumber +
                ", totalRound=" + totalRound +
                ", allowedBow=" + allowedBow +
                ", allowedDistance=" + allowedDistance +
                ", owner=" + owner +
                ", joiner=" + joiner +
                ", count=" + count +
                ", mode='" + mode + '\'' +
                ", scores=" + scores +
                ", screenshoot=" + screenshoot +
                ", stage=" + stage +
                ", updatedAt=" + updatedAt +
                ", currentRound=" + currentRound +
                ", timestamp=" + timestamp +
                ", results=" + results +
                ", deviceId='" + deviceId + '\'' +
                ", code=" + code +
                ", status=" + status +
                ", content=" + content +
                ", joinerLiveUrl='" + joinerLiveUrl + '\'' +
                ", joinerPlayUrl='" + joinerPlayUrl + '\'' +
                ", ownerLiveUrl='" + ownerLiveUrl + '\'' +
                ", ownerPlayUrl='" + ownerPlayUrl + '\'' +
                ", rule='" + rule + '\'' +
                ", host=" + host +
                ", isSpeak=" + isSpeak +
                ", playerType=" + playerType +
                ", fromOut=" + fromOut +
                ", tick=" + tick +
                ", leaveRoom=" + leaveRoom +
                ", needPassword=" + needPassword +
                ", inviteCode='" + inviteCode + '\'' +
                ", password='" + password + '\'' +
                ", roomName='" + roomName + '\'' +
                ", startTime=" + startTime +
                ", share=" + share +
                '}';
    }

    /**
     * Reads the boolean isOwner flag, not the Owner object that getOwner returns, although both
     * accessors carry the owner name.
     */
    public boolean isOwner() {
        return isOwner;
    }

    /**
     * Overloads setOwner(Owner); a boolean argument picks this one, and a literal null can only
     * match setOwner(Owner) because a primitive boolean cannot be null.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }
}
