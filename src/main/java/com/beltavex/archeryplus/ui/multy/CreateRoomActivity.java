/*
 * Builds the screen where an owner sets up a battle room: bow categories, distances, game mode,
 * rounds, arrows per round and seconds per round. Each pick is written into two parallel models: a
 * Room sent to the presenter and a RoomInfo handed on to the waiting screen. Defaults come from a
 * RoomInfo passed in as JSON by go(); the picker adapters are then wired so that each click
 * updates the models and the summary checkbox text. A mix switch chooses between a room limited to
 * the owner's one bow and a room open to several bows and distances. Socket.IO listeners and an
 * EventBus subscription react to invites, quits and reconnects; a successful creation or an
 * early-stage reconnect opens WaitJoinActivity and removes this screen through removeStack.
 */
package com.beltavex.archeryplus.ui.multy;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.SimpleRoomInterAdapter;
import com.beltavex.archeryplus.adapter.SimpleRoomStringAdapter;
import com.beltavex.archeryplus.adapter.battle.MultyBowAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.Room;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.CreateRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.CreateRoomPresenterImpl;
import com.beltavex.archeryplus.service.WindowManagers;
import com.beltavex.archeryplus.ui.call.PublisherSDKHelper;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CreateRoomView;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建对战房间
 */
public class CreateRoomActivity extends BaseActivity implements CreateRoomView {

    @BindView(R.id.recycler_view_bow)
    RecyclerView recyclerViewBow;

    @BindView(R.id.check_barebow)
    CheckBox checkBarebow;
    @BindView(R.id.check_composite)
    CheckBox checkComposite;
    @BindView(R.id.check_reverse)
    CheckBox checkReverse;
    @BindView(R.id.check_tradition)
    CheckBox checkTradition;
    @BindView(R.id.check_hunting)
    CheckBox checkHunting;
    /**
     * Shown only while the mix switch is on.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;


    /**
     * Summary checkboxes for mode, rounds, arrows and time: the text shows the current value and
     * the checked state shows or hides the matching picker list.
     */
    @BindView(R.id.tv_game_mode)
    CheckBox tvGameMode;
    @BindView(R.id.tv_round_num)
    CheckBox tvRoundNum;
    @BindView(R.id.tv_arrow_num)
    CheckBox tvArrowNum;
    @BindView(R.id.tv_time)
    CheckBox tvTime;
    /**
     * Holds the bow checkboxes read in mix mode; children are cast to CheckBox by index, so every
     * child must be one.
     */
    @BindView(R.id.checkbox_layout)
    LinearLayout checkboxLayout;

    @BindView(R.id.recycler_view_distance)
    RecyclerView recyclerViewDistance;
    @BindView(R.id.recycler_view_mode)
    RecyclerView recyclerViewMode;
    @BindView(R.id.recycler_view_round)
    RecyclerView recyclerViewRound;
    /**
     * Summary checkbox for the bow picker; its text shows the bow currently chosen.
     */
    @BindView(R.id.tv_bow_category)
    CheckBox tvBowCategory;
    @BindView(R.id.recycler_view_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.recycler_view_arrow)
    RecyclerView recyclerViewArrow;

    /**
     * Bow category last picked in the bow list, also copied into the owner and into room.
     */
    private String bowcategory;//弓种选择

    /**
     * Bow list used outside mix mode: filled from the passed-in RoomInfo, reset to the single
     * picked bow on each bow click, and restored into both models when mix mode is switched off.
     * Its first entry is sent as bowCategory when an invite is accepted, so it must not be empty
     * by then.
     */
    private ArrayList<String> originalBow = new ArrayList<>();

    /**
     * All five bow labels; the mix-mode create step maps checkbox i of checkboxLayout to entry i
     * here, so the layout's child order must match this list.
     */
    private ArrayList<String> bowcategoryList = new ArrayList<>();

    private CreateRoomPresenter createRoomPresenter;

    private MultyBowAdapter distanceAdapter;
    private SimpleRoomStringAdapter modeAdapter;
    private SimpleRoomInterAdapter roundAdapter;
    private SimpleRoomInterAdapter arrowAdapter;
    private SimpleRoomInterAdapter timeAdapter;

    /**
     * True while the mix switch is on; decides whether bow clicks narrow the allowed bows, whether
     * create reads the checkboxes, and whether melee or classic is sent as the mode.
     */
    boolean isMix;
    /**
     * Guards onEvent so repeated reconnect events open WaitJoinActivity at most once.
     */
    boolean isStart;
    /**
     * Request model handed to the presenter when create is tapped.
     */
    Room room = new Room();

    /**
     * Parallel model kept alongside room; replaced by the JSON from the intent in initRoomInfo and
     * passed to WaitJoinActivity by the createRoom listener.
     */
    private RoomInfo roomInfo = new RoomInfo();

    /**
     * Distances that came in with the RoomInfo; restored as the allowed distances when mix mode is
     * switched off.
     */
    private List<Integer> originalDistance = new ArrayList<>();
    /**
     * Candidate distances for the mix-mode grid, filled by initData; the distance map is keyed by
     * index into this list.
     */
    private List<Integer> distanceList = new ArrayList<>();
    /**
     * Last value picked per picker, keyed by the post number given to initFirstAdapter: 0 bow, 1
     * rounds, 2 arrows, 3 time, 4 mode.
     */
    private Map<Integer, Object> defaulType = new HashMap<>();


    /**
     * Starts this screen with request code 200 and passes roomInfo as JSON under the key room,
     * which initRoomInfo reads back. The caller receives RESULT_OK when the track is unbound or a
     * quit arrives.
     */
    public static void go(Activity context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        intent.putExtra("room", JSON.toJSONString(roomInfo));
        context.startActivityForResult(intent, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    /**
     * Order matters here. initRoomInfo must fill roomInfo before the bow adapter reads its first
     * allowed bow. initData must add distances before initRecyclerView sizes the map from
     * distanceList. initAdapter creates timeAdapter and arrowAdapter before the mode adapter,
     * whose clicks use them. The three socket listeners registered here are removed in onDestroy.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        App.getInstance().getSocket().on("invite_user_callback", invite);
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        App.getInstance().getSocket().on("init_callback", init);
        bowcategoryList.clear();
        bowcategoryList.add("光弓");
        bowcategoryList.add("复合");
        bowcategoryList.add("美猎");
        bowcategoryList.add("反曲");
        bowcategoryList.add("传统");
        initRoomInfo();
        initData();
        initRecyclerView();

        SimpleRoomStringAdapter bowAdapter = new SimpleRoomStringAdapter(this, bowcategoryList);
        recyclerViewBow.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewBow.setAdapter(bowAdapter);
        // Preselects the bow equal to the first allowed bow from the passed-in RoomInfo; post 0
        // sends clicks to the bow branch.
        initFirstAdapter(bowcategoryList, bowAdapter, 0, roomInfo.getAllowedBow().get(0));

        createRoomPresenter = new CreateRoomPresenterImpl(this);
        // Cleared again in onDestroy.
        WindowManagers.context = this;

        initAdapter();
        // Matched by unregister in onDestroy; onEvent then receives BattleRoom events on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化对战适配器
     */
    private void initAdapter() {
        // Each picker gets its list, a unit suffix and a default. Rounds 3, 5, 7, 9 with default 3
        // preselect position 0; arrows 3, 6 with default 6 preselect position 1; time 120, 240
        // with default 240 preselect position 1.
        List<Integer> roundList = new ArrayList<>();
        roundList.add(3);
        roundList.add(5);
        roundList.add(7);
        roundList.add(9);
        roundAdapter = new SimpleRoomInterAdapter(this, roundList, "回合");
        recyclerViewRound.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewRound.setAdapter(roundAdapter);
        initFirstAdapter(roundList, roundAdapter, 1, 3);

        List<Integer> arrowList = new ArrayList<>();
        arrowList.add(3);
        arrowList.add(6);
        arrowAdapter = new SimpleRoomInterAdapter(this, arrowList, "支");
        recyclerViewArrow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewArrow.setAdapter(arrowAdapter);
        initFirstAdapter(arrowList, arrowAdapter, 2, 6);

        List<Integer> timeList = new ArrayList<>();
        timeList.add(120);
        timeList.add(240);
        timeAdapter = new SimpleRoomInterAdapter(this, timeList, "秒");
        recyclerViewTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTime.setAdapter(timeAdapter);
        initFirstAdapter(timeList, timeAdapter, 3, 240);

        List<String> modeList = new ArrayList<>();
        modeList.add("常规");
        modeList.add("抢6");
        modeAdapter = new SimpleRoomStringAdapter(this, modeList, "");
        recyclerViewMode.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewMode.setAdapter(modeAdapter);
        // Mode is wired last because its grab6 branch resets timeAdapter and arrowAdapter, which
        // must already exist by then.
        initFirstAdapter(modeList, modeAdapter, 4, "常规");

    }


    /**
     * Preselects the entry equal to type, then sends clicks by post: 0 updates the bow and 4
     * switches the rule. The loop does not stop at a match, so with duplicates the last match
     * wins; with no match nothing is preselected. Every click first records its value in
     * defaulType, and other post values only record it.
     */
    private void initFirstAdapter(List<String> list, SimpleRoomStringAdapter bowAdapter, int post, String type) {

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (s.equals(type)) {
                bowAdapter.setSelectPosition(i);
            }
        }

        bowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bowAdapter.setSelectPosition(position);

                String s = list.get(position);

                defaulType.put(post, s);
                switch (post) {

                    case 0:
                        bowcategory = s;
                        tvBowCategory.setText(bowcategory);
                        tvBowCategory.setChecked(false);
                        originalBow.clear();
                        originalBow.add(bowcategory);
                        roomInfo.getOwner().setBowCategory(bowcategory);
                        room.setBowCategory(bowcategory);
                        // In mix mode the allowed bows stay as the full set; only outside it does
                        // the picked bow become the sole allowed bow.
                        if (!isMix) {
                            room.setAllowedBow(originalBow);
                            roomInfo.setAllowedBow(originalBow);
                        }
                        break;

                    case 4:
                        // Position 0 is the normal rule. Choosing it re-enables the round, arrow
                        // and time pickers but keeps the arrow and time values the grab6 branch
                        // set. The round text is rebuilt from room's total rounds.
                        if (position == 0) {
                            room.setRule("normal");
                            roomInfo.setRule("normal");
                            tvTime.setEnabled(true);
                            tvArrowNum.setEnabled(true);
                            tvRoundNum.setEnabled(true);
                            tvRoundNum.setText(room.getTotalRound() + "回合");
                        } else {
                            // Any other position is grab6. It forces 120 seconds and 3 arrows into
                            // room and the pickers, shows no round limit, and locks those three
                            // pickers until normal is chosen again.
                            tvTime.setText("120秒");
                            tvTime.setChecked(false);

                            room.setCountdownPerRound(120);
                            timeAdapter.setSelectPosition(0);
                            tvTime.setEnabled(false);

                            room.setArrowPerRound(3);
                            arrowAdapter.setSelectPosition(0);
                            tvArrowNum.setText("3支");
                            tvArrowNum.setChecked(false);
                            tvArrowNum.setEnabled(false);

                            room.setRule("grab6");
                            roomInfo.setRule("grab6");

                            tvRoundNum.setText("不限回合");
                            tvRoundNum.setChecked(false);
                            tvRoundNum.setEnabled(false);
                        }
                        tvGameMode.setText(s);
                        tvGameMode.setChecked(false);

                        break;
                }
            }
        });
    }


    /**
     * Integer counterpart of the String overload. It preselects the entry equal to type by value,
     * then sends clicks by post: 1 rounds, 2 arrows, 3 seconds. Each click writes the value into
     * both models, sets the summary text with its unit and unchecks the summary checkbox.
     */
    private void initFirstAdapter(List<Integer> list, SimpleRoomInterAdapter bowAdapter, int post, int type) {

        for (int i = 0; i < list.size(); i++) {
            int s = list.get(i);
            if (s == type) {
                bowAdapter.setSelectPosition(i);
            }
        }

        bowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bowAdapter.setSelectPosition(position);

                int s = list.get(position);

                defaulType.put(post, s);
                switch (post) {
                    case 1:
                        room.setTotalRound(s);
                        roomInfo.setTotalRound(s);
                        tvRoundNum.setText(s + "回合");
                        tvRoundNum.setChecked(false);
                        break;
                    case 2:
                        room.setArrowPerRound(s);
                        roomInfo.setArrowPerRound(s);
                        tvArrowNum.setText(s + "支");
                        tvArrowNum.setChecked(false);
                        break;
                    case 3:
                        room.setCountdownPerRound(s);
                        roomInfo.setCountdownPerRound(s);
                        tvTime.setText(s + "秒");
                        tvTime.setChecked(false);
                        break;
                }
            }
        });
    }

    /**
     * Only 18 is offered, so the mix distance grid has a single cell.
     */
    private void initData() {
        distanceList.add(18);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
        Loger.e("创建房间断线重连");
        // Unbound from the track is detected as no track binding plus a room id of -1. Media is
        // released and the activity closes with RESULT_OK.
        if (!battleRoom.getExtra().isBindTrack() && battleRoom.getRoomId() == -1) {//和箭道解除绑定了
            PublisherSDKHelper.getInstance().abortChat(null);
            PublisherSDKHelper.getInstance().stopPublish();
            PublisherSDKHelper.getInstance().releaseRecorder();
            ToasUtil.showCenterToast(this, "您已与箭道解除绑定,请重新绑定箭道");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Stages 0 to 2 move the owner on to the waiting screen; any other stage is ignored.
            switch (battleRoom.getRoom().getStage()) {
                case 0:
                case 1:
                case 2:
                    // isStart stops a second event from opening another waiting screen, and the
                    // invite listener is dropped first so invites no longer pop up on this screen.
                    if (!isStart) {
                        isStart = true;
                        DemoCache.setIsOwner(true);
                        App.getInstance().getSocket().off("invite_user_callback", invite);
                        WaitJoinActivity.go(this, battleRoom.getRoom(), true, 0, battleRoom.getExtra());
                        removeStack(this);
                    }
                    break;

            }
        }

    }

    /**
     * Called on the UI thread by the quit listener. args[0] must be a String or the cast throws.
     * Media is released before the screen closes with RESULT_OK.
     */
    private void quit(Object arg) {
        String json = (String) arg;
        Loger.e("quit " + json);
        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each summary checkbox shows its picker list while checked and hides it while unchecked; the
     * switch case toggles mix mode. Ids with no case do nothing.
     */
    @OnCheckedChanged({2131820856, 2131820846, 2131820848, 2131820850, 2131820852, 2131820854})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tv_game_mode:
                if (isChecked)
                    recyclerViewMode.setVisibility(View.VISIBLE);
                else
                    recyclerViewMode.setVisibility(View.GONE);
                break;
            case R.id.tv_round_num:
                if (isChecked)
                    recyclerViewRound.setVisibility(View.VISIBLE);
                else
                    recyclerViewRound.setVisibility(View.GONE);
                break;
            case R.id.tv_arrow_num:
                if (isChecked)
                    recyclerViewArrow.setVisibility(View.VISIBLE);
                else
                    recyclerViewArrow.setVisibility(View.GONE);
                break;
            case R.id.tv_time:
                if (isChecked)
                    recyclerViewTime.setVisibility(View.VISIBLE);
                else
                    recyclerViewTime.setVisibility(View.GONE);
                break;

            case R.id.switch_button:
                if (isChecked) {
                    //混战模式
                    int childCount = checkboxLayout.getChildCount();
                    // Entering mix mode checks every bow checkbox and marks every distance as
                    // allowed, then allows all five bows and every distance in both models.
                    for (int i = 0; i < childCount; i++) {
                        CheckBox childAt = (CheckBox) checkboxLayout.getChildAt(i);
                        childAt.setChecked(true);
                    }
                    // Every key in the adapter's map is set to true; with distanceList holding
                    // only 18, that is the single key 0.
                    Map<Integer, Boolean> map = distanceAdapter.getMap();
                    for (Integer index : map.keySet()) {
                        map.put(index, true);
                    }
                    distanceAdapter.setMap(map);

                    room.setAllowedBow(bowcategoryList);
                    roomInfo.setAllowedBow(bowcategoryList);

                    room.setAllowedDistance(distanceList);
                    roomInfo.setAllowedDistance(distanceList);
                    isMix = true;
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    //擂台模式
                    bottomLayout.setVisibility(View.GONE);
                    // Leaving mix mode restores the bows and distances held before, so choices
                    // made in the grid or the checkboxes are not carried over.
                    room.setAllowedDistance(originalDistance);
                    roomInfo.setAllowedDistance(originalDistance);

                    room.setAllowedBow(originalBow);
                    roomInfo.setAllowedBow(originalBow);
                    isMix = false;
                }
                break;
        }

    }

    /**
     * Selection state of the distance grid, mapping an index into distanceList to an allowed flag;
     * handed to distanceAdapter when it is built.
     */
    private Map<Integer, Boolean> map;

    /**
     * 混战的距离列表
     */
    private void initRecyclerView() {
        recyclerViewDistance.setLayoutManager(new GridLayoutManager(this, 3));
        map = new HashMap<>();
        for (int i = 0; i < distanceList.size(); i++) {
            map.put(i, true);
        }
        distanceAdapter = new MultyBowAdapter(this, distanceList, "米", map);
        recyclerViewDistance.setAdapter(distanceAdapter);
        distanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                boolean check;
                // Flips the clicked cell and rebuilds the allowed list from scratch. For example,
                // with distanceList [18] and map {0: true}, a click sets 0 to false, finalList
                // becomes empty, and create then refuses with the distance message; a second click
                // restores [18]. The order of finalList follows HashMap key iteration.
                if (!map.get(position)) {
                    check = true;
                } else {
                    check = false;
                }
                map.put(position, check);
                List<Integer> finalList = new ArrayList<>();
                for (Integer index : map.keySet()) {
                    if (map.get(index)) {
                        finalList.add(distanceList.get(index));
                    }
                }
                room.setAllowedDistance(finalList);
                roomInfo.setAllowedDistance(finalList);
                distanceAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Does nothing when the intent carries no room JSON, leaving roomInfo as a fresh default.
     * Otherwise the first allowed bow must exist, since get(0) is read here and again in
     * afterCreate.
     */
    private void initRoomInfo() {
        String json = getIntent().getStringExtra("room");
        if (!TextUtils.isEmpty(json)) {
            roomInfo = JSON.parseObject(json, RoomInfo.class);

            tvBowCategory.setText("" + roomInfo.getAllowedBow().get(0));
            defaulType.put(0, roomInfo.getAllowedBow().get(0));
            defaulType.put(1, 3);
            defaulType.put(2, 6);
            defaulType.put(3, 120);

            // Both models start with 6 arrows, 240 seconds and 3 rounds under the normal rule,
            // matching the picker positions preselected in initAdapter.
            room.setArrowPerRound(6);
            room.setCountdownPerRound(240);
            room.setTotalRound(3);

            roomInfo.setArrowPerRound(6);
            roomInfo.setCountdownPerRound(240);
            roomInfo.setTotalRound(3);

            room.setRule("normal");

            room.setBowCategory(roomInfo.getOwner().getBowCategory());

            // A missing distance list falls back to 18 metres, so originalDistance is never filled
            // from null.
            if (roomInfo.getAllowedDistance() == null) {
                List<Integer> list = new ArrayList<>();
                list.add(18);
                roomInfo.setAllowedDistance(list);
            }
            originalDistance.addAll(roomInfo.getAllowedDistance());
            originalBow.addAll(roomInfo.getAllowedBow());
            room.setAllowedBow(roomInfo.getAllowedBow());
            room.setAllowedDistance(roomInfo.getAllowedDistance());
        }
    }

    @OnClick({R.id.back, R.id.create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.create:
                // Without a network only a snackbar is shown and nothing is sent.
                if (!NetworkUtil.isNetAvailable(this)) {
                    showSnackBar(recyclerViewDistance, "网络异常,请检查网络");
                } else {
                    if (isMix) {
                        // In mix mode the allowed bows are rebuilt from the checked boxes, with
                        // box i mapping to bowcategoryList entry i. For example, checking only the
                        // first two boxes allows the first two labels.
                        int childCount = checkboxLayout.getChildCount();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < childCount; i++) {
                            CheckBox childAt = (CheckBox) checkboxLayout.getChildAt(i);
                            if (childAt.isChecked()) {
                                list.add(bowcategoryList.get(i));
                            }
                        }
                        room.setAllowedBow(list);
                        roomInfo.setAllowedBow(list);
                    }
                    // Creation is refused when no bow or no distance is allowed; bows can be
                    // emptied through the checkboxes and distances through the grid.
                    if (room.getAllowedBow().size() == 0) {
                        showSnackBar(checkBarebow, "允许加入弓种");
                    } else if (room.getAllowedDistance().size() == 0) {
                        showSnackBar(checkBarebow, "允许加入距离");
                    } else {
                        if (isMix) {
                            room.setMode("melee");//混战
                        } else {
                            room.setMode("classic");//擂台
                        }
                        // The client version, the platform and the device brand are attached just
                        // before the request goes to the presenter.
                        room.setVersion(DemoCache.getVersion());
                        room.setOs("android");
                        room.setBrand(Build.BRAND);
                        createRoomPresenter.createRoom(room);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Undoes what afterCreate set up: EventBus, the static WindowManagers context and all three
     * socket listeners. An invite dialog that is still showing is dismissed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (simpleDialog != null && simpleDialog.isShowing())
            simpleDialog.dismiss();
        WindowManagers.context = null;
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        App.getInstance().getSocket().off("init_callback", init);
        App.getInstance().getSocket().off("invite_user_callback", invite);

    }


    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Presenter callback for the create request. Error code 10001 shows ForbidonDialog with the
     * time and reason from the error content, 10002 shows a balance message, and other codes show
     * nothing. Without an error, the invite listener is dropped and the room and extra go to
     * WaitJoinActivity. The owner flag is set in every case.
     */
    @Override
    public void createRoomSuccess(BattleEntity battleEntity) {
        if (battleEntity.getError() != null) {
            if (battleEntity.getError() != null) {
                if (battleEntity.getError().getCode() == 10001) {
                    ForbidonDialog forbidonDialog = new ForbidonDialog(this, battleEntity.getError().getContent().getTime(), battleEntity.getError().getContent().getReason());
                    forbidonDialog.show();

                } else if (battleEntity.getError().getCode() == 10002) {
                    showTips("余额不足");
                }
            }
        } else {
            App.getInstance().getSocket().off("invite_user_callback", invite);
            WaitJoinActivity.go(this, battleEntity.getRoom(), true, 0, battleEntity.getExtra());
            removeStack(this);
        }
        DemoCache.setIsOwner(true);

    }

    @Override
    public void createRoomError(int errorCode) {

    }


    /**
     * Parses args[0] as a RoomInfo. Any room id other than -1 counts as success and opens
     * WaitJoinActivity with this screen's roomInfo, now holding the new id, plus an empty Extra.
     * For -1 the code picks the message: 10001 the ban dialog, 10002 own balance, 10003 opponent
     * balance, anything else a generic failure.
     */
    Emitter.Listener createRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Views are touched only inside runOnUiThread, since emitter callbacks are not tied to
            // the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Loger.e("create_room" + (String) args[0]);
                    String json = (String) args[0];
                    RoomInfo room = JSON.parseObject(json, RoomInfo.class);
                    int roomId = room.getRoomId();
                    //-1 创建失败
                    if (roomId != -1) {
                        roomInfo.setRoomId(roomId);
                        DemoCache.setIsOwner(true);
                        App.getInstance().getSocket().off("invite_user_callback", invite);
                        removeStack(CreateRoomActivity.this);
                        WaitJoinActivity.go(CreateRoomActivity.this, roomInfo, true, 0, new Extra());
                    } else if (room.getCode() == 10001) {
                        ForbidonDialog forbidonDialog = new ForbidonDialog(CreateRoomActivity.this, room.getContent().getTime(), room.getContent().getReason());
                        forbidonDialog.show();
                    } else if (room.getCode() == 10002) {
                        showSnackBar(checkBarebow, "您的余额不足");
                    } else if (room.getCode() == 10003) {
                        showSnackBar(checkBarebow, "对手余额不足");
                    } else {
                        showSnackBar(checkBarebow, "无法创建房间");
                    }
                }
            });
        }
    };

    /**
     * Forwards the quit event to quit(Object) on the UI thread.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit(args[0]);
                }
            });
        }
    };

    /**
     * Kept so a later invite can reuse the showing dialog and so onDestroy can dismiss it.
     */
    SimpleDialog simpleDialog;
    /**
     * Asks the user whether to join the inviter's room. If a dialog is already showing, its text
     * and confirm action are replaced, so confirming joins the latest inviter's room. Confirm
     * emits join_room with the first bow of originalBow, the room id, the current time, the stored
     * access token and the client version.
     */
    private Emitter.Listener invite = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            CreateRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String json = (String) args[0];

                    Loger.e("invite center" + json);
                    RoomInfo roomInfo = JSON.parseObject(json, RoomInfo.class);
                    if (simpleDialog != null && simpleDialog.isShowing()) {
                        simpleDialog.setContent(roomInfo.getOwner().getUsername() + "想邀请你加入对战,是否加入对战?");
                        simpleDialog.setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("bowCategory", originalBow.get(0));
                                jsonObject.put("roomId", roomInfo.getRoomId());
                                jsonObject.put("timestamp", System.currentTimeMillis());
                                jsonObject.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                                jsonObject.put("version", DemoCache.getVersion());
                                App.getInstance().getSocket().emit("join_room", jsonObject);
                            }
                        });
                    } else {
                        SimpleDialog.Builder builder = new SimpleDialog.Builder(CreateRoomActivity.this);
                        builder.setContent(roomInfo.getOwner().getUsername() + "想邀请你加入对战,是否加入对战?")
                                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("bowCategory", originalBow.get(0));
                                        jsonObject.put("roomId", roomInfo.getRoomId());
                                        jsonObject.put("timestamp", System.currentTimeMillis());
                                        jsonObject.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                                        jsonObject.put("version", DemoCache.getVersion());
                                        App.getInstance().getSocket().emit("join_room", jsonObject);
                                    }
                                });
                        simpleDialog = builder.build();
                        simpleDialog.show();
                    }
                }
            });

        }
    };

    /**
     * Handles init_callback. When the payload has no track and room id -1, media is released and
     * the screen closes with RESULT_OK, as in onEvent; any other payload is ignored. This test
     * uses a null track, where onEvent uses the bind flag.
     */
    private Emitter.Listener init = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            CreateRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String json = (String) args[0];
                    BattleRoom room = JSON.parseObject(json, BattleRoom.class);
                    if (room.getExtra().getTrack() == null && room.getRoomId() == -1) {//和箭道解除绑定了
                        PublisherSDKHelper.getInstance().abortChat(null);
                        PublisherSDKHelper.getInstance().stopPublish();
                        PublisherSDKHelper.getInstance().releaseRecorder();
                        ToasUtil.showCenterToast(CreateRoomActivity.this, "您已与箭道解除绑定,请重新绑定箭道");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    };

    /**
     * Messages are anchored on the arrow count view.
     */
    @Override
    public void showTips(String msg) {
        showSnackBar(tvArrowNum, msg);
    }

}
