package com.beltavex.archeryplus.entity.sign;

/**
 * A daily points task: its reward, how often it can be done, how often it was done today and
 * whether the reward was collected.
 */
public class ScoreTask {
    private String id;
    private String title;
    private String description;
    private int points;
    /**
     * Compare finished with times to tell whether the task can be done again today; received is
     * tracked separately.
     */
    private int times;
    private int finished;
    private boolean received;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public int getTimes() {
        return times;
    }

    public int getFinished() {
        return finished;
    }

    public boolean isReceived() {
        return received;
    }
}
