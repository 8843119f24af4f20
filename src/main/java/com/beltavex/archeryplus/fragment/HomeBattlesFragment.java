/*
 * Shows the status page of one archery contest. The contest id arrives through the argument
 * Bundle, and the presenter fetches status with the stored token whenever the view is bound, when
 * the fragment resumes, or when refresh is called. The presenter answers through getNewsSuccess,
 * which keeps the returned bean in mHomeBattleBean and sets the sign-up, ranking-round and
 * knockout sections from its status codes. Clicks go through onViewClicked, which does nothing
 * until a bean has arrived and then opens web pages or activities from the bean's URLs and ids.
 * The ranking-round button asks the presenter for a check whose answer, checkTrackRes, opens the
 * pre-match screen or a real-name prompt.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.common.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.discover.topic.GroupBattleListActivity;
import com.beltavex.archeryplus.entity.battle.HomeBattleBean;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.presenter.HomeBattlePresenter;
import com.beltavex.archeryplus.presenter.impl.HomeBattlePresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.ui.paiwei.PaiweiPreActivity;
import com.beltavex.archeryplus.ui.vip.adapter.HomeBattleAdapter;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.view.GlideRoundImage;
import com.beltavex.archeryplus.view.HomeBattleView;

import java.util.ArrayList;

public class HomeBattlesFragment extends BaseFragment implements HomeBattleView {

    Unbinder unbinder;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_title_des)
    TextView tvTitleDes;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.btn_go_semifinal)
    Button btnSemifinalStatus;
    @BindView(R.id.tv_semifinal_time)
    TextView tvSemifinalTime;
    @BindView(R.id.tv_semifinal_des)
    TextView tvSemifinalDes;
    @BindView(R.id.tv_final_name)
    TextView tvFinalName;
    /**
     * Created in afterBindView. onResume and refresh dereference it without a null check, so both
     * rely on afterBindView having run first.
     */
    HomeBattlePresenter mPresenter;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    /**
     * Contest id of this fragment instance, restored from the fragment's arguments in onCreate.
     */
    String mid = "";
    @BindView(R.id.rl_final_group)
    RelativeLayout rlFinalGroup;
    HomeBattleAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_final_have)
    LinearLayout llFinalHave;
    @BindView(R.id.ll_final_no)
    LinearLayout llFinalNo;
    @BindView(R.id.btn_final_status)
    TextView btnFinalStatus;
    /**
     * Holds the latest status from getNewsSuccess and is null until the first successful fetch.
     * onViewClicked checks it for null before reading it, but checkTrackRes reads it directly.
     */
    HomeBattleBean mHomeBattleBean;
    @BindView(R.id.tv_final_time)
    TextView tvFinalTime;

    @Override
    public int getLayout() {
        return R.layout.home_battle;
    }

    /**
     * Stores the contest id in the fragment's argument Bundle, so it survives recreation after
     * process death.
     */
    public static HomeBattlesFragment getInstance(String id) {
        HomeBattlesFragment fragment = new HomeBattlesFragment();
        Bundle args = new Bundle();
        args.putString("mid", id);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Falls back to the empty string when there are no arguments or no "mid" key, so the presenter
     * gets an empty contest id rather than null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mid = getArguments().getString("mid", "");
        }
    }

    /**
     * Creates the presenter and requests status only after the views are bound, so that
     * getNewsSuccess has views to write to.
     */
    @Override
    public void afterBindView() {
        mPresenter = new HomeBattlePresenterImpl(this);
        mPresenter.getHomeStatus(EditorShare.getString("token"), mid);
    }

    /**
     * Re-fetches on every resume, so returning from a screen opened here, such as the web sign-up
     * page, shows the current status.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getHomeStatus(EditorShare.getString("token"), mid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Rebuilds the whole page from the bean, and a status code chooses each section's look.
     * Contest status 0 or 4 disables sign-up with a gray background; any other value enables it in
     * red. The ranking and knockout blocks handle only codes 0, 1 and 2, so an unknown code leaves
     * those views as the previous call left them.
     */
    @Override
    public void getNewsSuccess(HomeBattleBean bean) {
        mHomeBattleBean = bean;
        tvHomeTitle.setText(mHomeBattleBean.getContest().getTitle());
        if (mHomeBattleBean.getContest().getStatus() == 0 || mHomeBattleBean.getContest().getStatus() == 4) {
            if (mHomeBattleBean.getContest().getStatus() == 0) {
                btnApply.setText("赛事未开始");
            } else if (mHomeBattleBean.getContest().getStatus() == 4) {
                btnApply.setText("比赛结束");
            }
            btnApply.setEnabled(false);
            btnApply.setBackgroundResource(R.drawable.shape_button_battle_gray);
        } else {
            btnApply.setText("立即报名");
            btnApply.setEnabled(true);
            btnApply.setBackgroundResource(R.drawable.shape_button_red);
        }

        // Center-crops the cover first and then rounds it with GlideRoundImage, so the rounding is
        // applied to the cropped bitmap.
        Glide.with(this).load(mHomeBattleBean.getContest().getCover())
                .transform(new CenterCrop(), new GlideRoundImage(getActivity())).into(ivBanner);
        tvTitleDes.setText(mHomeBattleBean.getContest().getSummary());
        tvApplyAccount.setText("已报名人数：" + mHomeBattleBean.getContest().getSignCount());
        tvApplyTime.setText(mHomeBattleBean.getContest().getSignTime());
//        0：未开始，1：可以开启，2：已经结束；
        if (mHomeBattleBean.getContest().getRankStatus()==0){
            btnSemifinalStatus.setEnabled(false);
            btnSemifinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            btnSemifinalStatus.setText("排位赛未开始");
        }else if (mHomeBattleBean.getContest().getRankStatus()==1){
            btnSemifinalStatus.setEnabled(true);
            btnSemifinalStatus.setText("开始排位赛");
            btnSemifinalStatus.setBackgroundResource(R.drawable.shape_button_red);
        }else if (mHomeBattleBean.getContest().getRankStatus()==2){
            btnSemifinalStatus.setEnabled(false);
            btnSemifinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            btnSemifinalStatus.setText("排位赛已结束");
        }
        tvSemifinalTime.setText("开启时间:" + mHomeBattleBean.getContest().getRankTime());
        // The rule text replaces the description only when it is non-empty; an empty value keeps
        // whatever the view already showed.
        if (!TextUtils.isEmpty(mHomeBattleBean.getContest().getRuleContent())) {
            tvSemifinalDes.setText(mHomeBattleBean.getContest().getRuleContent());
        }

        // The group row is shown only when the group has a non-empty inName. Its inId is what the
        // rl_final_group click sends to GroupBattleListActivity.
        if (!TextUtils.isEmpty(mHomeBattleBean.getContest().getGroup().getInName())) {
            rlFinalGroup.setVisibility(View.VISIBLE);
            tvFinalName.setText("『" + mHomeBattleBean.getContest().getGroup().getInName() + "』");
        } else {
            rlFinalGroup.setVisibility(View.GONE);
        }
        // Knockout code 0 shows only the no-result block, with the start time and a gray label.
        // Code 1 shows only the group list and leaves the btnFinalStatus text unchanged. Code 2
        // shows both blocks and marks the stage ended.
        if (mHomeBattleBean.getContest().getWeedStatus() == 0) {
            llFinalHave.setVisibility(View.GONE);
            llFinalNo.setVisibility(View.VISIBLE);
            tvFinalTime.setText(mHomeBattleBean.getContest().getWeedTime());
            btnFinalStatus.setText("淘汰赛未开始");
            btnFinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
        } else if (mHomeBattleBean.getContest().getWeedStatus() == 1) {
            llFinalHave.setVisibility(View.VISIBLE);
            llFinalNo.setVisibility(View.GONE);
            //只显示战队组
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter is built on every status result, so a refresh replaces the list rather
            // than appending to it.
            adapter = new HomeBattleAdapter(getActivity(), mHomeBattleBean.getContest().getGroup().getList());
            mRecyclerView.setAdapter(adapter);

        } else if (mHomeBattleBean.getContest().getWeedStatus() == 2) {
            //全部显示
            llFinalHave.setVisibility(View.VISIBLE);
            llFinalNo.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new HomeBattleAdapter(getActivity(), mHomeBattleBean.getContest().getGroup().getList());
            mRecyclerView.setAdapter(adapter);
            btnFinalStatus.setText("淘汰赛已结束");
            btnFinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
        }
    }

    @Override
    public void getNewsError(int i) {

    }

    @Override
    public void showTips(String s) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int i) {

    }


    /**
     * Drops the bound view references and click listeners when the fragment's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Every click is ignored until the first status result has loaded a bean. tv_check_rank and
     * iv_rank share one branch: a non-empty score URL opens in WebActivity, and otherwise a toast
     * reports that there is no ranking.
     */
    @OnClick({R.id.btn_apply, R.id.btn_go_semifinal, R.id.tv_check_rank, R.id.iv_rule,
            R.id.rl_final_group, R.id.iv_rank, R.id.iv_banner})
    public void onViewClicked(View view) {
        if (mHomeBattleBean==null) return;
        switch (view.getId()) {
            case R.id.btn_apply:
                // The token is appended after '&', so this assumes signUrl already carries a query
                // string.
                WebActivity.go(getActivity(), mHomeBattleBean.getContest().getSignUrl() + "&archerycnToken=" + EditorShare.getString("token"));
                break;
            case R.id.btn_go_semifinal:
                // The ranking button does not navigate directly. It sends this fixed id list to
                // the presenter, whose answer arrives in checkTrackRes.
                ArrayList<Integer> listId = new ArrayList<>();
                listId.add(10);
                listId.add(18);
                mPresenter.chekcTrack(listId);
                break;
            case R.id.iv_banner:
                WebActivity.go(getActivity(), mHomeBattleBean.getContest().getDetailUrl());
                break;
            case R.id.tv_check_rank:
            case R.id.iv_rank:
                if (!TextUtils.isEmpty(mHomeBattleBean.getContest().getScoreUrl())) {
                    WebActivity.go(getActivity(), mHomeBattleBean.getContest().getScoreUrl());
                } else {
                    ToastUtil.showToast(getContext(), "暂无排行！");
                }
                break;
            case R.id.iv_rule:
                WebActivity.go(getActivity(), mHomeBattleBean.getContest().getRule());
                break;
            case R.id.rl_final_group:
                Intent intent = new Intent(getActivity(), GroupBattleListActivity.class);
                intent.putExtra("id", mHomeBattleBean.getContest().getGroup().getInId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Navigation here depends on the cached user homepage's real-name flag, not on the fields of
     * resp. A real-name user goes to PaiweiPreActivity with the contest id and cover. Anyone else,
     * including when no homepage is cached, gets a dialog whose confirm button opens
     * NameAuthenActivity.
     */
    @Override
    public void checkTrackRes(CheckBattleRoomResp resp) {
        if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getUserInfo().isRealName()) {
            Intent intent = new Intent(getActivity(), PaiweiPreActivity.class);
            intent.putExtra("ContestId", mHomeBattleBean.getContest().getContestId());
            intent.putExtra("img", mHomeBattleBean.getContest().getCover());
            Log.d("info", "=====ContestId  111:" + mHomeBattleBean.getContest().getContestId());
            startActivity(intent);
        } else {
            BaseDialog dialog = new BaseDialog(getContext());
            dialog.setContent("排位赛需要实名认证，是否前往实名认证？");
            dialog.setConfirmText("马上实名");
            dialog.show();
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    launcher(NameAuthenActivity.class);
                }
            });
        }
    }

    /**
     * Public hook for a host to reload the status with the current token and this fragment's
     * contest id.
     */
    public void refresh() {
        // Throws NullPointerException if it is called before afterBindView has created the
        // presenter.
        mPresenter.getHomeStatus(EditorShare.getString("token"), mid);
    }
}
