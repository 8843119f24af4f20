/*
 * Lets the user set up a battle room: its name, their own bow category, the rule, the allowed bow
 * categories, the allowed distances and an optional password. It either creates a new room (type
 * 0) or edits the room passed in as roomInfo. afterCreate injects the extras and fills the
 * selection maps and defaultValue through initRoomInfo before the adapters are built over them, so
 * the lists open with those selections. On a button press, creatCheck validates the input and
 * writes it into the shared createRoomRequest, which then goes to ScanActivity,
 * BattlePreCheckActivity or the presenter's update call. Presenter callbacks open the live battle
 * screen, return the updated room as the result, or show error dialogs.
 */
package com.beltavex.archeryplus.ui.battle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.CreateRoomAdapter;
import com.beltavex.archeryplus.adapter.battle.MultyBowAdapter;
import com.beltavex.archeryplus.adapter.battle.MultyIntegerAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.SocketManager;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.RuleDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.entity.battle.CreateItem;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.presenter.BattleRoomPresenter;
import com.beltavex.archeryplus.presenter.CreateRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.CreateRoomPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattlelLiveActivity;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleRoomView;
import com.beltavex.archeryplus.view.CreateRoomLoadView;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateRoomActivity extends BaseActivity implements CreateRoomLoadView, BattleRoomPresenter, BattleRoomView {

    /**
     * Zero means create a room; any other value means edit one, which changes the button text and
     * the submit path.
     */
    @Autowired
    int type;
    @Autowired(name = "bowCategory")
    String bowCategory;
    /**
     * When non-null, initRoomInfo prefills every input from this room, and its room id goes into
     * the request.
     */
    @Autowired
    RoomInfo roomInfo;
    @Autowired(name = "bow")
    String bow;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.create)
    TextView create;
    @BindView(R.id.recycler_view_bow)
    RecyclerView recyclerViewBow;
    @BindView(R.id.switch_password)
    Switch checkPsd;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    private CreateRoomPresenter createRoomPresenter;
    private BattleRoomPresenterImpl battleRoomPresenter;

    /**
     * One request object is filled in stages: initRoomInfo sets the rule and room id, creatCheck
     * writes the user's input, and getStartBattleRoomSuccess adds the QR code.
     */
    CreateRoomRequest createRoomRequest = new CreateRoomRequest();
    @BindView(R.id.recycler_view_distance)
    RecyclerView recyclerViewDistance;
    @BindView(R.id.distance_layout)
    LinearLayout distanceLayout;
    /**
     * Row 0 is the bow category choice and row 1 is the rule choice; their current values live in
     * defaultValue under the same indices.
     */
    List<CreateItem> createItemList = new ArrayList<>();
    MultyBowAdapter multyBowAdapter;
    MultyIntegerAdapter distanceAdapter;
    CreateRoomAdapter createRoomAdapter;
    private ArrayList<String> bowcategoryList;
    private List<Integer> distanceList;
    /**
     * Key 0 holds the chosen bow category and key 1 the rule label; creatCheck reads the final
     * choices from these two keys.
     */
    private Map<Integer, String> defaultValue = new HashMap<>();

    /**
     * Key i is the checked state of bowcategoryList.get(i) for keys 0 to 4; initRoomInfo fills all
     * five before MultyBowAdapter receives the map.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Key 0 is 10 m and key 1 is 18 m, matching the order of distanceList.
     */
    private Map<Integer, Boolean> distanceMap = new HashMap<>();
    private ArrayList<String> originalBow = new ArrayList<>();

    boolean isStart, isMix;
    SimpleDialog simpleDialog;
    @BindView(R.id.et_room_name)
    EditText etRoom;

    /**
     * Only logs the first socket argument, on the UI thread; it is registered in afterCreate and
     * removed in onDestroy and updateRoomInfoSuccess.
     */
    private Emitter.Listener invite = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Loger.e("invite center" + (String) args[0]);
                }
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Injection must come first because the lines below read bowCategory, type and roomInfo.
        ARouter.getInstance().inject(this);
        ArcheryApp.getInstance().getSocket().on("invite_user_callback", invite);
        bowcategoryList = new ArrayList<>();
        distanceList = new ArrayList<>();
        createItemList.add(new CreateItem("我的弓种", "请选择弓种", Arrays.asList(getResources().getStringArray(R.array.bowtype)), ""));
        createItemList.add(new CreateItem("赛制规则", "请选择赛制", Arrays.asList(getResources().getStringArray(R.array.battle_mode)), ""));
        Loger.e(bowCategory + "弓种" + type + bow);
        // New-room defaults are the launch bow category and the grab-six label; initRoomInfo
        // overwrites both when editing.
        defaultValue.put(0, bowCategory);
        defaultValue.put(1, "抢六");
        // The default room name is the user's name plus a suffix; when editing, initRoomInfo
        // replaces it with the room's own name.
        if (DemoCache.getUserHomepage() != null) {
            etRoom.setText(DemoCache.getUserHomepage().getUserInfo().getUsername() + "的房间");
            originalBow.add(bowCategory);
        } else {
            originalBow.add(bowCategory);
        }
        bowcategoryList.clear();
        // The order of this list gives the meaning of indices 0 to 4 in map, and initRoomInfo and
        // creatCheck both depend on that same order.
        bowcategoryList.add("传统");
        bowcategoryList.add("美猎");
        bowcategoryList.add("光弓");
        bowcategoryList.add("反曲");
        bowcategoryList.add("复合");
        // Must run before the adapters are built, since it fills map, distanceMap and
        // defaultValue, which are handed to them.
        initRoomInfo();
        createRoomAdapter = new CreateRoomAdapter(this, createItemList, defaultValue);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createRoomAdapter);
        // Added as 10 then 18 so that positions 0 and 1 match the keys of distanceMap.
        distanceList.add(10);
        distanceList.add(18);
        multyBowAdapter = new MultyBowAdapter(this, bowcategoryList, map);
        // When editing, the bow adapter also receives the room's current allowed bow list.
        if(roomInfo!=null){
            multyBowAdapter.setBow(roomInfo.getAllowedBow());
        }
        recyclerViewBow.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewBow.setAdapter(multyBowAdapter);
        // This local String hides the int field type only inside afterCreate; it is the unit label
        // the distance adapter shows.
        String type = "米";
        distanceAdapter = new MultyIntegerAdapter(this, distanceList, distanceMap, type);
        recyclerViewDistance.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewDistance.setAdapter(distanceAdapter);
        distanceAdapter.setOnCheckChangeListener(new MultyIntegerAdapter.OnCheckChangeListener() {
            @Override
            public void onCheck() {
                if (roomInfo == null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    Map<Integer, Boolean> map = distanceAdapter.getMap();
                    if (map.get(0)) {
                        stringBuffer.append("10米\t");
                    }
                    if (map.get(1)) {
                        stringBuffer.append("18米\t");
                    }
                }
            }
        });
        createRoomPresenter = new CreateRoomPresenterImpl(this);
        checkPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE keeps the password field's layout space, so the layout does not shift
                // when the switch is toggled.
                etPsd.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        battleRoomPresenter = new BattleRoomPresenterImpl(this);
    }

    /**
     * Prefills the request, the maps and defaultValue from roomInfo when editing, or checks every
     * bow and distance for a new room. Example: allowed distances [18] give distanceMap {0:false,
     * 1:true}.
     */
    private void initRoomInfo() {
        if (type != 0) {
            create.setText("修改房间信息");
        }
        String extra = getIntent().getStringExtra("roomInfo");
        // Default rule for the request; creatCheck recomputes the rule from defaultValue before
        // any submit.
        createRoomRequest.setRule("grab6");
        // type 0 创建房间 1修改房间
        if (roomInfo != null) {
            createRoomRequest.setRoomId(roomInfo.getRoomId());
            etRoom.setText(roomInfo.getRoomName());
            // When editing, the owner's bow category replaces the launch extra as the row 0
            // default.
            defaultValue.put(0, roomInfo.getOwner().getBowCategory());
            // Any rule other than "grab6" shows the second label, which creatCheck later maps back
            // to "threeOfBest".
            defaultValue.put(1, "grab6".equals(roomInfo.getRule()) ? "抢六" : "三组6箭");
            Loger.e(roomInfo.getRule() + "rule");
            // Each flag is set by a string match against allowedBow, in the same index order as
            // bowcategoryList.
            map.put(0, roomInfo.getAllowedBow().contains("传统"));
            map.put(1, roomInfo.getAllowedBow().contains("美猎"));
            map.put(2, roomInfo.getAllowedBow().contains("光弓"));
            map.put(3, roomInfo.getAllowedBow().contains("反曲"));
            map.put(4, roomInfo.getAllowedBow().contains("复合"));
            // Both start false so that only the distances found in the list become checked; values
            // other than 10 or 18 are ignored.
            distanceMap.put(0, false);
            distanceMap.put(1, false);
            if (roomInfo.getAllowedDistance() != null && roomInfo.getAllowedDistance().size()>0) {
                StringBuffer stringBuffer=new StringBuffer();
                for (int i = 0; i < roomInfo.getAllowedDistance().size(); i++) {
                    int distance = roomInfo.getAllowedDistance().get(i);
                    stringBuffer.append(distance+"米\t");
                    if (distance == 10) {
                        distanceMap.put(0, true);
                    } else if (distance == 18) {
                        distanceMap.put(1, true);
                    }
                }
            } else {
                // A missing or empty distance list falls back to 18 m only.
                distanceMap.put(1, true);
            }
            originalBow.addAll(roomInfo.getAllowedBow());
            createRoomRequest.setAllowedBow(roomInfo.getAllowedBow());
            checkPsd.setChecked(roomInfo.isNeedPassword());
            if (!TextUtils.isEmpty(roomInfo.getPassword())) {
                etPsd.setText(roomInfo.getPassword());
            }
            etPsd.setVisibility(roomInfo.isNeedPassword() ? View.VISIBLE : View.INVISIBLE);
        } else {
            // A new room starts with all five bows and both distances checked.
            map.put(0, true);
            map.put(1, true);
            map.put(2, true);
            map.put(3, true);
            map.put(4, true);
            distanceMap.put(0, true);
            distanceMap.put(1, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
        // Removed with the same listener instance that afterCreate registered, so only this
        // screen's handler is taken off the event.
        ArcheryApp.getInstance().getSocket().off("invite_user_callback", invite);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the only result this screen handles. It
        // opens the battle and then leaves this screen.
        if (resultCode == RESULT_OK && requestCode == 200 && data != null) {
            BattleEntity battleEntity = (BattleEntity) data.getSerializableExtra("battleEntity");
            Loger.e("创建房间", battleEntity);
            BattleActivity.go(this, battleEntity.getRoom(), battleEntity.getExtra());
            removeStack(this);
        }
    }

    @OnClick({R.id.create, R.id.create_phone, R.id.see_rule, R.id.back})
    public void onClick(View view) {
        // The create and create_phone buttons both run creatCheck first, and nothing is sent when
        // it returns false.
        switch (view.getId()) {
            case R.id.create://创建房间
                if (creatCheck()) {
                    if (type == 0) {
                        // A new room's request goes to ScanActivity; an edited room's request goes
                        // straight to the presenter.
                        ScanActivity.createRoom(this, createRoomRequest);
                    } else {
                        Loger.e("修改房间信息");
                        createRoomPresenter.updateRoomInfo(createRoomRequest);
                    }
                }
                break;
            case R.id.create_phone:
                if (creatCheck()) {
                    // The phone path hands the validated request over with 0 and then closes this
                    // screen.
                    BattlePreCheckActivity.go(this, createRoomRequest, 0);
                    finish();

                }
                break;
            case R.id.back:
                removeStack(this);
                break;
            case R.id.see_rule:
                RuleDialog ruleDialog = new RuleDialog(this, null);
                ruleDialog.show();
                break;
        }
    }

    /**
     * Validates in a fixed order (network, name, bow category, allowed bows, distances, password)
     * and stops with a snackbar at the first failure. It writes into createRoomRequest as it goes,
     * so after a failure the fields checked before it have already been updated.
     */
    private boolean creatCheck() {
        if (!NetworkUtil.isNetAvailable(this)) {
            showSnackBar(recyclerView, "网络异常,请检查网络");
            return false;
        }
        if (TextUtils.isEmpty(etRoom.getText())) {
            showSnackBar(recyclerView, "请输入房间名字");
            return false;
        } else {
            createRoomRequest.setRoomName(etRoom.getText().toString());
        }
        // Only the grab-six label maps to "grab6"; any other value, null included, maps to
        // "threeOfBest".
        createRoomRequest.setRule("抢六".equals(defaultValue.get(1)) ? "grab6" : "threeOfBest");
        if (!TextUtils.isEmpty(defaultValue.get(0))) {
            createRoomRequest.setBowCategory(defaultValue.get(0));
        } else {
            showSnackBar(recyclerView, "请选择弓种");
            return false;
        }
        // 点击集合
        List<String> chechedList = new ArrayList<>();
        Map<Integer, Boolean> currentMap = multyBowAdapter.getMap();
        // Walks the five fixed indices, and a missing key counts as unchecked. Example: keys 0 and
        // 3 set to true give the first and fourth entries of bowcategoryList.
        for (int i = 0; i < 5; i++) {
            Boolean boolean1 = currentMap.get(i);
            if (boolean1 != null && boolean1) {
                chechedList.add(bowcategoryList.get(i));
            }
        }
        if (chechedList.size() != 0) {
            // The user's own bow category must be among the allowed ones; for example, choosing
            // the fifth category while only the first and fourth are allowed fails here.
            if (chechedList.contains(createRoomRequest.getBowCategory())) {
                createRoomRequest.setAllowedBow(chechedList);
            } else {
                showSnackBar(recyclerView, "可加入弓种必须包含我的弓种");
                return false;
            }
            // More than one allowed bow category sets the mode to "melee"; exactly one sets it to
            // "classic".
            if (chechedList.size() > 1) {
                createRoomRequest.setMode("melee");
            } else {
                createRoomRequest.setMode("classic");
            }
        } else {
            showSnackBar(recyclerView, "允许加入弓种不能为0");
            return false;
        }
        ArrayList<Integer> cheakedDistance = new ArrayList<>();
        Map<Integer, Boolean> distanceMap = distanceAdapter.getMap();
        // A missing key counts as unchecked, and with both distances checked the list is [10, 18].
        if (distanceMap.get(0) != null && distanceMap.get(0)) {
            cheakedDistance.add(10);
        }
        if (distanceMap.get(1) != null && distanceMap.get(1)) {
            cheakedDistance.add(18);
        }
        if (cheakedDistance.size() != 0) {
            createRoomRequest.setAllowedDistance(cheakedDistance);
        } else {
            showSnackBar(recyclerView, "请设置允许加入距离");
            return false;
        }
        // The password is sent only when the switch is on and the field is non-empty; with the
        // switch on and the field empty, the check fails.
        if (checkPsd.isChecked()) {
            if (!TextUtils.isEmpty(etPsd.getText().toString())) {
                createRoomRequest.setNeedPassword(true);
                createRoomRequest.setPassword(etPsd.getText().toString());
            } else {
                showSnackBar(recyclerView, "请输入房间密码");
                return false;
            }
        } else {
            createRoomRequest.setNeedPassword(false);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void cancleAll() {

    }

    @Override
    public void showDialog() {

    }

    /**
     * Dispatches on the error code when one is present: 10001 opens a ban dialog with its time and
     * reason, 400001 shows the server's reason, 10002 and 10107 show fixed messages, and 10105
     * offers a socket reconnect. Any other code shows a dialog that leaves the screen on confirm.
     * Without an error, the live battle screen opens.
     */
    @Override
    public void createRoomSuccess(BattleEntity battleEntity) {
        if (battleEntity.getError() != null) {
            Loger.e("错误码" + battleEntity.getError().getCode());
            if (battleEntity.getError().getCode() == 10001) {
                ForbidonDialog forbidonDialog = new ForbidonDialog(this, battleEntity.getError().getContent().getTime(), battleEntity.getError().getContent().getReason());
                forbidonDialog.show();
            } else if (battleEntity.getError().getCode() == 400001) {
                showTips(battleEntity.getError().getContent().getReason());
            } else if (battleEntity.getError().getCode() == 10002) {
                showTips("余额不足");
            } else if (battleEntity.getError().getCode() == 10107) {
                showDialog("当前箭道距离不符合房间要求");
            } else if (battleEntity.getError().getCode() == 10105) {
                //重连 or 退出
                BaseDialog baseDialog = new BaseDialog(getContext());
                baseDialog.setContent("与服务器断开连接，是否重试重连?");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Runs only when the user confirms; a failed reconnect only shows a toast
                        // and leaves the screen open.
                        if (!SocketManager.getInstance().reconnect()) {
                            ToasUtil.showCenterToast("重连失败，请重启程序");
                        }
                    }
                });
                baseDialog.show();
            } else {
                showDialog("系统异常，请退出!");
            }
        } else {
            Loger.e("创建房间", battleEntity);
            // pushUrl comes from getStartBattleRoomSuccess and stays null if that callback has not
            // run.
            BattlelLiveActivity.go(this, "",type, battleEntity,pushUrl);
        }
        // Runs after both the error and the success branches.
        DemoCache.setIsOwner(true);
    }

    String pushUrl;

    /**
     * Stores the back-camera push URL and the QR code, then submits the request as a create or an
     * update depending on type, the same split the create button uses.
     */
    @Override
    public void getStartBattleRoomSuccess(CheckBattleRoomResp checkBattleRoomResp) {
        pushUrl = checkBattleRoomResp.getBackCameraPushUrl();
        createRoomRequest.setQrcode(checkBattleRoomResp.getQrcode());
        if (type == 0) {
            createRoomPresenter.createRoom(createRoomRequest);
        } else {
            createRoomPresenter.updateRoomInfo(createRoomRequest);
        }
    }

    @Override
    public void createRoomError(int resId) {

    }

    @Override
    public void updateRoomInfoSuccess(BattleEntity battleEntity) {
        // The socket listener is removed here as well because this screen leaves right after the
        // update. The updated room is returned as the result, using RESULT_OK.
        ArcheryApp.getInstance().getSocket().off("invite_user_callback", invite);
        Loger.e(JSON.toJSONString(battleEntity));
        // The updated room is put under the same "roomInfo" key that this screen reads its input
        // from.
        Intent i = new Intent();
        i.putExtra("roomInfo", battleEntity.getRoom());
        setResult(RESULT_OK, i);
        removeStack(this);
    }

    @Override
    public void updateRoomInfoError(int resId) {

    }

    @Override
    public void showTips(String resId) {
        showSnackBar(recyclerView, resId);
    }

    @Override
    public void resetPage() {

    }


    /**
     * Shows a single-button dialog that cannot be cancelled, and its confirm button leaves this
     * screen. The dialog is a local object, separate from the simpleDialog field.
     */
    private void showDialog(String content) {
        SingleButtonDialog simpleDialog = new SingleButtonDialog(this);
        simpleDialog.setContent(content);
        simpleDialog.setTitle("");
        simpleDialog.show();
        simpleDialog.setCancelable(false);
        simpleDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                removeStack(CreateRoomActivity.this);
            }
        });
    }


    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int resId) {

    }


    @Override
    public void startBattle(ArrayList<Integer> arrayList) {

    }


    @Override
    public void getBattleRoom(String id) {

    }

    @Override
    public void getBattleRoomSuccess(BattleLiveRoomEntity battleEntity) {

    }

    @Override
    public void getBattleRoomError(int resId) {

    }
}
