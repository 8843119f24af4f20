/*
 * Carries a bounty video submission as a request body. The three-argument constructor leaves
 * description null, and Gson by default leaves null fields out of the JSON rather than writing
 * them as null.
 */
package com.beltavex.archeryplus.http.request;

/**
 * A recorded bounty video: mission, video and cover urls, and an optional description.
 */
public class BountyVideoRequest extends BaseRequest {

    private String missionId;
    private String videoUrl;
    private String coverUrl;
    private String description;

    public BountyVideoRequest(String missionId, String videoUrl, String coverUrl) {
        this.missionId = missionId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    public BountyVideoRequest(String missionId, String videoUrl, String coverUrl, String description) {
        this.missionId = missionId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.description = description;
    }
}
