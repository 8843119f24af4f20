/*
 * Holds start-up settings read as one object: a socket address string, a rating flag, and two
 * nested objects for a popup and a gift pack. Each nested object is null until its setter runs, so
 * readers must check it before use.
 */
package com.beltavex.archeryplus.entity;

/**
 * Start-up configuration: socket address, the sign-in popup and the gift pack.
 */
public class InitEntity {

    private String socketUrl;
    private boolean rating;
    private PopupBean popup;
    private GiftBag giftPack;

    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public boolean isRating() {
        return rating;
    }

    public void setRating(boolean rating) {
        this.rating = rating;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public void setPopup(PopupBean popup) {
        this.popup = popup;
    }

    public GiftBag getGiftPack() {
        return giftPack;
    }

    public void setGiftPack(GiftBag giftPack) {
        this.giftPack = giftPack;
    }

    /**
     * Static nested, so it can be built on its own and handed to setPopup.
     */
    public static class PopupBean {

        private String photo;
        private String url;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class GiftBag {

        /**
         * Defaults to false, so a gift pack left unset reads as unavailable, even if url has been
         * set.
         */
        private boolean available;
        private String url;

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
