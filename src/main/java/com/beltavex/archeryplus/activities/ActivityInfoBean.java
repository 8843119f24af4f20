/*
 * Plain data holder for one row of the activity page, read and written only through getters and
 * setters, with nothing checked on set. MyContestsBean pairs a contest with my ScoreBean for it,
 * and the other two fields hold the placeholder text or the list of new contests.
 */
package com.beltavex.archeryplus.activities;

import com.beltavex.archeryplus.entity.match.Contest;

import java.util.List;

/**
 * One row of the activity page: either my contests, the placeholder between the blocks, or the new
 * contests.
 */
public class ActivityInfoBean {

    /**
     * Nothing here enforces which of the three fields a row has set; the ones left unset read back
     * as null, so readers must check.
     */
    private List<MyContestsBean> myContests;
    private String placeholder;
    private List<Contest> newContests;

    public List<MyContestsBean> getMyContests() {
        return myContests;
    }

    public void setMyContests(List<MyContestsBean> myContests) {
        this.myContests = myContests;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public List<Contest> getNewContests() {
        return newContests;
    }

    public void setNewContests(List<Contest> newContests) {
        this.newContests = newContests;
    }

    /**
     * Pairs one contest with my result in it, so both arrive together in a single list item.
     */
    public static class MyContestsBean {

        private Contest contest;
        private ScoreBean score;

        public Contest getContest() {
            return contest;
        }

        public void setContest(Contest contest) {
            this.contest = contest;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public static class ScoreBean {

            /**
             * Kept as a String, so any number formatting or parsing is up to whoever reads it.
             */
            private String bestScore;
            /**
             * A primitive, so an unset rank reads back as 0 instead of null.
             */
            private int rank;

            public String getBestScore() {
                return bestScore;
            }

            public void setBestScore(String bestScore) {
                this.bestScore = bestScore;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
