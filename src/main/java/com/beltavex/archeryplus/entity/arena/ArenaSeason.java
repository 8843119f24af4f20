package com.beltavex.archeryplus.entity.arena;

/**
 * Holds the details of a season: a rating id, a flag, a season number and a next-season photo
 * string.
 */
public class ArenaSeason {

    private String ratingId;
    private boolean isSeason;
    /**
     * An int that defaults to 0 when unset; it is kept separately from the isSeason flag.
     */
    private int season;
    private String nextSeasonPhoto;

    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    /**
     * Named isIsSeason because the field is isSeason, so bean tools derive the property name
     * isSeason from this getter.
     */
    public boolean isIsSeason() {
        return isSeason;
    }

    public void setIsSeason(boolean isSeason) {
        this.isSeason = isSeason;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public String getNextSeasonPhoto() {
        return nextSeasonPhoto;
    }

    public void setNextSeasonPhoto(String nextSeasonPhoto) {
        this.nextSeasonPhoto = nextSeasonPhoto;
    }
}
