/*
 * Holds a user's id, name, match count and checked flag, plus a nested GymBean for the gym, all
 * with plain accessors.
 */
package com.beltavex.archeryplus.entity;

public class User {

    private String userId;
    private String username;
    private int totalMatch;
    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked;
    /**
     * Null until setGym is called; the getter returns the same GymBean, so edits through it change
     * this user.
     */
    private GymBean gym;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(int totalMatch) {
        this.totalMatch = totalMatch;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public GymBean getGym() {
        return gym;
    }

    public void setGym(GymBean gym) {
        this.gym = gym;
    }

    public static class GymBean {

        private String id;
        private String name;

        /**
         * The only constructor, so a GymBean needs id and name to be built, though either may
         * still be null.
         */
        public GymBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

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
    }
}
