/*
 * Callbacks for the user's own rating: the MineRate result, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.discover.rate.entity.MineRate;

public interface MineRatingLoadView extends BaseLoadView {
    void getMineRatingSuccess(MineRate mineRate);
    void getinfoError(int code);
}
