/*
 * Holds one streak bonus as plain fields: days is kept as a String, so it is compared as text
 * rather than as a number, and checked and finished are two independent flags, both false until
 * set.
 */
package com.beltavex.archeryplus.entity.check;

/**
 * A bonus for checking in several days (3, 7, 15 or all).
 */
public class CheckExtra {

    private String days;
    private boolean checked;
    private boolean finished;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
