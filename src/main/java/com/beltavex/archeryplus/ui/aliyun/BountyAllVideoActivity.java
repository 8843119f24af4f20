/*
 * Shows the submitted videos for one bounty challenge in a grid, under a header that describes the
 * reward itself. afterCreate reads the reward id, builds an adapter over the shared rankList and
 * asks the presenter for the first page. It asks again for the next page whenever scrolling ends
 * at the bottom. The presenter answers through getBountyRankSuccess, which merges the page into
 * rankList, sorts it by likes and refreshes both the grid and the header. Header taps go through
 * onViewClicked, which reads the reward stored by the last response, and onDestroy cancels the
 * presenter's work.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.TbsVideo;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BountyRankPresent;
import com.beltavex.archeryplus.presenter.impl.BountyRankPresentImpl;
import com.beltavex.archeryplus.ui.aliyun.video.BountyAllAdapter;
import com.beltavex.archeryplus.ui.bounty.BountyHomeActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BountyRankView;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the presenter's BountyRankView, so all results arrive through the callbacks below.
 */
public class BountyAllVideoActivity extends BaseActivity implements BountyRankView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.last_video)
    TextView lastVideo;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.indicator)
    IndicatorStar indicatorStar;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.challenge)
    TextView challenge;
    private BountyAllAdapter bountyAllAdapter;
    private BountyRankPresent bountyRankPresent;
    /**
     * Page counter passed as the start argument; it begins at 0 and grows by one per
     * bottom-reached scroll event.
     */
    private int pageStart;
    private int pageSize = 30;

    /**
     * The same list instance is given to the adapter and changed in place before each
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private ArrayList<BountyRank> rankList = new ArrayList<>();
    /**
     * Reward from the most recent successful response; stays null until one arrives, and
     * onViewClicked checks for that.
     */
    BountyReward reward;

    /**
     * Starts this screen with the bounty id stored under the "rewardId" extra, which afterCreate
     * reads back.
     */
    public static void go(Context context, int status, String bountyId){
        Intent intent = new Intent(context, BountyAllVideoActivity.class);
        intent.putExtra("rewardId", bountyId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_all_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Final so the scroll listener below can reuse the same id for later pages.
        final String rewardId = getIntent().getStringExtra("rewardId");
        // Starts with a single column; getBountyRankSuccess switches to three columns once there
        // is data.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        bountyAllAdapter = new BountyAllAdapter(getContext(), rankList);
        recyclerView.setAdapter(bountyAllAdapter);
        // Shows a zero count until the reward arrives with its real finished count.
        setCompleteCount(0);

        bountyRankPresent = new BountyRankPresentImpl(this);
        bountyRankPresent.getBountyRankVideo(rewardId, 0, pageStart, pageSize, 1);

        bountyAllAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps when there is nothing to play.
                if(rankList.size() == 0) {return;}
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra("position", position);
                // Hands the player the whole ranked list plus the tapped index, so it can start
                // from that entry.
                intent.putExtra("ranks", rankList);
                startActivityForResult(intent, 200);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll-state change while at the bottom, so each such change
                // requests one more page. For example, pageStart goes from 0 to 1 and the second
                // page is requested.
                if (isScrollToBottom(recyclerView)) {
                    pageStart++;
                    bountyRankPresent.getBountyRankVideo(rewardId, 0, pageStart, pageSize, 1);
                }
            }
        });
    }

    /**
     * Colours only the number: the fixed suffix is six characters (tab plus five), so for count 12
     * the text "12\t人已经完成" has length 8 and the span covers 0..2.
     */
    public void setCompleteCount(int count){
        //create span
        SpannableString completeString = new SpannableString(count + "\t人已经完成");
        completeString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orange_light)), 0, completeString.length()-6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        complete.setText(completeString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to cancel its requests as the screen is torn down.
        bountyRankPresent.cancleAll();
    }


    @Override
    public void getBountyRankSuccess(int start, BountyRankEntity bountyRankEntity) {
        Loger.e(bountyRankEntity);
        if(start == 0) {
            rankList.clear();
        }

        if(bountyRankEntity.getRanklist() != null && bountyRankEntity.getRanklist().size() > 0){
            rankList.addAll(bountyRankEntity.getRanklist());
        }

        if(rankList.size() > 0) {
            // A new three-column layout manager is set on each non-empty response.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        // Sorts the whole merged list, not just the new page, in descending like order. Likes 5
        // and 9 give 9 - 5 = 4, which is positive, so 9 comes first. Entries from later pages can
        // therefore move above earlier ones.
        Collections.sort(rankList, new Comparator<BountyRank>() {
            @Override
            public int compare(BountyRank bountyRank, BountyRank t1) {
                return t1.getLike() - bountyRank.getLike();
            }
        });

        bountyAllAdapter.notifyDataSetChanged();

        // Each response overwrites the reward, and the header is redrawn every time.
        reward = bountyRankEntity.getReward();
        // set current reward
        if(reward != null){
            //比赛视频
            if(TextUtils.isEmpty(reward.getExampleVideo())){
                play.setVisibility(View.GONE);
            } else {
                play.setVisibility(View.VISIBLE);
            }

            //挑战结束时间大于当前时间
            if (reward.getRewardEndTime() - System.currentTimeMillis() > 0) {
                challenge.setVisibility(View.VISIBLE);
            } else {
                challenge.setVisibility(View.GONE);
            }
            level.setText("推荐段位：" + reward.getLevel() + "级");
            indicatorStar.setScore(reward.getDifficulty());
            if(TextUtils.isEmpty(reward.getTitle())){
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Falls back to issue 1 when the number is not positive, so no = 0 gives "(第1期)".
                ssb.append("\t(第" + (reward.getNo() > 0 ? reward.getNo() : 1) + "期)");
                title.setText(ssb);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(reward.getTitle());
                // The bold span is exclusive at its end, so the issue suffix appended next stays
                // regular weight.
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append("\t(第" + (reward.getNo() > 0 ? reward.getNo() : 1) + "期)");
                title.setText(ssb);
            }
            ImageUtils.load(getContext(), reward.getCover(), cover);
            setCompleteCount(reward.getFinished());
        } else {
            // Without a reward, only the play and challenge controls are hidden; the earlier
            // header text remains.
            play.setVisibility(View.GONE);
            challenge.setVisibility(View.GONE);
        }
    }

    /**
     * This callback and the tip, dialog, error and page-reset callbacks below do nothing, so
     * failures leave the screen unchanged.
     */
    @Override
    public void getSeasonRankSuccess(int start, BountyRankEntity bountyRankEntity) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void resetPage() {

    }


    /**
     * Play and cover share one case; both act only when a reward with a non-empty example video
     * exists.
     */
    @OnClick({R.id.back,  R.id.last_video, R.id.play, R.id.cover, R.id.challenge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.last_video:
                launcher(BountyLastVideoActivity.class);
                break;
            case R.id.play:
            case R.id.cover:
                if(reward !=null && !TextUtils.isEmpty(reward.getExampleVideo())) {
                    // Uses the TBS player when it is available. Otherwise it sends an ACTION_VIEW
                    // intent with a video MIME type so another installed app can play the URL.
                    if (TbsVideo.canUseTbsPlayer(getContext())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("screenMode", 102);
                        TbsVideo.openVideo(getContext(), reward.getExampleVideo(), bundle);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(reward.getExampleVideo());
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.challenge:
                launcher(BountyHomeActivity.class);
                break;
        }
    }
}
