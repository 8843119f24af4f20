/*
 * Shows a two-player live room full screen and turns the layer fragment's menu events into
 * navigation. The room arrives in the "roomInfo" extra and is passed on as the layer's argument.
 * The layer calls back through OnMenuListener. Ending the game or closing both finish this
 * activity; each first opens the end screen when the room has both an owner and a joiner.
 */
package com.beltavex.archeryplus.ui.live.multy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.ui.live.MultyLiveEndActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 观看双人对战直播: holds the layer (two streams, chat, danmaku, score) for the room passed as
 * "roomInfo"; when the battle is over it opens the result screen of the two players.
 */
public class SeeMultyActivity extends BaseActivity implements SeeMultyLayerFragment.OnMenuListener {

    private RoomInfo roomInfo;
    private SeeMultyLayerFragment layerFragment;

    /**
     * afterCreate reads the room back with getSerializableExtra and a cast, so RoomInfo must be
     * Serializable.
     */
    public static void go(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, SeeMultyActivity.class);
        intent.putExtra("roomInfo", roomInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Keeps the screen from dimming while the streams are watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_multy;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("roomInfo");
        // After a recreation the fragment manager restores the layer under the tag "layer". Only
        // the listener is set again, so a second layer is not shown on top.
        layerFragment = (SeeMultyLayerFragment) getSupportFragmentManager().findFragmentByTag("layer");
        if (layerFragment != null) {
            layerFragment.setOnMenuListener(this);
            return;
        }
        layerFragment = new SeeMultyLayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", roomInfo);
        layerFragment.setArguments(bundle);
        layerFragment.setOnMenuListener(this);
        layerFragment.show(getSupportFragmentManager(), "layer");
    }

    @Override
    public void onShrink() {

    }

    @Override
    public void goPersonalLive(Broadcast item) {
        // Opens the chosen single broadcast and closes this room.
        SeeLiveActivity.go(this, item);
        finish();
    }

    @Override
    public void changeCamera(boolean isClick) {

    }

    @Override
    public void onEndGame(int ownerScore, int joinnerScore) {
        // Without both players no end screen opens, but the activity still finishes.
        if (roomInfo != null && roomInfo.getOwner() != null && roomInfo.getJoiner() != null) {
            MultyLiveEndActivity.go(this, roomInfo.getOwner(), roomInfo.getJoiner(), type(ownerScore, joinnerScore), layerFragment.getSeeNum());
        }
        finish();
    }

    @Override
    public void onClose() {
        // Posts a RefreshLiveEvent to any EventBus subscribers before leaving.
        EventBus.getDefault().post(new RefreshLiveEvent());
        // The layer keeps owner and joiner of this same RoomInfo up to date, the set points of the
        // battle as the score poll last answered them, and the most viewers it counted.
        if (roomInfo != null && roomInfo.getOwner() != null && roomInfo.getJoiner() != null) {
            LiveScoreEntity score = layerFragment.getLiveScoreEntity();
            List<Integer> results = score == null || score.getScoreboard() == null ? null : score.getScoreboard().getResults();
            // No score yet, or fewer than two set results, counts as a tie (1). Otherwise the
            // first result is the owner's and the second the joiner's: [6, 2] gives 0 and [4, 6]
            // gives 2.
            int type = results == null || results.size() < 2 ? 1 : type(results.get(0), results.get(1));
            MultyLiveEndActivity.go(this, roomInfo.getOwner(), roomInfo.getJoiner(), type,
                    String.valueOf(roomInfo.getRoomId()), layerFragment.getSeeNum());
        }
        finish();
    }

    /** 0 the owner won, 1 a tie, 2 the joiner won. */
    private static int type(int ownerScore, int joinerScore) {
        // For example, 5 to 3 gives 0, 4 to 4 gives 1 and 3 to 5 gives 2.
        return ownerScore > joinerScore ? 0 : ownerScore == joinerScore ? 1 : 2;
    }
}
