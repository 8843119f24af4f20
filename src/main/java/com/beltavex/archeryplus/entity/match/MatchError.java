package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

/**
 * Why a match could not start.
 */
public class MatchError implements Serializable {

    /**
     * code stays 0 until set. The meaning of each value is not defined in this class.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
