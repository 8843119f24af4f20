package com.beltavex.archeryplus.entity.vip;

import java.io.Serializable;

/**
 * A limited-time VIP activity: its cover image, the page it links to and the goods it sells.
 * Serializable because it is passed on as an intent extra and fragment argument.
 */
public class VipEvent implements Serializable {

    /**
     * Every field must stay serializable, since the whole event goes into intents and fragment
     * arguments; all three are strings now.
     */
    private String cover;
    private String url;
    private String goodsId;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
