/*
 * Shows the end screen of a two-player live session: both players' avatars and names, a viewer
 * count, which player won or whether it was a tie, and a follow button for each player. go packs
 * the players as JSON strings into the intent, along with the result type, the viewer count and,
 * in one overload, a room id. afterCreate unpacks these values and asks the friend-info presenter
 * about each player, so follow buttons for players already followed are disabled. When a room id
 * is present, it also asks the score presenter, whose reply can replace the result type. initWin
 * maps the type to which of the three badges is visible, and the follow callbacks use isOwner to
 * know which button the last request was for.
 */
package com.beltavex.archeryplus.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LiveScorePresenterImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Translucent;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.view.LiveScoreLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;
import java.util.Objects;

public class MultyLiveEndActivity extends BaseActivity implements LiveScoreLoadView , FocusLoadView, FriendInfoLoadView{

    @BindView(R.id.tie)
    ImageView tie;
    @BindView(R.id.owner_head)
    CircleImageView ownerHead;
    @BindView(R.id.ower_name)
    TextView owerName;
    @BindView(R.id.focus_owner)
    TextView focusOwner;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_head)
    CircleImageView joinerHead;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.focus_joiner)
    TextView focusJoiner;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.back_home)
    TextView backHome;
    @BindView(R.id.see_num)
    TextView seeNum;

    private Owner owner;
    private Owner joiner;
    /**
     * The result that initWin shows: 0 means the owner wins, 1 is a tie and 2 means the joiner
     * wins. Any other value leaves the badges as the layout set them.
     */
    private int type;

    private FocusPresenter focusPresenter;
    /**
     * Set by onClick before each follow request, so focusSuccess knows which button to disable. A
     * second tap before the reply arrives overwrites it.
     */
    boolean isOwner;

    public static void go(Context context, Owner owner, Owner joiner, int type, String broadcastId, int num){
        Intent intent = new Intent(context, MultyLiveEndActivity.class);
        intent.putExtra("owner", JSON.toJSONString(owner));
        intent.putExtra("joiner", JSON.toJSONString(joiner));
        intent.putExtra("type", type);
        intent.putExtra("roomId", broadcastId);
        intent.putExtra("seeNum", num);
        context.startActivity(intent);
    }

    /**
     * Same as the other go but without a room id, so afterCreate skips the score request and keeps
     * the given type.
     */
    public static void go(Context context, Owner owner, Owner joiner, int type,int num){
        Intent intent = new Intent(context, MultyLiveEndActivity.class);
        intent.putExtra("owner", JSON.toJSONString(owner));
        intent.putExtra("joiner", JSON.toJSONString(joiner));
        intent.putExtra("type", type);
        intent.putExtra("seeNum", num);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Translucent.setTranslucent(this, getResources().getColor(R.color.half_transparent));
        String ownerString = getIntent().getStringExtra("owner");
        // A missing viewer-count extra shows 0, followed by the text suffix.
        int seeCount = getIntent().getIntExtra("seeNum", 0);
        String roomId = getIntent().getStringExtra("roomId");
        seeNum.setText(seeCount+"人观看");
        FriendInfoPresenter infoPresenter = new FriendInfoPresenterImpl(this);
        // The score is fetched only when a room id was passed. Its reply may arrive after initWin
        // has run, and then it overrides the type from the intent.
        if (!TextUtils.isEmpty(roomId)){
            LiveScorePresenterImpl scorePresenter = new LiveScorePresenterImpl(this);
            scorePresenter.getLiveScore(roomId);
        }

        // Both players must be present in the intent, since their fields are read right after
        // parsing.
        owner = JSON.parseObject(ownerString, Owner.class);
        ImageUtils.loadError(this, owner.getAvatar(), ownerHead, R.mipmap.battle_default_head);
        owerName.setText(owner.getUsername() + "");
        // Friend info is requested for each player, and getInfoSuccess tells the two replies apart
        // by user id.
        infoPresenter.getFriendInfo(owner.getUserId());

        joiner = JSON.parseObject(getIntent().getStringExtra("joiner"), Owner.class);
        ImageUtils.loadError(this, joiner.getAvatar(), joinerHead, R.mipmap.battle_default_head);
        joinerName.setText(joiner.getUsername() + "");
        infoPresenter.getFriendInfo(joiner.getUserId());

        type = getIntent().getIntExtra("type", 0);
        initWin();
        focusPresenter = new FocusPresenterImpl(this);

    }

    private void initWin(){
        switch (type) {
            case 0:
                ownerWin.setVisibility(View.VISIBLE);
                tie.setVisibility(View.INVISIBLE);
                joinerWin.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ownerWin.setVisibility(View.INVISIBLE);
                tie.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ownerWin.setVisibility(View.INVISIBLE);
                tie.setVisibility(View.INVISIBLE);
                joinerWin.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void noLogin() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multy_live_end;
    }

    @OnClick({R.id.back_home, R.id.focus_joiner, R.id.focus_owner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_home:
                removeStack(this);
                break;
            case R.id.focus_joiner:
                isOwner = false;
                focusPresenter.focus(joiner.getUserId());
                break;
            case R.id.focus_owner:
                isOwner = true;
                focusPresenter.focus(owner.getUserId());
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
        showSnackBar(focusJoiner, message);
    }

    @Override
    public void getScoreSuccess(LiveScoreEntity liveScoreEntity) {
        List<Integer> resultList = liveScoreEntity.getScoreboard().getResults();
        int stage = liveScoreEntity.getScoreboard().getStage();
        // Only stages 7 and 8 change the result; any other stage keeps the current type. At stage
        // 7 the first two results are compared: for example [3,3] gives a tie (1), [5,2] gives an
        // owner win (0) and [2,5] gives a joiner win (2).
        switch (stage) {
            case 7:
                // Objects.equals compares the boxed values, so two equal scores held in separate
                // Integer objects still count as a tie.
                if (Objects.equals(resultList.get(0), resultList.get(1))) {
                    type =1;
                } else if (resultList.get(0) > resultList.get(1)){
                    type =0;
                } else {
                    type =2;
                }
                initWin();
                break;
            case 8:
                // At stage 8 only the first result decides: 0 means the joiner wins, and any other
                // value means the owner wins.
                if (resultList.get(0) == 0) {
                    type =2;
                } else {
                    type =0;
                }
                initWin();
                break;
        }
    }

    @Override
    public void getScoreError(String message) {

    }

    @Override
    public void focusSuccess() {
        // Shows a fixed tip, then disables the button that isOwner points to, so the same player
        // cannot be followed again from this screen.
        showTips("已关注");
        if (isOwner){
            focusOwner.setEnabled(false);
        }else {
            focusJoiner.setEnabled(false);
        }
    }

    @Override
    public void unFocusSuccess() {

    }

    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        // A reply whose user id is not the owner's is treated as the joiner's. In this activity
        // follow buttons are only ever disabled, never re-enabled.
        if (friendInfo.getUserId().equals(owner.getUserId())){
            if (friendInfo.isFollow()){
                focusOwner.setEnabled(false);
            }
        }else {
            if (friendInfo.isFollow()){
                focusJoiner.setEnabled(false);
            }
        }
    }

    @Override
    public void getInfoError(int code) {

    }
}
