/*
 * Shows one arena room: its scene photo and title, the rule title and description, the owner's
 * score and time, how many challenges are used, and the list of challengers. afterCreate injects
 * roomId, sets up an empty list adapter and asks the presenter for the room detail. The presenter
 * answers through getArenaDetailSuccess, which fills the views and refills the shared list.
 * Tapping a challenger opens the challenge result route with the owner, that challenger and the
 * rule from the stored detail entity.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.entity.arena.ArenaRoomDetail;
import com.beltavex.archeryplus.entity.arena.ArenaRoomDetailEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ArenaDetailPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaDetailPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaChallengeUserAdapter;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ArenaRoomDetailView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks the presenter uses to deliver the room detail, errors and tip
 * messages.
 */
public class ArenaDetailActivity extends BaseActivity implements ArenaRoomDetailView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.scene)
    TextView scene;
    @BindView(R.id.descripition)
    TextView descripition;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.challenge_count)
    TextView challengeCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.time)
    TextView time;

    @Autowired
    int roomId;

    /**
     * The adapter shares this list, which is cleared and refilled in place so the adapter's
     * reference stays current.
     */
    List<ArenaOwner> list=new ArrayList<>();
    ArenaChallengeUserAdapter challengeUserAdapter;
    private ArenaDetailPresent detailPresent;
    /**
     * Assigned in getArenaDetailSuccess before the list is filled, so any challenger row that can
     * be tapped already has this entity to read.
     */
    ArenaRoomDetailEntity detailEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Injection comes first because the detail request below uses roomId.
        ARouter.getInstance().inject(this);
        challengeUserAdapter=new ArenaChallengeUserAdapter(this,list,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(15, true, ContextCompat.getColor(this, R.color.line_gray)));
        recyclerView.setAdapter(challengeUserAdapter);

        // The presenter is given this activity as its view, and results arrive later through
        // getArenaDetailSuccess or getArenaDetailError.
        detailPresent=new ArenaDetailPresentImpl(this);
        detailPresent.getArenaRoomDetail(roomId);

        challengeUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens ArenaChallengeResultActivity with no joinerUser extra, so that screen
                // shows the tapped challenger's stored result rather than recomputing it. position
                // indexes the same list the adapter displays.
                ARouter.getInstance().build("/arena/challenge/reulst/")
                        .withSerializable("roomId",roomId)
                        .withSerializable("owner",detailEntity.getOwner())
                        .withSerializable("joiner",list.get(position))
                        .withSerializable("rule",detailEntity.getArena().getRule())
                        .navigation(getContext());
            }
        });

    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void showTips(String str) {
        ToasUtil.showCenterToast(str);
    }

    /**
     * Both dialog hooks are empty, so no progress UI appears while the request runs.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getArenaDetailSuccess(ArenaRoomDetailEntity entity) {
        detailEntity=entity;
        Loger.e(detailEntity);
        ArenaRoomDetail arena=entity.getArena();
        ImageUtils.load(getContext(),arena.getEnvironment().getPhoto(),img);
        scene.setText(arena.getEnvironment().getTitle());
        rule.setText(arena.getRule().getTitle());
        descripition.setText(arena.getRule().getDescription());

        ArenaOwner owner=entity.getOwner();
        // Owner views are filled only when the entity has an owner; otherwise they keep their
        // layout defaults.
        if(owner!=null){
            ImageUtils.load(getContext(),owner.getAvatar(),head);
            username.setText(owner.getUsername());
            SpannableString spannableString=new SpannableString(owner.getTotalScore()+"\t环");
            // The unit is the last character, so both spans cover length-1 to length and style
            // only that character. For "540\t环", only the final character is recoloured and set to
            // 10dp.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.black_6)),spannableString.length()-1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(10,true),spannableString.length()-1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            score.setText(spannableString);
            // The "HH" pattern gives a 24-hour clock, so no AM/PM marker is needed.
            time.setText(DateUtils.longTimeToStr(owner.getTimestamp(),"yyyy-MM-dd HH:mm"));
        }

        // Shows used over total as challengeCount minus countLeft, then "/", then challengeCount.
        // For example, 10 total with 3 left shows "7/10".
        challengeCount.setText((entity.getArena().getChallengeCount()-entity.getArena().getCountLeft())+"/"+entity.getArena().getChallengeCount());
        list.clear();
        // A null joiners list leaves the list empty, and notifyDataSetChanged still runs so
        // earlier rows are cleared.
        if(entity.getJoiners()!=null)
        list.addAll(entity.getJoiners());
        challengeUserAdapter.notifyDataSetChanged();

    }

    /**
     * Errors are ignored, and the screen keeps whatever it already shows.
     */
    @Override
    public void getArenaDetailError(int errorCode) {

    }
}
