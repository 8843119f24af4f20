/*
 * Lists the users the current user follows and lets a row's join action ask about that user's
 * room. On create, the list presenter is asked once for the followees, and getFocusSuccess refills
 * the list the adapter shows. The adapter calls joinRoom, which passes the row's room id to the
 * live-room presenter. getLiveRoomSuccess shows a toast when that presenter returns no lives.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.FocusAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.focus.Focus;
import com.beltavex.archeryplus.entity.focus.FocusEntity;
import com.beltavex.archeryplus.entity.live.Live;
import com.beltavex.archeryplus.presenter.FocusListPresenter;
import com.beltavex.archeryplus.presenter.LiveRoomInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LiveRoomInfoPresenterImpl;
import com.beltavex.archeryplus.view.FocusListLoadView;
import com.beltavex.archeryplus.view.LiveRoomInfoLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the users I follow; one who is in a running battle room shows 进入, which asks the
 * server for that room's live.
 */
public class FocusActivity extends BaseActivity implements FocusListLoadView, LiveRoomInfoLoadView, FocusAdapter.OnJoinRoomListener {

    /**
     * Final, so the list handed to focusAdapter at creation stays the same object; getFocusSuccess
     * clears and refills it in place, and notifyDataSetChanged then redraws the rows.
     */
    private final List<Focus> focusList = new ArrayList<>();
    private FocusAdapter focusAdapter;
    private FocusListPresenter focusListPresenter;
    private LiveRoomInfoPresenter liveRoomInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("我的关注");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        focusAdapter = new FocusAdapter(this, focusList, 0);
        focusAdapter.setOnJoinRoomListener(this);
        recyclerView.setAdapter(focusAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(FocusActivity.this);
            }
        });
        // Both presenters exist before the list is requested, so liveRoomInfoPresenter is already
        // set when the first rows, and so the first join clicks, can appear.
        focusListPresenter = new FocusListPresenterImpl(this);
        liveRoomInfoPresenter = new LiveRoomInfoPresenterImpl(this);
        focusListPresenter.getFocusList();
    }

    @Override
    public void joinRoom(Focus focus) {
        // The room id is sent as its decimal string; for example, room 1024 becomes "1024".
        liveRoomInfoPresenter.getLiveRoomInfo(String.valueOf(focus.getRoomId()));
    }

    @Override
    public void getLiveRoomSuccess(List<Live> lives) {
        // A null or empty result is taken as the room having ended.
        if (lives == null || lives.isEmpty()) {
            showToast("房间已结束");
        }
    }

    @Override
    public void getFocusSuccess(FocusEntity focusEntity) {
        // Clearing first makes each load replace the earlier rows rather than add to them; when
        // the server sends no followees, the list ends up empty rather than keeping stale rows.
        focusList.clear();
        if (focusEntity.getFollowees() != null) {
            focusList.addAll(focusEntity.getFollowees());
        }
        focusAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFocusError(int code) {
        showToast("获取关注失败");
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
