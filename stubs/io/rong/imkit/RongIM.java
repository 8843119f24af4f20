// Replacement for Rong IMKit's RongIM entry (io.rong, not served here): forwards to the in-process
// RongIMClient of this stand-in.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private RongIM() {
    }

    /** @param timeLimit seconds to keep trying; the in-process connection answers at once */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, timeLimit, callback);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.addOnReceiveMessageListener(listener);
    }
}
