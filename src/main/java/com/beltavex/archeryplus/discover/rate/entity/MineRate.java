/*
 * Holds a user's rating record: a date, a season number, the list of achievement entries, a season
 * history of RatingSeason items and a Share object, all reached through plain getters and setters
 * with no other logic. Two nested holders describe single results, each keyed by bow category, a
 * male string and distance. AllAchievementsBean also implements Android's Parcelable, which lets
 * its instances be written into a Parcel and rebuilt from one, for example inside an Intent or
 * Bundle. HistoryBean has no such support.
 */
package com.beltavex.archeryplus.discover.rate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltavex.archeryplus.entity.history.MatchVideo;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.rate.RatingSeason;

import java.util.List;

public class MineRate {

    private String date;
    /**
     * Defaults to 1, so getSeason returns 1 rather than 0 until a value is set.
     */
    private int season = 1;
    /**
     * Stays null until setAllAchievements is called, so callers must check before iterating.
     */
    private List<AllAchievementsBean> allAchievements;
    /**
     * The history list holds RatingSeason items, not the nested HistoryBean type declared below.
     */
    private List<RatingSeason> history;
    private Share share;

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AllAchievementsBean> getAllAchievements() {
        return allAchievements;
    }

    public void setAllAchievements(List<AllAchievementsBean> allAchievements) {
        this.allAchievements = allAchievements;
    }

    public List<RatingSeason> getHistory() {
        return history;
    }

    public void setHistory(List<RatingSeason> history) {
        this.history = history;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    /**
     * One result entry with the same keys as AllAchievementsBean plus a best flag and a
     * MatchVideo. It does not implement Parcelable, so it cannot be put into a Parcel the way
     * AllAchievementsBean can.
     */
    public static class HistoryBean {

        private String bowCategory;
        private String male;
        private int distance;
        private String achievement;
        private int rank;
        private int sumScore;
        private boolean best;
        private long timestamp;
        private MatchVideo video;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getBowCategory() {
            return bowCategory;
        }

        public void setBowCategory(String bowCategory) {
            this.bowCategory = bowCategory;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getSumScore() {
            return sumScore;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public boolean isBest() {
            return best;
        }

        public void setBest(boolean best) {
            this.best = best;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public MatchVideo getVideo() {
            return video;
        }

        public void setVideo(MatchVideo video) {
            this.video = video;
        }
    }

    /**
     * One achievement result that implements Parcelable. Its fields travel through a Parcel in the
     * fixed order used by writeToParcel and the Parcel constructor.
     */
    public static class AllAchievementsBean implements Parcelable {

        private long timestamp;
        private String bowCategory;
        private String male;
        private int distance;
        private String achievement;
        private int rank;
        private int sumScore;
        private boolean show;
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getBowCategory() {
            return bowCategory;
        }

        public void setBowCategory(String bowCategory) {
            this.bowCategory = bowCategory;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getSumScore() {
            return sumScore;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * Declaring the protected Parcel constructor removes Java's implicit default constructor,
         * so this empty public one is what keeps `new AllAchievementsBean()` compiling.
         */
        public AllAchievementsBean() {
        }


        @Override
        public int describeContents() {
            // Returning 0 reports that the written contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel values are positional, not named, so this write order must match the reads in
            // the Parcel constructor one for one. It differs from the field declaration order, and
            // the reads follow the write order. Example: if distance and sumScore were written in
            // swapped order without changing the reads, each field would come back holding the
            // other's value.
            dest.writeLong(this.timestamp);
            dest.writeString(this.bowCategory);
            dest.writeInt(this.distance);
            dest.writeInt(this.sumScore);
            dest.writeString(this.male);
            dest.writeString(this.achievement);
            dest.writeInt(this.rank);
            // The boolean goes out as a single byte, 1 for true and 0 for false, and the
            // constructor turns it back with != 0.
            dest.writeByte(this.show ? (byte) 1 : (byte) 0);
            dest.writeInt(this.total);
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them: timestamp,
         * bowCategory, distance, sumScore, male, achievement, rank, show, total.
         */
        protected AllAchievementsBean(Parcel in) {
            this.timestamp = in.readLong();
            this.bowCategory = in.readString();
            this.distance = in.readInt();
            this.sumScore = in.readInt();
            this.male = in.readString();
            this.achievement = in.readString();
            this.rank = in.readInt();
            this.show = in.readByte() != 0;
            this.total = in.readInt();
        }

        /**
         * Android's Parcelable contract looks up this public static CREATOR field to rebuild
         * instances. createFromParcel delegates to the Parcel constructor, and newArray supplies
         * correctly typed arrays when a Parcel holds an array of these.
         */
        public static final Creator<AllAchievementsBean> CREATOR = new Creator<AllAchievementsBean>() {
            @Override
            public AllAchievementsBean createFromParcel(Parcel source) {
                return new AllAchievementsBean(source);
            }

            @Override
            public AllAchievementsBean[] newArray(int size) {
                return new AllAchievementsBean[size];
            }
        };
    }


}
