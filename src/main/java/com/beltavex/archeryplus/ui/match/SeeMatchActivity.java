/*
 * go puts a MatchLive into the intent, and afterCreate reads it back. afterCreate keeps the screen
 * on and shows the latest screenshot full-size. It then shows SeeMatchFragment with this activity
 * as its menu listener. If a fragment tagged "match" already exists, only the listener is
 * re-attached, so no second copy is shown. When the match ends, a RefreshLiveEvent is posted on
 * the default EventBus before the activity closes.
 */
package com.beltavex.archeryplus.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchLive;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 观看赛事直播: the match's latest target picture behind the layer (chat, danmaku, current
 * scores, report, follow) of the MatchLive passed as "json".
 */
public class SeeMatchActivity extends BaseActivity implements SeeMatchFragment.OnMenuListener {

    private SeeMatchFragment seeMatchFragment;

    /**
     * The extra key "json" must match the one afterCreate reads with getSerializableExtra.
     */
    public static void go(Context context, MatchLive matchLive) {
        Intent intent = new Intent(context, SeeMatchActivity.class);
        intent.putExtra("json", matchLive);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Keeps the screen awake while this activity is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_multy;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MatchLive matchLive = (MatchLive) getIntent().getSerializableExtra("json");
        Match match = matchLive.getMatch();
        // A null match, or a null or empty screenshot list, leaves the activity with no background
        // image.
        if (match != null && match.getScreenshoot() != null && !match.getScreenshoot().isEmpty()) {
            ImageView screenshot = new ImageView(this);
            screenshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewGroup) findViewById(android.R.id.content)).addView(screenshot,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The last element is used as the latest; for example, with 3 screenshots index 2 is
            // loaded.
            ImageUtils.load(this, match.getScreenshoot().get(match.getScreenshoot().size() - 1), screenshot);
        }
        // A fragment restored under the "match" tag does not keep its menu listener, so the
        // listener is set again and the method returns early to avoid showing a second copy.
        seeMatchFragment = (SeeMatchFragment) getSupportFragmentManager().findFragmentByTag("match");
        if (seeMatchFragment != null) {
            seeMatchFragment.setonMenuListener(this);
            return;
        }
        seeMatchFragment = new SeeMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", matchLive);
        seeMatchFragment.setArguments(bundle);
        // setonMenuListener returns the fragment, which allows the show call to be chained onto
        // it.
        seeMatchFragment.setonMenuListener(this).show(getSupportFragmentManager(), "match");
    }

    @Override
    public void onMatchEnd(int seeNum, Match broadcast) {
        // Posted before finishing so EventBus subscribers receive it while this screen is closing.
        EventBus.getDefault().post(new RefreshLiveEvent());
        ToasUtil.showCenterToast(this, "比赛已结束");
        finish();
    }

    @Override
    public void onExitDirect() {
        finish();
    }

    @Override
    public void stopVideo() {

    }
}
