/*
 * Bundles the data for one rating entry: a Match, the rating's descriptive details, real-name
 * information, extra counters with the most recent bow/male/distance choice, and a map of
 * BattleAchivement lists keyed by string. Every class here implements Serializable, so a whole
 * RateBean can be written with Java serialization, for example as an Intent extra. Java
 * serialization also needs the objects reachable from it, such as the Match and each
 * BattleAchivement, to be serializable at runtime, or writing fails with NotSerializableException.
 * The classes hold data only, through getters and setters.
 */
package com.beltavex.archeryplus.discover.rate.entity;

import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.room.BattleAchivement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class RateBean implements Serializable{

    private Match match;
    private RatingBean rating;
    private RealNameBean realName;
    private ExtraBean extra;
    /**
     * Declared with the concrete HashMap and ArrayList classes, both of which are Serializable. A
     * null map is allowed and simply serializes as null.
     */
    private HashMap<String, ArrayList<BattleAchivement>> achievements;
    
    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public RatingBean getRating() {
        return rating;
    }

    public void setRating(RatingBean rating) {
        this.rating = rating;
    }

    public RealNameBean getRealName() {
        return realName;
    }

    public void setRealName(RealNameBean realName) {
        this.realName = realName;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public HashMap<String, ArrayList<BattleAchivement>> getAchievements() {
        return achievements;
    }

    public void setAchievements(HashMap<String, ArrayList<BattleAchivement>> achievements) {
        this.achievements = achievements;
    }


    /**
     * Text and URL details of one rating: title, label, detail link, separate background URLs for
     * the male and female variants, intro, rule, protocol, sponsor, time and cost strings, plus
     * int status and season values.
     */
    public static class RatingBean implements Serializable{
        
        private String battleActivity;
        private String ratingId;
        private String title;
        private String labelUrl;
        private String detailUrl;
        private String backgroundUrlMale;
        private String backgroundUrlFemale;
        private String intro;
        private String rule;
        private String protocol;
        private String sponsor;
        private String ratingTime;
        private String cost;
        /**
         * An int whose meaning is not defined here. Like season it reads 0 until set.
         */
        private int status;
        private int season;

        public int getSeason() {
            return season;
        }

        public void setSeason(int season) {
            this.season = season;
        }

        public String getBattleActivity() {
            return battleActivity;
        }

        public void setBattleActivity(String battleActivity) {
            this.battleActivity = battleActivity;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getRatingId() {
            return ratingId;
        }

        public void setRatingId(String ratingId) {
            this.ratingId = ratingId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getBackgroundUrlMale() {
            return backgroundUrlMale;
        }

        public void setBackgroundUrlMale(String backgroundUrlMale) {
            this.backgroundUrlMale = backgroundUrlMale;
        }

        public String getBackgroundUrlFemale() {
            return backgroundUrlFemale;
        }

        public void setBackgroundUrlFemale(String backgroundUrlFemale) {
            this.backgroundUrlFemale = backgroundUrlFemale;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getRatingTime() {
            return ratingTime;
        }

        public void setRatingTime(String ratingTime) {
            this.ratingTime = ratingTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Real-name data: a name, a male string, a card number and a realName flag. The flag reads
     * false until it is set.
     */
    public static class RealNameBean implements Serializable{

        private String name;
        private String male;
        private String cardNo;
        private boolean realName;

        public boolean isRealName() {
            return realName;
        }

        public void setRealName(boolean realName) {
            this.realName = realName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }
    }

   /**
    * Extra figures attached to a rating: a remaining count that defaults to 0, a first flag that
    * defaults to false, and the most recent bow/male/distance selection.
    */
   public static class ExtraBean implements Serializable{
        private int countLeft;
        private boolean first;
        private RecentBean recent;

        public int getCountLeft() {
            return countLeft;
        }

        public void setCountLeft(int countLeft) {
            this.countLeft = countLeft;
        }

        public RecentBean getRecent() {
            return recent;
        }

        public void setRecent(RecentBean recent) {
            this.recent = recent;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        /**
         * Carries the same three fields as SetachievementRequest: bow category, the male string
         * and distance.
         */
        public static class RecentBean implements Serializable{

            private String bowCategory;
            private String male;
            private int distance;

            public String getBowCategory() {
                return bowCategory;
            }

            public void setBowCategory(String bowCategory) {
                this.bowCategory = bowCategory;
            }

            public String getMale() {
                return male;
            }

            public void setMale(String male) {
                this.male = male;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }
        }
    }
}
