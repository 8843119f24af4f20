// Plain stand-in for Rong CallLib's RongCallClient (io.rong, not served here; audio calls need the
// native SDK): it only keeps whether the local microphone is on.
package io.rong.calllib;

public class RongCallClient {

    private static final RongCallClient INSTANCE = new RongCallClient();
    private boolean enableLocalAudio = true;

    private RongCallClient() {
    }

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /**
     * This only stores the flag; unlike CallLib, no microphone is muted.
     */
    public void setEnableLocalAudio(boolean enable) {
        enableLocalAudio = enable;
    }
}
