/*
 * Wraps the battle home page's current contest in a single ContestBean. That bean carries text,
 * links, counters and one status int per stage (sign-up, rank, round, weed). Beside the stage
 * fields it holds the group tree and lists of the viewer's groups. A caller walks down the
 * nesting, for example getContest().getGroup().getList().get(0).getList().get(0).getTimeText(), to
 * reach one group's time text under the first bow category. All classes are static nested beans
 * with no logic, and each getter returns the stored reference, so a missing level shows up as
 * null.
 */
package com.beltavex.archeryplus.entity.battle;

import java.util.List;

/**
 * The current contest of the battle home page with its sign-up, ranking, round and final ("weed")
 * stages.
 */
public class HomeBattleBean {

    /**
     * Null until set, so callers must check it before reading any contest field.
     */
    private ContestBean contest;

    public ContestBean getContest() {
        return contest;
    }

    public void setContest(ContestBean contest) {
        this.contest = contest;
    }

    /**
     * One flat bean holding every stage of a contest. Each stage has its own status int plus time
     * and rule text, and this class does not check that the stages agree with each other.
     */
    public static class ContestBean {

        private String contestId;
        private String title;
        private String cover;
        private String summary;
        private String rule;
        private String ruleContent;
        private String detailUrl;
        private String signUrl;
        private String scoreUrl;
        /**
         * status, signStatus, rankStatus, roundStatus and weedStatus are primitive ints, so each
         * reads 0 when never set. Their codes are not defined in this class.
         */
        private int status;
        private int signStatus;
        /**
         * signed is a boolean held apart from signStatus, so the two are not kept in step here.
         */
        private boolean signed;
        /**
         * signCount is a primitive int, so it reads 0 both when never set and when the count is
         * truly zero.
         */
        private int signCount;
        /**
         * The times are display Strings such as signTime, rankTime and weedTime. They are never
         * parsed into dates here.
         */
        private String signTime;
        private int rankStatus;
        private String rankTime;
        private String rankRuleText;
        private int roundStatus;
        private String roundRuleText;
        private int weedStatus;
        private String weedTime;
        private String weedRuleText;
        /**
         * The contest-wide group tree: GroupBean, then ListBeanX per bow category, then
         * ListBeanSecond per group.
         */
        private GroupBean group;
        /**
         * myRoundGroup and myWeedGroup list the viewer's own groups by groupId and a status
         * String. Either list can be null or empty.
         */
        private List<MyGroupBean> myRoundGroup;
        private List<MyGroupBean> myWeedGroup;
        /**
         * Reuses HomeJfZongBean, so each entry here has a name and a list of groups, unlike the
         * MyGroupBean entries above.
         */
        private List<HomeJfZongBean> allWeedGroup;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getRuleContent() {
            return ruleContent;
        }

        public void setRuleContent(String ruleContent) {
            this.ruleContent = ruleContent;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public String getScoreUrl() {
            return scoreUrl;
        }

        public void setScoreUrl(String scoreUrl) {
            this.scoreUrl = scoreUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getRankStatus() {
            return rankStatus;
        }

        public void setRankStatus(int rankStatus) {
            this.rankStatus = rankStatus;
        }

        public String getRankTime() {
            return rankTime;
        }

        public void setRankTime(String rankTime) {
            this.rankTime = rankTime;
        }

        public String getRankRuleText() {
            return rankRuleText;
        }

        public void setRankRuleText(String rankRuleText) {
            this.rankRuleText = rankRuleText;
        }

        public int getRoundStatus() {
            return roundStatus;
        }

        public void setRoundStatus(int roundStatus) {
            this.roundStatus = roundStatus;
        }

        public String getRoundRuleText() {
            return roundRuleText;
        }

        public void setRoundRuleText(String roundRuleText) {
            this.roundRuleText = roundRuleText;
        }

        public int getWeedStatus() {
            return weedStatus;
        }

        public void setWeedStatus(int weedStatus) {
            this.weedStatus = weedStatus;
        }

        public String getWeedTime() {
            return weedTime;
        }

        public void setWeedTime(String weedTime) {
            this.weedTime = weedTime;
        }

        public String getWeedRuleText() {
            return weedRuleText;
        }

        public void setWeedRuleText(String weedRuleText) {
            this.weedRuleText = weedRuleText;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public List<MyGroupBean> getMyRoundGroup() {
            return myRoundGroup;
        }

        public void setMyRoundGroup(List<MyGroupBean> myRoundGroup) {
            this.myRoundGroup = myRoundGroup;
        }

        public List<MyGroupBean> getMyWeedGroup() {
            return myWeedGroup;
        }

        public void setMyWeedGroup(List<MyGroupBean> myWeedGroup) {
            this.myWeedGroup = myWeedGroup;
        }

        public List<HomeJfZongBean> getAllWeedGroup() {
            return allWeedGroup;
        }

        public void setAllWeedGroup(List<HomeJfZongBean> allWeedGroup) {
            this.allWeedGroup = allWeedGroup;
        }

        /**
         * Here status is a String, while every stage status in ContestBean is an int, so compare
         * it as text.
         */
        public static class MyGroupBean {

            private String groupId;
            private String status;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * The top level of the tree: one id and name pair, plus its entries per bow category.
         */
        public static class GroupBean {

            private String inId;
            private String inName;
            private List<ListBeanX> list;

            public String getInId() {
                return inId;
            }

            public void setInId(String inId) {
                this.inId = inId;
            }

            public String getInName() {
                return inName;
            }

            public void setInName(String inName) {
                this.inName = inName;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Each entry pairs one bowCategory with the groups under it. Its field is also named
             * list, like the one in the parent, but it holds ListBeanSecond rather than ListBeanX.
             */
            public static class ListBeanX {

                private String bowCategory;
                private List<ListBeanSecond> list;

                public String getBowCategory() {
                    return bowCategory;
                }

                public void setBowCategory(String bowCategory) {
                    this.bowCategory = bowCategory;
                }

                public List<ListBeanSecond> getList() {
                    return list;
                }

                public void setList(List<ListBeanSecond> list) {
                    this.list = list;
                }

                /**
                 * A leaf of the tree: one group's id, name and display time. It has no children.
                 */
                public static class ListBeanSecond {

                    private String id;
                    private String name;
                    private String timeText;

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

                    public String getTimeText() {
                        return timeText;
                    }

                    public void setTimeText(String timeText) {
                        this.timeText = timeText;
                    }
                }
            }
        }
    }
}
