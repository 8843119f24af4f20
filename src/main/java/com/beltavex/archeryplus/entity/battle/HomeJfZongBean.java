/*
 * Holds one group of the final stage by name, together with its battles. Each battle entry stores
 * a name, a time text and a bow category as Strings, and nothing here parses them.
 */
package com.beltavex.archeryplus.entity.battle;

import java.util.List;

/**
 * A group of the final stage and its battles.
 */
public class HomeJfZongBean {

    private String name;
    /**
     * Null until set. HomeBattleBean.ContestBean.getAllWeedGroup() returns a list of these
     * objects.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * It has the same three fields as GroupBattleListBean.GroupBean and
     * HomeBattleBean.GroupBean.ListBeanX.ListBeanSecond minus the id, yet it is a distinct type.
     * Values must be copied field by field to move between them.
     */
    public static class ListBean {

        private String name;
        private String timeText;
        private String bowCategory;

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

        public String getBowCategory() {
            return bowCategory;
        }

        public void setBowCategory(String bowCategory) {
            this.bowCategory = bowCategory;
        }
    }
}
