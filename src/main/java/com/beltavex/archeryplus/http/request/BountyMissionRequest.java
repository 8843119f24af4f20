/*
 * Request holding a reward id and a camera id. It is built either empty for setter use or with
 * both values in one constructor call.
 */
package com.beltavex.archeryplus.http.request;

public class BountyMissionRequest extends BaseRequest{
    private String rewardId;
    private String cameraId;

    public BountyMissionRequest() {
        super();
    }

    /**
     * Sets only the two own fields, so the inherited data signature stays null until setDataSign
     * is called.
     */
    public BountyMissionRequest(String rewardId, String cameraId) {
        this.rewardId = rewardId;
        this.cameraId = cameraId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }
}
