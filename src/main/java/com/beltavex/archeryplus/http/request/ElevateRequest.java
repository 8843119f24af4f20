/*
 * Request holding one integer, envaluation, set at construction and changeable by its setter.
 */
package com.beltavex.archeryplus.http.request;

public class ElevateRequest extends BaseRequest {

  /**
   * Stored as an int, so only whole values can be held.
   */
  private int envaluation;

  public ElevateRequest(int envaluation) {
    this.envaluation = envaluation;
  }

  public float getEnvaluation() {
    return this.envaluation;
  }

  public void setEnvaluation(int envaluation) {
    this.envaluation = envaluation;
  }
}
