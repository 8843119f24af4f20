// Plain stand-in for Umeng's PushAgent (com.umeng.message; the served push SDK ships native code and
// needs Umeng's common SDK, whose bytecode the JVM's verifier rejects): no push channel is opened.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    /**
     * The context is not used.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Counts the app's start for push statistics; nothing is sent here. */
    public void onAppStart() {
    }
}
