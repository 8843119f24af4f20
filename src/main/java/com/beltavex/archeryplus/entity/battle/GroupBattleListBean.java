/*
 * Groups one battle group's header (name, time text, bow category) with its members. Each member
 * carries a RoomInfoBean whose status code, together with the optional room, decides what a caller
 * can do with that member. All classes are static nested beans with no logic, and the getters
 * return stored references directly.
 */
package com.beltavex.archeryplus.entity.battle;

import com.beltavex.archeryplus.entity.room.RoomInfo;

import java.util.List;

/**
 * A battle group of a contest and its members with the state of their rooms.
 */
public class GroupBattleListBean {

    /**
     * This GroupBean is a different class from HomeBattleBean.ContestBean.GroupBean, despite the
     * same simple name, so import the nested one you mean.
     */
    private GroupBean group;
    private List<MembersBean> members;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * Time and bow category are kept as display Strings and are not parsed here.
     */
    public static class GroupBean {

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

    /**
     * One member of the group. The member's room state lives in roomInfo rather than in fields of
     * its own.
     */
    public static class MembersBean {

        private String username;
        private String avatar;
        /**
         * Null until set. A caller reads getRoomInfo().getStatus() to choose among the cases
         * listed on RoomInfoBean.
         */
        private RoomInfoBean roomInfo;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * status 20: no room yet, 30: a room to join, 40/90: a battle to watch.
         */
        public static class RoomInfoBean {

            /**
             * A primitive int, so it is 0 when never set. 0 is not one of the listed codes, and
             * neither is any other unlisted value.
             */
            private int status;
            /**
             * The room for the member; it may stay null, since nothing here requires it for any
             * status.
             */
            private RoomInfo room;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public RoomInfo getRoom() {
                return room;
            }

            public void setRoom(RoomInfo room) {
                this.room = room;
            }
        }
    }
}
