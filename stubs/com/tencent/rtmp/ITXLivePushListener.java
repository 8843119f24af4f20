// Stands in for LiteAV's pusher listener (com.tencent.rtmp; the served SDK needs its native libraries).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
