package com.beltavex.archeryplus.entity.train;

/**
 * A day shown on the training charts; day is the day of the week (0 for Sunday).
 */
public class ChartDate {

    private int year;
    private int month;
    /**
     * date holds the day within the month, unlike day, which holds the weekday.
     */
    private int date;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
