/*
 * Request gathering a room id, arrows per round, countdown per round, total rounds, mode and rule
 * strings, plus lists of allowed bows and allowed distances. It has only the implicit no-arg
 * constructor, so every value comes through setters.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

public class ReadyStartRequest extends BaseRequest {
  private int roomId;
  /**
   * Like the other int fields, this defaults to 0 until set, which cannot be told apart from an
   * explicit zero.
   */
  private int arrowPerRound;
  private int countdownPerRound;
  private String mode;
  private String rule;
  private int totalRound;
  /**
   * The getter and setter share the list reference, so mutating the list after setAllowedBow
   * changes this request.
   */
  private List<String> allowedBow;
  private List<Integer> allowedDistance;

  public List<String> getAllowedBow() {
    return this.allowedBow;
  }

  public void setAllowedBow(List<String> allowedBow) {
    this.allowedBow = allowedBow;
  }

  public List<Integer> getAllowedDistance() {
    return this.allowedDistance;
  }

  public void setAllowedDistance(List<Integer> allowedDistance) {
    this.allowedDistance = allowedDistance;
  }

  public int getRoomId() {
    return this.roomId;
  }

  public void setRoomId(int roomId) {
    this.roomId = roomId;
  }

  public int getArrowPerRound() {
    return this.arrowPerRound;
  }

  public void setArrowPerRound(int arrowPerRound) {
    this.arrowPerRound = arrowPerRound;
  }

  public int getCountdownPerRound() {
    return this.countdownPerRound;
  }

  public void setCountdownPerRound(int countdownPerRound) {
    this.countdownPerRound = countdownPerRound;
  }

  public String getMode() {
    return this.mode;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  public String getRule() {
    return this.rule;
  }

  public void setRule(String rule) {
    this.rule = rule;
  }

  public int getTotalRound() {
    return this.totalRound;
  }

  public void setTotalRound(int totalRound) {
    this.totalRound = totalRound;
  }
}
