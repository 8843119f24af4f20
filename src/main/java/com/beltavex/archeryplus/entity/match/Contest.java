/*
 * Models a contest with descriptive text, image URLs, sign-up details, timing strings, a numeric
 * status and a signed flag, and it can pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Only intro has a fallback: its getter turns
 * null into an empty string, while every other getter returns the raw field.
 */
package com.beltavex.archeryplus.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

public class Contest implements Parcelable {
    private String detailUrl;
    private String intro;
    private String contestId;
    private String title;
    private String cover;
    private String summary;
    private String rule;
    private String sponsor;
    private String contestTime;
    private int status;
    private String type;
    private String prcaticeTime;
    private boolean signed;
    private String backgroundUrlMale;
    private String backgroundUrlFemale;
    private String scoreType;
    private String rankType;
    private String targetType;
    private String signUrl;
    private String signTime;
    private String recommandLabelUrl;
    private String publishTime;
    private String scale;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * The no-argument constructor leaves every String null, status at 0 and signed false, for code
     * that fills the object through setters.
     */
    public Contest() {
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    /**
     * Returns an empty string instead of null, so callers can use the result directly, for example
     * when checking its length, without a null test. The field itself stays null.
     */
    public String getIntro() {
        if (intro == null) {
            return "";
        }
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRecommandLabelUrl() {
        return recommandLabelUrl;
    }

    public void setRecommandLabelUrl(String recommandLabelUrl) {
        this.recommandLabelUrl = recommandLabelUrl;
    }

    public String getBackgroundUrlMale() {
        return backgroundUrlMale;
    }

    public void setBackgroundUrlMale(String backgroundUrlMale) {
        this.backgroundUrlMale = backgroundUrlMale;
    }

    public String getBackgroundUrlFemale() {
        return backgroundUrlFemale;
    }

    public void setBackgroundUrlFemale(String backgroundUrlFemale) {
        this.backgroundUrlFemale = backgroundUrlFemale;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getContestTime() {
        return contestTime;
    }

    public void setContestTime(String contestTime) {
        this.contestTime = contestTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrcaticeTime() {
        return prcaticeTime;
    }

    public void setPrcaticeTime(String prcaticeTime) {
        this.prcaticeTime = prcaticeTime;
    }

    /**
     * Rebuilds a Contest from a Parcel written by writeToParcel. Each read must match the type and
     * position of the matching write. The order here is not declaration order: sponsor comes after
     * the two background URLs, and scale comes last, after the signed byte. Adding or moving a
     * field means editing both methods in step, or every later field would pick up its neighbour's
     * value.
     */
    protected Contest(Parcel in) {
        detailUrl = in.readString();
        intro = in.readString();
        contestId = in.readString();
        title = in.readString();
        cover = in.readString();
        summary = in.readString();
        rule = in.readString();
        backgroundUrlMale = in.readString();
        backgroundUrlFemale = in.readString();
        sponsor = in.readString();
        contestTime = in.readString();
        scoreType = in.readString();
        rankType = in.readString();
        targetType = in.readString();
        signTime = in.readString();
        signUrl = in.readString();
        recommandLabelUrl = in.readString();
        publishTime = in.readString();
        type = in.readString();
        prcaticeTime = in.readString();
        // status is an int and signed a single byte. Reading either one at another position in the
        // string sequence would shift every value after it.
        status = in.readInt();
        // Any nonzero byte becomes true; writeToParcel only ever writes 1 or 0.
        signed = in.readByte() != 0;
        // scale follows the signed byte in both methods, so it stays the last read to line up with
        // the last write.
        scale = in.readString();
    }

    /**
     * Android's Parcel reading looks up this static CREATOR field to build Contest objects.
     * newArray allocates a typed array of the requested size, filled with nulls.
     */
    public static final Creator<Contest> CREATOR = new Creator<Contest>() {
        @Override
        public Contest createFromParcel(Parcel in) {
            return new Contest(in);
        }

        @Override
        public Contest[] newArray(int size) {
            return new Contest[size];
        }
    };

    /**
     * Returns 0, meaning the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, and flags is
     * ignored. Null strings are allowed: Parcel.writeString accepts null, and readString gives
     * null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detailUrl);
        dest.writeString(intro);
        dest.writeString(contestId);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(summary);
        dest.writeString(rule);
        dest.writeString(backgroundUrlMale);
        dest.writeString(backgroundUrlFemale);
        dest.writeString(sponsor);
        dest.writeString(contestTime);
        dest.writeString(scoreType);
        dest.writeString(rankType);
        dest.writeString(targetType);
        dest.writeString(signTime);
        dest.writeString(signUrl);
        dest.writeString(recommandLabelUrl);
        dest.writeString(publishTime);
        dest.writeString(type);
        dest.writeString(prcaticeTime);
        dest.writeInt(status);
        // signed goes out as one byte, 1 for true and 0 for false, matching the readByte != 0 test
        // on the reading side.
        dest.writeByte((byte) (signed ? 1 : 0));
        dest.writeString(scale);
    }
}
