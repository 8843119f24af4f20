package com.beltavex.archeryplus.ui.battle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.presenter.CreateRoomPresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.CreateRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CreateRoomLoadView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;

/**
 * 手机对战前的检查页：提醒摆好手机（摄像头对准靶面、打开麦克风），确认后
 * type 0 用房间设置创建手机对战房间，type 1 用邀请码加入房间，成功后进入 BattleUsPhoneActivity。
 */
public class BattlePreCheckActivity extends BaseActivity implements CreateRoomLoadView, JoinRoomLoadView {

    private CreateRoomRequest request;
    private int type;
    private CreateRoomPresenter createRoomPresenter;
    private JoinRoomPresenter joinRoomPresenter;
    private TextView start;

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
        type = getIntent().getIntExtra("type", 0);
        createRoomPresenter = new CreateRoomPresenterImpl(this);
        joinRoomPresenter = new JoinRoomPresenterImpl(this);
        start = findViewById(R.id.start);
        start.setText(type == 0 ? "创建房间" : "加入房间");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (request == null) {
                    return;
                }
                start.setEnabled(false);
                if (type == 0) {
                    createRoomPresenter.createRoom(request);
                } else {
                    joinRoomPresenter.joinRoom(request.getQrcode(), request.getRoomId(), request.getBowCategory(), request.getPassword());
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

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
        createRoomPresenter.cancleAll();
        joinRoomPresenter.cancleAll();
    }
}
