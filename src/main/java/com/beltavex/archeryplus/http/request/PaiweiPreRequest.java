/*
 * Request carrying a contest id and a bow string, both set by its only constructor.
 */
package com.beltavex.archeryplus.http.request;

public class PaiweiPreRequest extends BaseRequest {

  private String contestId;
  private String bow;

  /**
   * Takes contestId first, then bow; swapping them still compiles because both are strings.
   */
  public PaiweiPreRequest(String contestId, String bow) {
    this.contestId = contestId;
    this.bow = bow;
  }

  public String getContestId() {
    return this.contestId;
  }

  public void setContestId(String contestId) {
    this.contestId = contestId;
  }

  public String getBow() {
    return this.bow;
  }

  public void setBow(String bow) {
    this.bow = bow;
  }
}
