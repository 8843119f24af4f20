/*
 * Shows the game layout with nothing to bind; its lazyLoad only checks the inherited prepared and
 * visible flags, then returns.
 */
package com.beltavex.archeryplus.fragment.battle;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;

public class GameFragment extends LazyFragment {
    @Override
    public int getLayout() {
        return R.layout.fragment_game;
    }

    @Override
    public void afterBindView() {

    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }
}
