package com.beltavex.archeryplus.entity.danmu;

import java.util.List;

/**
 * A bullet comment to show over a live video, made of coloured text parts.
 */
public class DanmakuEntity {

    /**
     * Not read by DanMuHelper; only richText decides what is shown.
     */
    private int type;
    /**
     * A null list makes DanMuHelper.addDanMu show nothing.
     */
    private List<RichMessage> richText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<RichMessage> getRichText() {
        return richText;
    }

    public void setRichText(List<RichMessage> richText) {
        this.richText = richText;
    }
}
