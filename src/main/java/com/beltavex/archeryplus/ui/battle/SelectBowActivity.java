/*
 * Lets the user pick a bow category from a two-column grid, previewing an image and a short line
 * of text for each pick, then acts on the choice according to the "type" extra. Type 0 checks
 * camera, microphone and phone-state permissions and then either opens the scan screen or builds a
 * room request for the pre-check screen. Type 1 opens the rating screen, and type 2 hands the bow
 * back to the caller under request code SELECT_BOW. The static go and goforResult methods pack the
 * extras that afterCreate reads. clickPosition, which the grid listener updates and every confirm
 * path reads, is the index into list. The presenter callbacks prompt for a password when needed,
 * join the room, and map server error codes to dialogs or move on to the battle screen.
 */
package com.beltavex.archeryplus.ui.battle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.SelectBowAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.InputPasswordDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattleRoomPresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.SplashActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;
import com.beltavex.archeryplus.ui.rating.RateActivity;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleRoomView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 选择弓种界面
 */
public class SelectBowActivity extends BaseActivity implements BattleRoomView, JoinRoomLoadView {

    /**
     * Holds the bow names from R.array.bowtype, plus "全部" appended last when showAll is set. Its
     * indices match the adapter positions and clickPosition.
     */
    List<String> list=new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.confirm)
    TextView confirm;

    @BindView(R.id.title)
    TextView title;

    /**
     * Defaults to true whenever the launching intent lacks the extra, as with the five-argument go
     * overload.
     */
    boolean isScanJoin;

    SelectBowAdapter selectBowAdapter;

    @BindView(R.id.img_bow)
    ImageView imgBow;
    @BindView(R.id.bow)
    TextView bow;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Index into list for the current choice. It stays 0 unless the passed bow is found in list or
     * the user taps a grid item.
     */
    private int clickPosition;
    /**
     * Both go overloads leave this extra unset, so they fall back to 0 and the confirm button
     * takes the permission-then-battle path.
     */
    private int type;   //0：进入对战 1：进入评级 2：选择弓种并返回结果
    /**
     * Stays 0 for the goforResult launches, which never set it.
     */
    private int roomId;  //房间ID
    RoomInfo roomInfo;

    private BattleRoomPresenter battleRoomPresenter;
    private JoinRoomPresenter joinRoomPresenter;

    private boolean needPassword;

    private String inviteCode;  //邀请码
    /**
     * Request code for the goforResult launches. The result intent carries the chosen name under
     * "bowtype".
     */
    public static final int SELECT_BOW=9999;

    /**
     * Replaced by "复合" in afterCreate when the passed value is null or empty.
     */
    String txtBow;  //上一个界面传递过来的弓种

    /**
     * A non-empty inviteCode makes grantSuccess build a room request from roomInfo instead of
     * opening the scan screen, so roomInfo must be non-null in that case.
     */
    public static void go(Context context, RoomInfo roomInfo, int roomId, boolean needPassword, String inviteCode, boolean isScanJoin){
        Intent intent=new Intent(context,SelectBowActivity.class);
        intent.putExtra("roomId",roomId);
        intent.putExtra("roomInfo",roomInfo);
        intent.putExtra("needPassword",needPassword);
        intent.putExtra("inviteCode",inviteCode);
        intent.putExtra("isScanJoin",isScanJoin);
        context.startActivity(intent);
    }

    /**
     * Preselects the given bow. No inviteCode is set, so grantSuccess goes to ScanActivity, and
     * isScanJoin falls back to true.
     */
    public static void go(Context context, RoomInfo roomInfo, int roomId, boolean needPassword, String bow){
        Intent intent=new Intent(context,SelectBowActivity.class);
        intent.putExtra("roomInfo",roomInfo);
        intent.putExtra("roomId",roomId);
        intent.putExtra("needPassword",needPassword);
        intent.putExtra("bow",bow);
        context.startActivity(intent);
    }


    /**
     * Only launches when context is an AppCompatActivity. For any other context the call returns
     * without starting anything.
     */
    public static void goforResult(Context context, String bow){
        Intent intent=new Intent(context,SelectBowActivity.class);
        intent.putExtra("type",2);  //type=2，为选择弓种，无下一步逻辑
        intent.putExtra("bow",bow);
        if(context instanceof AppCompatActivity){
            ((AppCompatActivity)context).startActivityForResult(intent,SELECT_BOW);
        }
    }

    /**
     * The fragment, not its host activity, receives the SELECT_BOW result.
     */
    public static void goforResult(Fragment fragment, String bow){
        Intent intent=new Intent(fragment.getContext(), SelectBowActivity.class);
        intent.putExtra("type",2);  //type=2，为选择弓种，无下一步逻辑
        intent.putExtra("bow",bow);
        fragment.startActivityForResult(intent,SELECT_BOW);
    }

    /**
     * showAll appends "全部" as an extra grid item. That item has no preview case in setBow.
     */
    public static void goforResult(Context context, String bow, boolean showAll){
        Intent intent=new Intent(context,SelectBowActivity.class);
        intent.putExtra("type",2);  //type=2，为选择弓种，无下一步逻辑
        intent.putExtra("bow",bow);
        intent.putExtra("showAll",showAll);
        if(context instanceof AppCompatActivity){
            ((AppCompatActivity)context).startActivityForResult(intent,SELECT_BOW);
        }
    }

    public static void goforResult(Fragment fragment, String bow, boolean showAll){
        Intent intent=new Intent(fragment.getContext(), SelectBowActivity.class);
        intent.putExtra("type",2);  //type=2，为选择弓种，无下一步逻辑
        intent.putExtra("bow",bow);
        intent.putExtra("showAll",showAll);
        fragment.startActivityForResult(intent,SELECT_BOW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bow;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type=getIntent().getIntExtra("type",0);
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("roomInfo");
        battleRoomPresenter = new BattleRoomPresenterImpl(this);
        joinRoomPresenter = new JoinRoomPresenterImpl(this);
        // Type 0 keeps the layout's own title text.
        if(type==1||type==2){
            title.setText("请选择挑战弓种");
        }
        isScanJoin = getIntent().getBooleanExtra("isScanJoin", true);
        Log.d("info","=====isScanJoin:"+isScanJoin);
        txtBow=getIntent().getStringExtra("bow");
        roomId = getIntent().getIntExtra("roomId", 0);
        inviteCode = getIntent().getStringExtra("inviteCode");
        Log.d("info", "=====inviteCode:" + inviteCode);
        needPassword = getIntent().getBooleanExtra("needPassword", false);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // list is filled before the adapter is built, and every later index into list relies on
        // this order.
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.bowtype)));
        if(getIntent().getBooleanExtra("showAll",false)){
            list.add("全部");
        }
        selectBowAdapter = new SelectBowAdapter(this, list);
        // Preselection example: with txtBow "反曲" at index 3, clickPosition becomes 3 and the
        // adapter highlights 3. If the name is not in list, the label still shows it, but
        // clickPosition stays 0 and no highlight is set.
        if(!TextUtils.isEmpty(txtBow)) {
            bow.setText(txtBow);
            for(int i=0;i<list.size();i++) {
                if (list.get(i).equals(txtBow)) {
                    clickPosition=i;
                    selectBowAdapter.setSelectPosition(i);
                    break;
                }
            }
        }else {
            // Selects position 0 with the "复合" preview. The bow label is not set in this branch.
            txtBow="复合";
            selectBowAdapter.setSelectPosition(0);
        }
        setBow(txtBow);

        recyclerView.setAdapter(selectBowAdapter);
        // Updates clickPosition, the highlight, the label and the preview together, so confirm
        // always reads the choice the user sees.
        selectBowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickPosition = position;
                selectBowAdapter.setSelectPosition(position);
                bow.setText(list.get(position));
                setBow(list.get(position));
            }
        });
    }

    /**
     * Maps five known names to a preview image and tip text. Any other string, such as "全部",
     * leaves the previous preview in place.
     */
    public void setBow(String bow){
        switch (bow){
            case "传统":
                imgBow.setImageResource(R.mipmap.bow_img_tradition);
                tips.setText("君子无所争，必也射乎。");
                break;
            case "复合":
                imgBow.setImageResource(R.mipmap.bow_img_composite);
                tips.setText("目力所及，箭无虚发。 " +
                        "一触即发，箭无虚发。");
                break;
            case "美猎":
                imgBow.setImageResource(R.mipmap.bow_img_hunting);
                tips.setText("心无旁骛，心箭合一。 " +
                        "弦随指，箭合一。");
                break;
            case "反曲":
                imgBow.setImageResource(R.mipmap.bow_img_reverse);
                tips.setText("反复练习，朝朝磨砺。");
                break;
            case "光弓":
                imgBow.setImageResource(R.mipmap.bow_img_barebow);
                tips.setText("为自由而生。 " +
                        "返璞归真，为自由而生。");
                break;
        }
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.confirm:
                if(type==0) {
                    // Granting leads to grantSuccess. Denial leads to grantError, which leaves
                    // this screen open.
                    Permissions.checkPermission(SelectBowActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                    }, new IPermissionResult() {
                        @Override
                        public void onPermissionGranted() {
                            grantSuccess();
                        }

                        @Override
                        public void onPermissionDenied() {
                            grantError();
                        }
                    });
                }else if(type==1){
                    Intent intent = new Intent(this, RateActivity.class);
                    intent.putExtra("bowtype", list.get(clickPosition));
                    startActivity(intent);
                    removeStack(this);
                }else if(type==2){
                    // The result intent is sent back to whichever activity or fragment called
                    // goforResult.
                    Intent intent=new Intent();
                    intent.putExtra("bowtype",list.get(clickPosition));
                    setResult(RESULT_OK,intent);
                    removeStack(this);
                }
                break;
        }
    }

    /**
     * An empty inviteCode (null or "") opens ScanActivity with the chosen bow, roomId and
     * needPassword. Otherwise the room request is assembled from the invite code, roomInfo fields,
     * the chosen bow and an empty password. roomInfo is dereferenced on that path, so it must be
     * non-null there.
     */
    public void grantSuccess(){
        if (TextUtils.isEmpty(inviteCode)) {
            ScanActivity.go(this, list.get(clickPosition), roomId, needPassword);
        } else {
            CreateRoomRequest createRoomRequest = new CreateRoomRequest();
            createRoomRequest.setQrcode(inviteCode);
            createRoomRequest.setRoomId(roomInfo.getRoomId());
            createRoomRequest.setBowCategory(list.get(clickPosition));
            createRoomRequest.setPassword("");
            createRoomRequest.setRule(roomInfo.getRule());
            createRoomRequest.setAllowedBow(roomInfo.getAllowedBow());
            // the pre-check asks a phone lane for the room's distances
            createRoomRequest.setAllowedDistance(roomInfo.getAllowedDistance());
            BattlePreCheckActivity.go(this, createRoomRequest,1);
        }
        // Runs after either launch, so going back from the next screen does not return here.
        removeStack(this);
    }

    /**
     * Offers to open the app's settings screen through AppManager.getSettingIntent. The dialog's
     * confirm does not close this activity.
     */
    public void grantError(){
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setContent("开启录播需要是否在箭馆，以及开启摄像头和录音，是否前往设置开启权限？");
        baseDialog.setConfirmText("前往");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = AppManager.getSettingIntent(SelectBowActivity.this);
                startActivity(intent);
            }
        });
        baseDialog.show();
    }

    public void onJoinRoomGrant() {
        // Dereferences roomInfo, so the activity must have been launched with one.
        battleRoomPresenter.startBattle(roomInfo.getAllowedDistance());
    }

    @Override
    public void joinRoomError(int errorCode) {

    }

    @Override
    public void joinRoomSuccess(BattleEntity room) {
        // These static fields are cleared before the response is inspected, so they are reset
        // whether the join succeeds or fails.
        SplashActivity.bow = null;
        SplashActivity.id = 0;
        if(room.getError()!=null){
            if(room.getError()!=null){
                Loger.e("错误码"+room.getError().getCode());
                switch (room.getError().getCode()) {
                    case 10001:
                        // Ban dialog built from the error content's time and reason. Confirming it
                        // closes this screen.
                        ForbidonDialog dia = new ForbidonDialog(this, room.getError().getContent().getTime(), room.getError().getContent().getReason());
                        dia.show();
                        dia.setOnConfirmListener(new ForbidonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                removeStack(SelectBowActivity.this);
                            }
                        });
                        break;
                    case 10002:
                        showTips("余额不足");
                        removeStack(this);
                        break;
                    // Wrong password: confirming this dialog does nothing, so the screen stays
                    // open.
                    case 10101:
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
                        singleButtonDialog.setContent("密码错误");
                        singleButtonDialog.setTitle("");
                        singleButtonDialog.show();
                        singleButtonDialog.setCancelable(false);
                        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        break;
                    // These codes go through showDialog(String), whose confirm closes the screen.
                    case 10103:
                        showDialog("房间不存在，请退出");
                        break;
                    case 10104:
                        showDialog("房间已有人，请退出");
                        break;
                    case 10100:
                        showDialog("邀请码错误");
                        break;
                    case 10107:
                        showDialog("当前箭道距离不符合房间要求");
                        break;
                    case 10102:
                        showDialog("所选弓种不符合房间要求");
                        break;
                    default:
                        // Unlisted codes close the screen immediately, without a confirming
                        // dialog.
                        showTips("系统异常");
                        removeStack(this);
                        break;
                }
            }
        }else {
            // On success, any open password dialog is dismissed and ArcheryApp.end is reset before
            // the battle screen opens with the room and its extra data.
            closeDialog();
            ArcheryApp.end = false;
            BattleUsPhoneActivity.go(SelectBowActivity.this, room.getRoom(), room.getExtra());
            removeStack(this);
        }
    }

    /**
     * Set only when a password is required. closeDialog checks it for null before dismissing.
     */
    InputPasswordDialog inputPasswordDialog;

    @Override
    public void getBattleRoomError(int errorCode) {

    }

    @Override
    public void getBattleRoomSuccess(BattleLiveRoomEntity battleLiveRoomEntity) {

    }

    @Override
    public void getStartBattleRoomSuccess(CheckBattleRoomResp checkBattleRoomResp) {
        // With a password, the join uses roomInfo's qrcode and the typed text, and cancelling
        // shows a toast and closes the screen. Without one, the join uses the response's qrcode
        // and an empty password.
        if (needPassword) {
            inputPasswordDialog = new InputPasswordDialog(this);
            inputPasswordDialog.setOnConfirmListener(new InputPasswordDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String content) {
                    joinRoomPresenter.joinRoom(roomInfo.getQrcode(), roomId,list.get(clickPosition), content);
                }
                @Override
                public void cancle() {
                    ToasUtil.showCenterToast("已取消");
                    removeStack(SelectBowActivity.this);
                }
            });
            inputPasswordDialog.show();
        } else {
            joinRoomPresenter.joinRoom(checkBattleRoomResp.getQrcode(), roomId, list.get(clickPosition), "");
        }
    }

    /**
     * Not cancelable, so the user has to press the button, and pressing it closes this activity.
     */
    private void showDialog(String content) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
        singleButtonDialog.setContent(content);
        singleButtonDialog.setTitle("");
        singleButtonDialog.show();
        singleButtonDialog.setCancelable(false);
        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                removeStack(SelectBowActivity.this);
            }
        });
    }

    @Override
    public void showDialog() {

    }


    private void closeDialog() {
        if(inputPasswordDialog!=null)
            inputPasswordDialog.dismiss();
    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void resetPage() {

    }
}
