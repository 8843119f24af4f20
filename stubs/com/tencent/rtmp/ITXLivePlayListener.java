// Stands in for LiteAV's player listener (com.tencent.rtmp; the served SDK needs its native libraries).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
