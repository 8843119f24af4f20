/*
 * Holds one course rating as plain fields: id, comment text, score, an evaluated flag, a timestamp
 * and the rater as a UserBean.
 */
package com.beltavex.archeryplus.entity.edu;

import com.beltavex.archeryplus.entity.topic.UserBean;

/**
 * A rating of a course: the score, the comment, who gave it and when.
 */
public class CourseElevation {

    private String id;
    private String content;
    /**
     * score is an int, so a fractional rating cannot be stored, and 0 is read when it was never
     * set.
     */
    private int score;
    /**
     * evaluated is kept apart from score and content and is not derived from them here.
     */
    private boolean evaluated;
    private long timestamp;
    private UserBean userInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
