/*
 * Runs one attempt to enter a phone battle, with a request and a type taken from the intent. The
 * start button first asks BattleRoomPresenterImpl to check the room's allowed distances. The
 * success callback of that check creates or joins a room, and the create or join success opens
 * BattleUsPhoneActivity and finishes this screen. start stays disabled while a step is in flight,
 * and each failure callback enables it again.
 */
package com.beltavex.archeryplus.ui.battle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.presenter.CreateRoomPresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.CreateRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleRoomView;
import com.beltavex.archeryplus.view.CreateRoomLoadView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;

import java.util.ArrayList;

/**
 * 手机对战前的检查页：提醒摆好手机（摄像头对准靶面、打开麦克风），确认后
 * 先按房间距离检查手机箭道（check-mobile-track，如 CreateRoomActivity.getStartBattleRoomSuccess），
 * 带上箭道码后 type 0 用房间设置创建手机对战房间，type 1 用邀请码加入房间，成功后进入 BattleUsPhoneActivity。
 */
public class BattlePreCheckActivity extends BaseActivity implements CreateRoomLoadView, JoinRoomLoadView, BattleRoomView {

    /**
     * Read from the launching intent and may be null. For type 0, its qrcode is overwritten with
     * the lane code before the room is created.
     */
    private CreateRoomRequest request;
    /**
     * 0 means create; any other value, such as 1, shows the join label and takes the join path.
     */
    private int type;
    private CreateRoomPresenter createRoomPresenter;
    private JoinRoomPresenter joinRoomPresenter;
    private BattleRoomPresenterImpl battleRoomPresenter;
    private TextView start;

    /**
     * The extra keys request and type must match those read back in afterCreate.
     */
    public static void go(Activity activity, CreateRoomRequest request, int type) {
        Intent intent = new Intent(activity, BattlePreCheckActivity.class);
        intent.putExtra("request", request);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_pre_check;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        request = (CreateRoomRequest) getIntent().getSerializableExtra("request");
        // A missing type extra defaults to 0, so a launch without it creates a room.
        type = getIntent().getIntExtra("type", 0);
        createRoomPresenter = new CreateRoomPresenterImpl(this);
        joinRoomPresenter = new JoinRoomPresenterImpl(this);
        battleRoomPresenter = new BattleRoomPresenterImpl(this);
        start = findViewById(R.id.start);
        start.setText(type == 0 ? "创建房间" : "加入房间");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no request there is nothing to check or send, so the click does nothing and
                // the button stays enabled.
                if (request == null) {
                    return;
                }
                // Disabled before the call so repeated taps cannot start parallel checks; each
                // failure callback below enables it again.
                start.setEnabled(false);
                // A null distance list is sent as an empty list, and a non-null one is copied. For
                // example, [18, 30] goes out as a new list [18, 30].
                battleRoomPresenter.startBattle(request.getAllowedDistance() == null ? new ArrayList<Integer>()
                        : new ArrayList<>(request.getAllowedDistance()));
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The phone lane's code goes on the request: the room is created with it, or joined with it
     * and the invitation's code (SelectBowActivity puts the invite code in qrcode).
     */
    @Override
    public void getStartBattleRoomSuccess(CheckBattleRoomResp resp) {
        // Type 0 writes the lane code into request itself, so the same object sent to createRoom
        // carries it.
        if (type == 0) {
            request.setQrcode(resp.getQrcode());
            createRoomPresenter.createRoom(request);
        } else {
            // The join path leaves request unchanged and passes the lane code as its own argument,
            // next to the room id and bow category.
            joinRoomPresenter.joinInvite(resp.getQrcode(), request.getRoomId(), request.getBowCategory(), request.getQrcode());
        }
    }

    @Override
    public void getBattleRoomSuccess(BattleLiveRoomEntity entity) {
    }

    @Override
    public void getBattleRoomError(int reason) {
        // Enables start again with no message, so a failed check shows the user nothing.
        start.setEnabled(true);
    }

    @Override
    public void showServerError(int code) {
        start.setEnabled(true);
        ToasUtil.showCenterToast("进入房间失败");
    }

    @Override
    public void showNetError() {
        start.setEnabled(true);
        ToasUtil.showCenterToast("进入房间失败");
    }

    @Override
    public void resetPage() {
    }

    /**
     * Shared by create and join success. A response with an error or with no room counts as a
     * failure: start comes back and the screen stays. Otherwise the room and its extra go to
     * BattleUsPhoneActivity and this screen closes.
     */
    private void enter(BattleEntity battleEntity) {
        start.setEnabled(true);
        if (battleEntity.getError() != null || battleEntity.getRoom() == null) {
            ToasUtil.showCenterToast("进入房间失败");
            return;
        }
        BattleUsPhoneActivity.go(this, battleEntity.getRoom(), battleEntity.getExtra());
        finish();
    }

    @Override
    public void createRoomSuccess(BattleEntity battleEntity) {
        enter(battleEntity);
    }

    @Override
    public void createRoomError(int errorCode) {
        start.setEnabled(true);
        ToasUtil.showCenterToast("创建房间失败");
    }

    @Override
    public void updateRoomInfoSuccess(BattleEntity battleEntity) {
    }

    @Override
    public void updateRoomInfoError(int errorCode) {
    }

    @Override
    public void joinRoomSuccess(BattleEntity battleEntity) {
        enter(battleEntity);
    }

    @Override
    public void joinRoomError(int code) {
        start.setEnabled(true);
        ToasUtil.showCenterToast("加入房间失败");
    }

    @Override
    public void showTips(String msg) {
        start.setEnabled(true);
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on afterCreate having run, since the three presenters are assigned only there.
        createRoomPresenter.cancleAll();
        joinRoomPresenter.cancleAll();
        battleRoomPresenter.cancleAll();
    }
}
