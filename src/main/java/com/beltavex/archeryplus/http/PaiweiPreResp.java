package com.beltavex.archeryplus.http;

import java.io.Serializable;
import java.util.List;

/**
 * Ranking-match round as the server gives it before and after start: room, round, timing, the
 * chat room, the push address and the shooter.
 */
public class PaiweiPreResp {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private int round;
        private int roundTime;
        private String roundTxt;
        private String lunTxt;
        private String bowCategory;
        private int distance;
        private String chatroomId;
        private String pushUrl;
        private UserInfoBean userInfo;
        /**
         * Arrow scores of each finished end.
         */
        private List<List<String>> scores;

        public String getId() {
            return id;
        }

        public int getRound() {
            return round;
        }

        public int getRoundTime() {
            return roundTime;
        }

        public String getRoundTxt() {
            return roundTxt;
        }

        public String getLunTxt() {
            return lunTxt;
        }

        public String getBowCategory() {
            return bowCategory;
        }

        public int getDistance() {
            return distance;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<List<String>> getScores() {
            return scores;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String realName;
        private String male;
        private String gym;

        public String getRealName() {
            return realName;
        }

        public String getMale() {
            return male;
        }

        public String getGym() {
            return gym;
        }
    }
}
