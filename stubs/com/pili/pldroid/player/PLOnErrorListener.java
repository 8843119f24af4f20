// Stands in for PLDroidPlayer 2.x's listener (com.pili.pldroid.player, not served here).
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    /** The source could not be opened. */
    int ERROR_CODE_OPEN_FAILED = -2;

    /** @return true when the app handled the error */
    boolean onError(int errorCode);
}
