/*
 * Wraps only a list of ScoreTask entries in dailyTasks, the same element type ScoreDetailEntity
 * uses for its task lists.
 */
package com.beltavex.archeryplus.entity.sign;

import java.util.List;

public class TaskEntity {
    private List<ScoreTask> dailyTasks;

    public List<ScoreTask> getDailyTasks() {
        return dailyTasks;
    }

    public void setDailyTasks(List<ScoreTask> dailyTasks) {
        this.dailyTasks = dailyTasks;
    }
}
