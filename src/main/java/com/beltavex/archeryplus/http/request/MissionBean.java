package com.beltavex.archeryplus.http.request;

/**
 * A bounty mission run: sent to submit or finish it, and returned when it starts with its
 * history id and countdown.
 */
public class MissionBean extends BaseRequest {

    private String historyId;
    private String content;
    private String materialKey;
    /**
     * countdown has no setter. Gson fills it from an answer, and when this is sent it goes out as
     * 0.
     */
    private long countdown;

    /**
     * content and materialKey stay null and are left out of the body.
     */
    public MissionBean(String historyId) {
        this.historyId = historyId;
    }

    public MissionBean(String historyId, String content, String materialKey) {
        this.historyId = historyId;
        this.content = content;
        this.materialKey = materialKey;
    }

    public String getHistoryId() {
        return historyId;
    }

    public long getCountdown() {
        return countdown;
    }
}
