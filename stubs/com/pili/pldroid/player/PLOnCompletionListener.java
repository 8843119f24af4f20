// Stands in for PLDroidPlayer 2.x's listener (com.pili.pldroid.player, not served here).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
