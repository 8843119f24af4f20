/*
 * Holds the answer that sets up a ranking game. Gson fills it from JSON: result first, then the
 * nested ResultBean and its UserInfoBean, each matched by field name. Every level implements
 * Serializable, so the whole tree can go through Java serialization. Nothing here checks or
 * computes values; each getter returns what was parsed or set.
 */
package com.beltavex.archeryplus.http;

import java.io.Serializable;
import java.util.List;

/**
 * A ranking game that was set up: the round to shoot and the shooter.
 */
public class PaiweiPreResp implements Serializable {

    /**
     * Null when the answer has no result key, so callers need to check getResult() before reading
     * deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Gson matches JSON keys to these field names exactly, since none is renamed, so renaming a
     * field stops it from being read.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String chatroomId;
        private String pushUrl;
        private String bowCategory;
        /**
         * The int fields stay 0 when their keys are missing, so a real 0 cannot be told apart from
         * an absent value.
         */
        private int distance;
        private int round;
        private int roundTime;
        private String lunTxt;
        private String roundTxt;
        /**
         * Gson builds an ArrayList here, which keeps the object serializable. A list passed to
         * setScores must also be serializable, or writing the object fails with
         * NotSerializableException.
         */
        private List<String> scores;
        /**
         * Null when the answer has no userInfo object.
         */
        private UserInfoBean userInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getBowCategory() {
            return bowCategory;
        }

        public void setBowCategory(String bowCategory) {
            this.bowCategory = bowCategory;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public int getRoundTime() {
            return roundTime;
        }

        public void setRoundTime(int roundTime) {
            this.roundTime = roundTime;
        }

        public String getLunTxt() {
            return lunTxt;
        }

        public void setLunTxt(String lunTxt) {
            this.lunTxt = lunTxt;
        }

        public String getRoundTxt() {
            return roundTxt;
        }

        public void setRoundTxt(String roundTxt) {
            this.roundTxt = roundTxt;
        }

        public List<String> getScores() {
            return scores;
        }

        public void setScores(List<String> scores) {
            this.scores = scores;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Must stay Serializable, because ResultBean holds it in a field and Java serialization
         * writes the whole object graph.
         */
        public static class UserInfoBean implements Serializable {

            private String realName;
            private String male;
            private String gym;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getMale() {
                return male;
            }

            public void setMale(String male) {
                this.male = male;
            }

            public String getGym() {
                return gym;
            }

            public void setGym(String gym) {
                this.gym = gym;
            }
        }
    }
}
