/*
 * Groups contest results into two lists: online entries of the nested OnlineResultsBean type and
 * offline entries of ContestsBean, which is shared with the match package. Each list is held and
 * returned by reference. A list stays null when it is never set, so readers should check both
 * lists before use.
 */
package com.beltavex.archeryplus.entity.live;

import com.beltavex.archeryplus.entity.match.ContestsBean;

import java.util.List;

/**
 * Contest results: online contests (OnlineResultsBean) and offline ones (ContestsBean, the item
 * BattleOfflineAdapter reads: sponsor, sign info, times, status).
 */
public class BattleAllEntity {

    private List<OnlineResultsBean> onlineResults;
    /**
     * Offline entries reuse ContestsBean rather than a type of their own, so any change to
     * ContestsBean reaches this list too.
     */
    private List<ContestsBean> offlineResults;

    public List<OnlineResultsBean> getOnlineResults() {
        return onlineResults;
    }

    public void setOnlineResults(List<OnlineResultsBean> onlineResults) {
        this.onlineResults = onlineResults;
    }

    public List<ContestsBean> getOfflineResults() {
        return offlineResults;
    }

    public void setOfflineResults(List<ContestsBean> offlineResults) {
        this.offlineResults = offlineResults;
    }

    /**
     * Static nested, so it can be created without a BattleAllEntity instance. It carries only
     * strings, so contestTime and scoreType are kept as text and never parsed here.
     */
    public static class OnlineResultsBean {

        private String contestId;
        private String title;
        private String sponsor;
        private String contestTime;
        private String cover;
        private String scoreType;

        public String getContestId() {
            return contestId;
        }

        public void setContestId(String contestId) {
            this.contestId = contestId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getContestTime() {
            return contestTime;
        }

        public void setContestTime(String contestTime) {
            this.contestTime = contestTime;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getScoreType() {
            return scoreType;
        }

        public void setScoreType(String scoreType) {
            this.scoreType = scoreType;
        }
    }
}
