// Stands in for PLDroidPlayer 2.x's listener (com.pili.pldroid.player, not served here).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    /** @param preparedTime ms the preparing took */
    void onPrepared(int preparedTime);
}
