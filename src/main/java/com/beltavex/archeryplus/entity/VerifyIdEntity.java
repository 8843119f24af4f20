/*
 * Holds a success flag and an int code; code reads 0 until set, and the two are not linked.
 */
package com.beltavex.archeryplus.entity;

public class VerifyIdEntity {

    private boolean verifySuccess;
    private int code;

    public boolean isVerifySuccess() {
        return verifySuccess;
    }

    public void setVerifySuccess(boolean verifySuccess) {
        this.verifySuccess = verifySuccess;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
