/*
 * Base type that most request classes here extend; it holds only a data signature string and makes
 * every subclass Serializable.
 */
package com.beltavex.archeryplus.http.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
  private String dataSign;

  public String getDataSign() {
    return dataSign;
  }

  public void setDataSign(String dataSign) {
    this.dataSign = dataSign;
  }
}
