/*
 * Shows the end screen of a personal live. afterCreate reads the extras type, seeNum and, when
 * present, broadcast. The viewer branch (type 0 with a broadcast) shows the host and asks
 * FriendInfoPresenter whether the user already follows; getInfoSuccess then disables the follow
 * button. A tap on follow goes to FocusPresenter, and focusSuccess marks the button as done. In
 * every other case the cached user homepage fills head and name, and the follow button is hidden.
 */
package com.beltavex.archeryplus.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Translucent;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

/**
 * End screen of a personal live. type 1: my own live ended (my head and name, how many watched);
 * type 0: the live I watched ended (the host, a follow button unless I follow already).
 */
public class PersonLiveEndActivity extends BaseActivity implements FocusLoadView, FriendInfoLoadView {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.see_num)
    TextView seeNum;
    @BindView(R.id.back_home)
    TextView backHome;

    /**
     * Null unless a broadcast extra was sent; onClick's focus case reads it.
     */
    private Broadcast broadcast;
    private FocusPresenter focusPresenter;

    /**
     * 主播结束直播
     */
    public static void go(Context context, int type, int num) {
        Intent intent = new Intent(context, PersonLiveEndActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("seeNum", num);
        context.startActivity(intent);
    }

    /**
     * 观众看到的直播结束
     */
    public static void go(Context context, int type, Broadcast broadcast, int num) {
        Intent intent = new Intent(context, PersonLiveEndActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("broadcast", broadcast);
        intent.putExtra("seeNum", num);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_live_end;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Translucent.setTranslucent(this, getResources().getColor(R.color.half_transparent));
        // A missing type defaults to 1 and is treated as the user's own live.
        int type = getIntent().getIntExtra("type", 1);
        // For example, num 35 shows "35人观看", and a missing extra shows "0人观看".
        seeNum.setText(getIntent().getIntExtra("seeNum", 0) + "人观看");
        focusPresenter = new FocusPresenterImpl(this);
        broadcast = (Broadcast) getIntent().getSerializableExtra("broadcast");
        // Both conditions are needed; type 0 without a broadcast falls through to the own-live
        // branch.
        if (type == 0 && broadcast != null) {
            ImageUtils.loadError(this, broadcast.getAvatar(), head, R.mipmap.battle_default_head);
            username.setText(broadcast.getUsername() + "");
            focus.setVisibility(View.VISIBLE);
            FriendInfoPresenter infoPresenter = new FriendInfoPresenterImpl(this);
            // This request only learns the follow state; until getInfoSuccess answers, the button
            // stays visible and enabled.
            infoPresenter.getFriendInfo(broadcast.getUserId());
        } else {
            focus.setVisibility(View.GONE);
            // When no homepage is cached, head and name keep whatever the layout shows.
            if (null != DemoCache.getUserHomepage()) {
                ImageUtils.loadError(this, DemoCache.getUserHomepage().getUserInfo().getAvatar(), head, R.mipmap.battle_default_head);
                username.setText(DemoCache.getUserHomepage().getUserInfo().getUsername());
            }
        }
    }

    @OnClick({R.id.focus, R.id.back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.focus:
                // broadcast is non-null here, because focus is made visible only in the branch
                // that checked it and is hidden otherwise.
                focusPresenter.focus(broadcast.getUserId());
                break;
            case R.id.back_home:
                finish();
                break;
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showTips(String message) {
        // Messages appear as a snackbar anchored on backHome; focusSuccess uses the same path.
        showSnackBar(backHome, message);
    }

    @Override
    public void focusSuccess() {
        showTips("已关注");
        // Disabled so a second tap cannot send another follow request.
        focus.setEnabled(false);
        focus.setText("已关注");
    }

    /**
     * Nothing happens here, because this screen has no unfollow action.
     */
    @Override
    public void unFocusSuccess() {

    }

    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        // When the user does not follow yet, the button is left as it is, enabled.
        if (friendInfo.isFollow()) {
            focus.setEnabled(false);
            focus.setText("已关注");
        }
    }

    /**
     * On error the button simply stays enabled as a follow button.
     */
    @Override
    public void getInfoError(int code) {

    }
}
