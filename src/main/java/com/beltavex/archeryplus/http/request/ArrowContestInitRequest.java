/*
 * Request body carrying four string identifiers (contest, arrow, type and group) on top of the
 * data signature inherited from BaseRequest.
 */
package com.beltavex.archeryplus.http.request;

public class ArrowContestInitRequest extends BaseRequest {

  private String contestId;
  private String arrowId;
  private String type;
  private String groupId;

  /**
   * Assigns all four fields exactly as given, nulls included. There is no no-arg constructor, so
   * every instance starts with the caller's values.
   */
  public ArrowContestInitRequest(String contestId, String arrowId, String type, String groupId) {
    this.contestId = contestId;
    this.arrowId = arrowId;
    this.type = type;
    this.groupId = groupId;
  }

  public String getContestId() {
    return this.contestId;
  }

  public void setContestId(String contestId) {
    this.contestId = contestId;
  }

  public String getArrowId() {
    return this.arrowId;
  }

  public void setArrowId(String arrowId) {
    this.arrowId = arrowId;
  }

  public String getType() {
    return this.type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getGroupId() {
    return this.groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }
}
