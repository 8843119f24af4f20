/*
 * Holds one error message; getError returns null until setError runs.
 */
package com.beltavex.archeryplus.entity;

public class ErrorInfoBean {

    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
