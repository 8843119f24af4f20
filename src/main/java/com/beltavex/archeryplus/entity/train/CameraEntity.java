/*
 * Groups CameraType entries into two lists, ezviz and UAV, with plain accessors. Both lists stay
 * null until their setters run.
 */
package com.beltavex.archeryplus.entity.train;

import java.util.List;

public class CameraEntity {
    private List<CameraType> ezviz;
    private List<CameraType> UAV;

    public List<CameraType> getEzviz() {
        return ezviz;
    }

    public void setEzviz(List<CameraType> ezviz) {
        this.ezviz = ezviz;
    }

    public List<CameraType> getUAV() {
        return UAV;
    }

    public void setUAV(List<CameraType> UAV) {
        this.UAV = UAV;
    }
}
