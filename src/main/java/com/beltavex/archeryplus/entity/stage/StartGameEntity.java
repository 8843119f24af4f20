/*
 * Holds the state for starting a game: result codes, a ReportContent, four stream URLs split
 * between owner and joiner, both players, round and timing numbers, and the allowed bows and
 * distances. Every field is stored and returned exactly as given, with no checks or derived
 * values. Both players use the Owner type, so which side a value belongs to is set only by the
 * field that holds it.
 */
package com.beltavex.archeryplus.entity.stage;

import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.ReportContent;

import java.util.List;

public class StartGameEntity {
    /**
     * code and status are separate ints; each stays 0 until its setter is called.
     */
    private int code;
    private int status;
    private ReportContent content;
    /**
     * The live and play URLs come in owner and joiner pairs, and each of the four strings is set
     * on its own.
     */
    private String joinerLiveUrl;
    private String joinerPlayUrl;
    private String ownerLiveUrl;
    private String ownerPlayUrl;
    /**
     * Its accessors are isHost and setHost, with the setter placed before the getter.
     */
    private boolean host;
    private Owner owner;
    /**
     * The joiner is typed as Owner too, so getOwner and getJoiner return objects of the same
     * class.
     */
    private Owner joiner;
    private int currentRound;
    private int current_round;
    private int roomId;
    /**
     * Stored as a double, so a fractional value is kept; no unit conversion happens here.
     */
    private double timestamp;
    private int duration;
    /**
     * total_round and total_arrows keep their underscores in the accessors, giving getTotal_round
     * and getTotal_arrows.
     */
    private int total_round;
    private int total_arrows;
    /**
     * The accessors drop the "is" prefix: isSpeak() and setSpeak() work on the field isSpeak.
     */
    private boolean isSpeak;
    private int countdownPerRound;
    /**
     * Both allowed lists hold strings and are stored by reference, so a caller's later change to
     * the list shows up here.
     */
    private List<String> allowedBow;
    private List<String> allowedDistance;
    private String rule;
    private int playerType;
    private int stage;

    /**
     * stage and playerType have their accessors at the top of the class, ahead of the fields
     * declared before them.
     */
    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isHost() {
        return host;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public Owner getJoiner() {
        return joiner;
    }

    public void setJoiner(Owner joiner) {
        this.joiner = joiner;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTotal_round() {
        return total_round;
    }

    public void setTotal_round(int total_round) {
        this.total_round = total_round;
    }

    public int getTotal_arrows() {
        return total_arrows;
    }

    public void setTotal_arrows(int total_arrows) {
        this.total_arrows = total_arrows;
    }

    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public int getCountdownPerRound() {
        return countdownPerRound;
    }

    public void setCountdownPerRound(int countdownPerRound) {
        this.countdownPerRound = countdownPerRound;
    }

    public List<String> getAllowedBow() {
        return allowedBow;
    }

    public void setAllowedBow(List<String> allowedBow) {
        this.allowedBow = allowedBow;
    }

    public List<String> getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(List<String> allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
