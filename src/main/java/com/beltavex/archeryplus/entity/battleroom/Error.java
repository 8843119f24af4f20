/*
 * Holds a numeric error code plus optional report content. The class is named Error, so inside
 * this package it hides java.lang.Error, and code elsewhere must import it explicitly.
 */
package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.room.ReportContent;

import java.io.Serializable;

/**
 * 加入/创建房间失败时的错误：错误码，封禁时 content 带封禁时间和原因。
 */
public class Error implements Serializable {
    /**
     * A primitive int, so it reads 0 when the code was never set.
     */
    private int code;
    private ReportContent content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ReportContent getContent() {
        return content;
    }

    public void setContent(ReportContent content) {
        this.content = content;
    }
}
