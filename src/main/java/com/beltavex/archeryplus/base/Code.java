package com.beltavex.archeryplus.base;

/**
 * 固定值
 */

public class Code {
    /**
     * Values run from 1 to 4.
     */
    public final static int REJECT = 1 ;//拒绝
    public final static int  OFF_LINE= 2 ;//离线
    public final static int  NO_RESPONSE= 3 ;//无响应
    public final static int BUSY = 4 ;//繁忙
}
