/*
 * Holds one gym's detail as plain fields, each with a getter and setter and no logic; nested
 * UserBindBean and ChallengeBean carry the bound users' avatars and the per-bow best challengers,
 * which are GymUser rows. Nothing is validated or defaulted, so a field never set stays null, or 0
 * for the number fields, and readers must check before use.
 */
package com.beltavex.archeryplus.discover.gym;

import com.beltavex.archeryplus.entity.gym.GymBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gym detail as the server sends it: the gym itself, its banner, the bound users and the best
 * challenger per bow.
 */
public class GymDetailBean {

    private String id;
    private String name;
    private String cover;
    private String address;
    /**
     * A free string, not a parsed time range.
     */
    private String workingTime;
    private String scale;
    /**
     * A separate count from userBind, so nothing keeps it equal to the size of that list.
     */
    private int userCount;
    /**
     * Stored as doubles; an unset coordinate reads 0.0, which cannot be told apart from a real
     * zero.
     */
    private double longitude;
    private double latitude;
    private String detail;
    /**
     * A plain string with no format check.
     */
    private String tel;
    /**
     * Declared as ArrayList rather than List, so the setter needs an ArrayList.
     */
    private ArrayList<GymBannerBean> gymBanner;
    /**
     * Each bound user carries only an avatar.
     */
    private List<UserBindBean> userBind;
    /**
     * Null when never set, and each of its five bow slots may also be null on its own.
     */
    private ChallengeBean challenge;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public ArrayList<GymBannerBean> getGymBanner() {
        return gymBanner;
    }

    public void setGymBanner(ArrayList<GymBannerBean> gymBanner) {
        this.gymBanner = gymBanner;
    }

    public List<UserBindBean> getUserBind() {
        return userBind;
    }

    public void setUserBind(List<UserBindBean> userBind) {
        this.userBind = userBind;
    }

    public ChallengeBean getChallenge() {
        return challenge;
    }

    public void setChallenge(ChallengeBean challenge) {
        this.challenge = challenge;
    }

    /**
     * One bound user reduced to an avatar string.
     */
    public static class UserBindBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Best challenger of the gym for each bow category (ct traditional, ml hunting, gg barebow, fh
     * compound, fq recurve).
     */
    public static class ChallengeBean {

        /**
         * An unset slot stays null, so each getter result needs its own null check.
         */
        private GymUser ct;
        private GymUser ml;
        private GymUser gg;
        private GymUser fh;
        private GymUser fq;

        public GymUser getCt() {
            return ct;
        }

        public void setCt(GymUser ct) {
            this.ct = ct;
        }

        public GymUser getMl() {
            return ml;
        }

        public void setMl(GymUser ml) {
            this.ml = ml;
        }

        public GymUser getGg() {
            return gg;
        }

        public void setGg(GymUser gg) {
            this.gg = gg;
        }

        public GymUser getFh() {
            return fh;
        }

        public void setFh(GymUser fh) {
            this.fh = fh;
        }

        public GymUser getFq() {
            return fq;
        }

        public void setFq(GymUser fq) {
            this.fq = fq;
        }

        /**
         * One challenger row; bowCategory repeats the category as a string next to the slot it
         * sits in.
         */
        public static class GymUser {

            private String bowCategory;
            private String username;
            /**
             * Kept as a string, so it is shown as given and any sorting or arithmetic needs
             * parsing first.
             */
            private String score;
            private String avatar;

            public String getBowCategory() {
                return bowCategory;
            }

            public void setBowCategory(String bowCategory) {
                this.bowCategory = bowCategory;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
