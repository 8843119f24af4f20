/*
 * Lets the player key in arrow scores for the current round of a battle room, counts down a
 * submission deadline and hands control back to BattleActivity when the room moves on. onCreate
 * parses the room JSON from the arguments. afterBindView then registers for EventBus and socket
 * events, sizes the round (a deciding round has a single arrow), builds the keypad and grid, and
 * starts the timer. Key presses fill a position-to-string map. A manual submit needs every arrow
 * filled, while timer expiry submits blanks as 0. A RoomInfo event showing this side at stage 2, a
 * defeat callback or a quit callback leads off the screen, and onDestroyView undoes the
 * registrations.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.ScoreArrowAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ExitRoomDialog;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnConfirmListener;
import com.beltavex.archeryplus.presenter.SubmmitPresenter;
import com.beltavex.archeryplus.presenter.impl.SubmmitPresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.SubmmitLoadView;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;
import com.beltavex.archeryplus.widget.KeyBorderView;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SubmmitLoadView so the presenter can report back, and OnCountDownListener so the
 * TimerManager drives onTick and onFinish.
 */
public class SubmitScoreFragment extends BaseFragment implements SubmmitLoadView,TimerManager.OnCountDownListener{

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.time)
    TextView tvTime;

    @BindView(R.id.top_bar)
    RelativeLayout topbar;

    /**
     * Set in afterBindView once the round number passes the rule's limit; the round then has one
     * arrow and a different title.
     */
    boolean isEndRound;

  

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.score_keybord)
    KeyBorderView scoreRecycler;

    

    
    @BindView(R.id.score)
    TextView score;

    @BindView(R.id.speak)
    AppCompatCheckBox speak;


    /**
     * Assigned by casting the host context in onAttach, so this fragment can only be attached to a
     * BattleActivity; any other host throws ClassCastException.
     */
    BattleActivity battleActivity;

    /**
     * Number of arrows this round; every loop over map runs from 0 to totalArrow-1.
     */
    int totalArrow;

    TimerManager timer;

    /**
     * One-shot guards so goReceiveScore runs at most once per side even if more RoomInfo events
     * arrive.
     */
    private boolean isOwnerSubmit;
    private boolean isJoinerSubmit;
    /**
     * Set by the defeat callback; once true, handSubmit ignores every later room update.
     */
    private boolean isDefeat;
    
    /**
     * Stores only the room JSON under "json", so extra reads back as 0 and countDown uses the full
     * submit time.
     */
    public static SubmitScoreFragment getSubmmitFragment(RoomInfo info){
        SubmitScoreFragment submmitFragment = new SubmitScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", JSON.toJSONString(info));
        submmitFragment.setArguments(bundle);
        return  submmitFragment;
    }

    /**
     * extra is the remaining countdown in milliseconds: positive resumes from it, 0 uses the full
     * time, negative starts no timer.
     */
    public static SubmitScoreFragment getSubmmitFragment(RoomInfo info,long extra){
        SubmitScoreFragment submmitFragment = new SubmitScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", JSON.toJSONString(info));
        bundle.putLong("extra",extra);
        submmitFragment.setArguments(bundle);
        return  submmitFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        battleActivity = (BattleActivity) context;
    }

    private long extra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         Bundle i = getArguments();
        if (i != null) {
            String json=i.getString("json");
             // gameEntity stays null when there are no arguments, and afterBindView dereferences
             // it without a check.
             gameEntity = JSON.parseObject(json, RoomInfo.class);
            Loger.e("submit " +json );
            extra = i.getLong("extra",0);
        }
      
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The socket off calls pass the same listener objects registered in afterBindView, so
        // exactly those handlers are detached.
        cancleTime();
        submmitPresenter.cancleAll();
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().off("defeat_callback",defeat);
      
    }

    private void cancleTime(){
        if(timer!=null)
        timer.cancel();
    }

    @Override
    public void onTick(long secondsUntilFinished) {
        tvTime.setText("倒计时："+secondsUntilFinished+"s");
    }

    @Override
    public void onFinish() {
        tvTime.setText("倒计时：0s");
        // Reaching zero submits whatever has been entered, without the all-arrows check of a
        // manual submit.
        autoSubmmitScore();
    }

    /**
     * Blank slots and "M" become 0, "X" becomes 11, and both letters match in any case. Any other
     * value is parsed as an integer and throws if it is not numeric. Example: totalArrow 3 with
     * map {0:"9", 1:"", 2:"x"} sends [9, 0, 11].
     */
    private void autoSubmmitScore() {
        List<Integer> scores = new ArrayList<>();
        for (int i = 0; i < totalArrow; i++) {

            if(map.get(i)==null||TextUtils.isEmpty(map.get(i))){
                scores.add(0);
            }else{
                String scoreStr = map.get(i);
                if("X".equalsIgnoreCase(scoreStr)){
                    scores.add(11);
                }else if("M".equalsIgnoreCase(scoreStr)){
                    scores.add(0);
                }else{
                    scores.add(Integer.parseInt(scoreStr));
                }
            }
        }


        submmitPresenter.submmitScore(gameEntity.getRoomId(),gameEntity.getCurrentRound(),scores);

    }


    /**
     * Delivered on the main thread, only while registered: from afterBindView until the first
     * own-side submit, a defeat or onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfo info) {
        handSubmit(info);

    }

    private void handSubmit(RoomInfo info) {
        if(isDefeat){
            Loger.e("已认输");
            return;
        }
        // Copies this device's host, speak and player-type values onto the incoming info before it
        // is passed on.
        info.setHost(gameEntity.isHost());
        info.setSpeak(gameEntity.isSpeak());
        info.setPlayerType(gameEntity.getPlayerType());
        // Only stage 2 on this player's own side moves on (owner when host, joiner otherwise).
        // Updates about the other side fall through to the last branch and are only logged.
        if(gameEntity.isHost()&&info.getOwner().getStage()==2){
            if(!isOwnerSubmit){
                isOwnerSubmit = true;
                // Stopping the timer first keeps onFinish from auto-submitting after the screen
                // has moved on.
                cancleTime();
                EventBus.getDefault().unregister(this);
                isOwnerSubmit =true;
                Loger.e("owner提交");


                if(battleActivity!=null)
                    battleActivity.goReceiveScore(info,2);

            }else{
                Loger.e("owner已经提交");
            }
        }else if(!gameEntity.isHost()&&info.getJoiner().getStage()==2){
            if(!isJoinerSubmit){
                cancleTime();
                EventBus.getDefault().unregister(this);
                isJoinerSubmit =true;
                Loger.e("joiner提交");
                if(battleActivity!=null)
                    battleActivity.goReceiveScore(info,2);
            }else{
                Loger.e("joiner已经提交");
            }
        }else {
            Loger.e("没有处理分数");
        }
    }

   
    /**
     * Code 0 checks the speak box, code 1 unchecks it, code 2 only logs, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OutCallEvent outCallEvent) {
        switch (outCallEvent.getCode()) {
            case 0:
                speak.setChecked(true);
                Loger.e("挂断");
                break;
            case 1:
                Loger.e("响铃:来电号码");
                speak.setChecked(false);
                break;
                case 2:
                Loger.e("接听");
                break;
        }
    }


    /**
     * Runs on the UI thread through the quit listener. It stops the timer and ChatPlayer audio,
     * sets ArcheryApp.end, clears the activity stack and exits the activity. args[0] must be a
     * String or the cast throws.
     */
    private void quit(Object... args){
        String result = (String) args[0];
        //倒计时
        cancleTime();

        ChatPlayer.getInstance().stopAll();
        ArcheryApp.end = true;
        AppManager.getInstance().clearStack();
        if(battleActivity!=null)
            battleActivity.exit();

        Loger.e("quit " +result );
    }
    RoomInfo gameEntity;
    
    Map<Integer,String> map = new HashMap<>();

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        if(view.getId()==R.id.back){
            showExitDialog();
        }
    }


    
    private SubmmitPresenter submmitPresenter;

    /**
     * Socket callbacks are re-posted to the UI thread because the handler touches views, the timer
     * and fragment state. isDefeat is set first so a RoomInfo event handled afterwards cannot also
     * navigate.
     */
    private Emitter.Listener defeat = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
           runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isDefeat = true;
                    cancleTime();
                    EventBus.getDefault().unregister(SubmitScoreFragment.this);
                    String json = (String) args[0];
                    Loger.e("defeat " +json );
                    // The payload's room gets the same local host, player-type and speak values
                    // that handSubmit copies before going to the end screen.
                    FinishGameEntity finishGameEntity =  JSON.parseObject(json, FinishGameEntity.class);
                    RoomInfo info = finishGameEntity.getRoom();
                    info.setHost(gameEntity.isHost());
                    info.setPlayerType(gameEntity.getPlayerType());
                    info.setSpeak(gameEntity.isSpeak());
                    if(battleActivity!=null)
                    battleActivity.goBattleEnd(info);
                }
            });
        }
    };

    /**
     * Detaches the defeat handler before anything else, so a defeat arriving during the exit is
     * not handled as well.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
            String result = (String) args[0];
            Loger.e("quit" + result);

           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   quit(args);
               }
           });

        }
    };
    /**
     * Index of the selected arrow slot; the keypad handlers keep it between 0 and totalArrow-1.
     */
    int currentPosition =0;

    @Override
    public int getLayout() {
        return R.layout.activity_submit_score;
    }

    public void onBackPressed() {
    }
    private int currentRound;

   

    @Override
    public void afterBindView() {
         /*顶部栏下移状态栏高度*/
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // On API 21 and above the top bar is pushed down by the status bar height; older versions
        // get no margin.
        params.topMargin = (Build.VERSION.SDK_INT >= 21) ? ScreenInfo.getStatusHeight(getContext()): 0;
        topbar.setLayoutParams(params);

        submmitPresenter = new SubmmitPresenterImpl(this);



        speak.setOnCheckedChangeListener(new AppCompatCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                try {
                    gameEntity.setSpeak(isChecked);
                    ChatPlayer.getInstance().setMute(isChecked);
                }catch (Exception e){
                    Loger.e(e+"静音");
                }

            }
        });
        EventBus.getDefault().register(this);
        ArcheryApp.getInstance().getSocket().on("defeat_callback",defeat);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);

        // totalArrow must be final before initData, because it sizes the map, labels and grid.
        currentRound = gameEntity.getCurrentRound();
        totalArrow = gameEntity.getArrowPerRound();

        // Example: under "grab6", round 6 is the deciding round; under any other rule, round 4
        // already is. Either way totalArrow drops to 1.
        if("grab6".equals(gameEntity.getRule())){
            if(gameEntity.getCurrentRound()>5){
                isEndRound=true;
                totalArrow =1;
            }
        }else {
            if(currentRound>3){
                isEndRound=true;
                totalArrow =1;
            }
        }
        if(isEndRound){
            title.setText("决金箭回合");
        }else {
            title.setText("第"+gameEntity.getCurrentRound()+"回合");
        }


        initData();

        // Runs after initData so a finished countdown always finds the map seeded.
        countDown();

        speak.setChecked(gameEntity.isSpeak());

    }

    


    /**
     * scoreList holds the slot labels "1" to "n". scores is rebuilt by submitScore before every
     * manual submission.
     */
    private List<String> scoreList = new ArrayList<>();
    private List<Integer> scores  = new ArrayList<>();



    private ScoreArrowAdapter scoreArrowAdapter;
    /**
     * Seeds each index with "" so every position below totalArrow exists in the map before any key
     * is pressed.
     */
    private void initData() {



        for (int i = 0; i < totalArrow; i++) {
            map.put(i,"");
            scores.add(0);
            scoreList.add(String.valueOf(i+1));
        }
        

        scoreRecycler.setOnKeyBorderClickListener(new KeyBorderView.OnKeyBorderClickListener() {
            @Override
            public void onKeyClick(String key) {
                // Writes the key into the selected slot and advances. On the last slot the
                // selection stays put, so further keys overwrite it. Example: with 6 arrows at
                // position 5, a key replaces slot 5.
                map.put(currentPosition,key);
                if(currentPosition <totalArrow-1){
                    currentPosition++;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                }else{
                    currentPosition=totalArrow-1;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                }
                caculateScore();

            }

            @Override
            public void onDelete() {
                // If the current slot was already empty and is not the first, the selection also
                // steps back and clears the previous slot. Example: at 3 with slot 3 blank, slot 3
                // stays blank, position becomes 2 and slot 2 is cleared.
                boolean isEmpty = true;
                if(map.get(currentPosition)!=null&&!TextUtils.isEmpty(map.get(currentPosition))){
                    isEmpty=false;
                }

                map.put(currentPosition,"");
                if(currentPosition!=0){
                    // 当前位置已为空时，回退并清除上一支箭
                    if(isEmpty){
                        currentPosition--;
                        scoreArrowAdapter.setSelectPosition(currentPosition);
                        map.put(currentPosition,"");
                    }
                    caculateScore();
                }else{
                    // At position 0 the total is not recomputed; the label returns to the entry
                    // prompt instead.
                    score.setText("请输入本回合成绩");
                    score.setTextColor(ContextCompat.getColor(getContext(),R.color.black_6));
                }
                scoreArrowAdapter.setMap(map);
            }

            @Override
            public void onSubmmit() {
                // The network is checked before validation, so no snackbar about missing arrows
                // appears while offline.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }

                if(submitScore()){
                    // The request is sent only when submitScore has filled scores for every arrow
                    // and filterClick(true) returns true.
                    if(filterClick(true)){

                        submmitPresenter.submmitScore(gameEntity.getRoomId(),gameEntity.getCurrentRound (),scores);

                    }
                }else {
                    Loger.e("没有全部输入成绩");
                }

            }


            @Override
            public void onNextRound() {

            }

            @Override
            public void onLast() {

            }
        });



        // Columns by arrow count: 12 arrows make two rows of 6, 9 arrows use 5 columns, 6 arrows
        // one row, 1 arrow a single cell, and any other count 3 columns.
        switch (totalArrow){
            case 12:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),6));
                break;
            case 9:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
                break;
            case 6:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),6));
                break;
            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
                break;
            default:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
                break;
        }
        // The adapter receives the map and labels; onDelete hands it the map again through setMap
        // after clearing slots.
        scoreArrowAdapter = new ScoreArrowAdapter(getContext(),scoreList,map);
        recyclerView.setAdapter(scoreArrowAdapter);
        scoreArrowAdapter.setSelectPosition(0);



    }

    /**
     * Example: submitScoreTime 30 gives a 30000 ms timer. With a negative extra no timer exists,
     * the label shows 0s and nothing is submitted automatically.
     */
    private void countDown() {
        if(extra==0){
            if(isEndRound){
                timer = new TimerManager(gameEntity.getSubmitScoreTime()*1000);
                timer.setOnCountDownListener(this);
            }else {
                timer = new TimerManager(gameEntity.getSubmitScoreTime()*1000);
                timer.setOnCountDownListener(this);
            }
        }else if(extra>0){
            // 使用传入的剩余时间继续倒计时
            timer = new TimerManager(extra);
        }else {
            tvTime.setText("倒计时：0s");
        }
        if(timer!=null){
            timer.setOnCountDownListener(this);
            timer.start();
        }
    }


    /**
     * Confirming emits a "defeat" socket event with the room id, access token and version. The
     * screen only changes when a defeat_callback arrives and the defeat listener handles it.
     */
    public void showExitDialog(){
        final ExitRoomDialog exitRoomDialog = new ExitRoomDialog(getContext());
        exitRoomDialog.show();
        exitRoomDialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfim() {
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                JSONObject obj = new JSONObject();
                obj.put("roomId", gameEntity.getRoomId());
                obj.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                obj.put("version",DemoCache.getVersion());
                ArcheryApp.getInstance().getSocket().emit("defeat", obj.toString());
            }

            @Override
            public void onCancle() {

            }
        });
    }

   
    /**
     * Rebuilds scores from the map and stops at the first blank slot, naming it 1-based in a
     * snackbar. Example: {0:"10", 1:""} shows arrow 2, returns false and leaves scores as [10].
     * "X" maps to 11 and "M" to 0, both matched case-sensitively.
     */
    private boolean submitScore() {
        scores.clear();
        for (int i = 0; i < totalArrow;i++){
            if(map.get(i)==null||TextUtils.isEmpty(map.get(i))){
                showSnackBar(title,"请提交第"+(i+1)+"支箭");
                return false;
            }else {
                String key = map.get(i);
    
                if(key.equals("X")){
                    scores.add(11);
                }else if(key.equals("M")){
                    scores.add(0);
                }else{
                    scores.add(Integer.parseInt(key));
                }
            }

        }
        return true;
    }

    /**
     * Computes only the on-screen total. Here "X" counts 10, numbers above 10 are capped at 10,
     * and "M" and blanks add nothing. Example: "X", "11", "7", "M" shows 27.
     */
    private int caculateScore() {
        int sum = 0;
        for (Integer key : map.keySet()){
            if(map.get(key)==null||TextUtils.isEmpty(map.get(key))){
                continue;
            }else {
                String value = map.get(key);
                if(value.equals("X")){
                    sum+=10;
                }else if(value.equals("M")){
                    continue;
                }else{
                    int i = Integer.parseInt(value);
                    if(i>10){
                        i=10;
                    }
                    sum +=i;
                }
            }

        }
        score.setText("总成绩："+sum);
        score.setTextColor(ContextCompat.getColor(getContext(),R.color.orange_light));
        return sum;
    }

      /**
       * Presenter messages appear as a snackbar anchored on the title view.
       */
      @Override
      public void showTips(String msg) {
           showSnackBar(title, msg);
      }

      @Override
      public void showDialog() {
          
      }

      @Override
      public void dismissDialog() {

      }

      /**
       * Left empty; moving on after a submission is driven by the RoomInfo event handled in
       * handSubmit.
       */
      @Override
      public void submmitSuccess() {

      }

      @Override
      public void submmitError(int code) {

      }
}
