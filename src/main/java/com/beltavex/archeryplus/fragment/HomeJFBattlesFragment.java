/*
 * Shows one contest's home screen, fetched for the contest id in mid on every onResume, and starts
 * sign-up, lane-video upload and stage entry from it. getNewsSuccess keeps the HomeBattleBean and
 * turns its sign, rank, round and weed status codes into button labels, panels and group grids.
 * Entering a stage first records battleType and mGoupId, then opens the lane dialog. onConfirm
 * sends contestInit, initSuccess keeps the StatusBean and calls chekcTrack, and checkTrackRes
 * joins that room or offers to create or scan one. Most fields are written by one callback and
 * read by a later one, so this call order matters.
 */
package com.beltavex.archeryplus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.common.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.JfAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.InputPasswordDialog;
import com.beltavex.archeryplus.dialog.SelectArrowLoadDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.dialog.UpArrowLoadDialog;
import com.beltavex.archeryplus.discover.topic.JfGroupBattleListActivity;
import com.beltavex.archeryplus.entity.ArrowLoadBean;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.StatusBean;
import com.beltavex.archeryplus.entity.battle.HomeBattleBean;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.http.request.ArrowContestInitRequest;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.HomeBattlePresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.UploadVideoPresenter;
import com.beltavex.archeryplus.presenter.impl.HomeBattlePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UpArrowImpl;
import com.beltavex.archeryplus.presenter.impl.UploadVideoPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.SplashActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.ui.vip.adapter.HomeJfZongAdapter;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GlideRoundImage;
import com.beltavex.archeryplus.view.HomeBattleView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;
import com.beltavex.archeryplus.view.UpArrowView;
import com.beltavex.archeryplus.view.UploadVideoView;

import java.util.ArrayList;

/**
 * Serves as view for three presenters (home status, video upload, room join) and for UpArrowImpl,
 * and as listener for both lane dialogs and the all-groups adapter. Every one of these callbacks
 * works on the same fields below.
 */
public class HomeJFBattlesFragment extends BaseFragment implements HomeBattleView,
        UpArrowView, SelectArrowLoadDialog.OnConfirmListener,
        HomeJfZongAdapter.OnConfirmListener, UploadVideoView, UpArrowLoadDialog.OnConfirmListener, JoinRoomLoadView {
    Unbinder unbinder;
    @BindView(R.id.tv_title_des)
    TextView tvTitleDes;
    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.tv_semifinal_time)
    TextView tvSemifinalTime;
    @BindView(R.id.tv_semifinal_des)
    TextView tvSemifinalDes;
    @BindView(R.id.btn_go_semifinal)
    Button btnSemifinalStatus;
    @BindView(R.id.tv_final_name)
    TextView tvFinalName;
    @BindView(R.id.tv_final_time)
    TextView tvFinalTime;
    @BindView(R.id.tv_final_des)
    TextView tvFinalDes;
    @BindView(R.id.ll_final_no)
    LinearLayout llFinalNo;
    @BindView(R.id.rl_final_group)
    RelativeLayout rlFinalGroup;
    @BindView(R.id.ll_final_have)
    LinearLayout llFinalHave;
    @BindView(R.id.tv_zong_time)
    TextView tvZongTime;
    @BindView(R.id.tv_zong_des)
    TextView tvZongDes;
    @BindView(R.id.ll_zong_no)
    LinearLayout llZongNo;
    @BindView(R.id.ll_zong_have)
    LinearLayout llZongHave;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.btn_final_status)
    TextView btnFinalStatus;
    @BindView(R.id.btn_zong_status)
    TextView btnZongStatus;
    @BindView(R.id.mRecyclerViewZong)
    RecyclerView mRecyclerViewZong;
    @BindView(R.id.mRecyclerViewZongMy)
    RecyclerView mRecyclerViewZongMy;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Contest id of this fragment instance, restored from the fragment's arguments in onCreate.
     */
    String mid = "";
    /**
     * Created in afterBindView, so onResume and refresh depend on that having run before them.
     */
    HomeBattlePresenter mPresenter;
    /**
     * Built in onCreate rather than afterBindView, because the onShow listener set up in
     * afterBindView already calls it. It fetches lanes, runs contestInit and submits lane videos.
     */
    UpArrowImpl upArrow;
    /**
     * Null until the first getNewsSuccess. onViewClicked returns early while it is null, and
     * onConfirm reads the contest id from it.
     */
    HomeBattleBean mHomeBattleBean;
    @BindView(R.id.tv_mine_battle_title)
    TextView tvMineBattleTitle;
    @BindView(R.id.tv_mine_battle_no)
    TextView tvMineBattle1No;
    @BindView(R.id.tv_mine_battle2_no)
    TextView tvMineBattle2No;
    /**
     * One dialog serves every stage. The rank button, the round and weed group grids, and goupId
     * each open it only after setting battleType and mGoupId.
     */
    SelectArrowLoadDialog selectArrowLoadDialog;

    /**
     * Stage name sent to contestInit: "rank" from the ranking button, "round" from a round group,
     * "weed" from a weed group or goupId. It keeps its last value, so every entry path sets it
     * before showing the dialog.
     */
    String battleType = "rank";
    /**
     * Lane id delivered by selectId. onConfirm stops with a toast while this is null or empty.
     * Nothing here clears it after contestInit, so a later confirm reuses the last chosen lane.
     */
    String selectArrowId;
    /**
     * 上传视频
     */
    UpArrowLoadDialog upArrowLoadDialog;
    /**
     * Address from the last successful upload, set inside the UI-thread runnable of
     * uploadVideoSuccess and sent by up. It is null while no upload has succeeded.
     */
    private String selectVideo;
    UploadVideoPresenter uploadVideoPresenter;
    /**
     * Kept as a field because the status-1 round click handler reads adapter1.list at tap time.
     * Each render with round status 1 or 2 replaces it.
     */
    JfAdapter adapter1;

    /**
     * Stores the contest id in the fragment's argument Bundle, so it survives recreation after
     * process death.
     */
    static public HomeJFBattlesFragment getInstance(String id) {
        HomeJFBattlesFragment fragment = new HomeJFBattlesFragment();
        Bundle args = new Bundle();
        args.putString("mid", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.home_jf_battle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mid stays "", and the home request goes out with an empty contest id.
        if (getArguments() != null) {
            mid = getArguments().getString("mid", "");
        }
        upArrow = new UpArrowImpl(this);
    }

    @Override
    public void afterBindView() {
        mPresenter = new HomeBattlePresenterImpl(this);
        uploadVideoPresenter = new UploadVideoPresenterImpl(this);

        // OSS setup starts here so the upload presenter can be ready before the user picks a
        // video. selectPath calls initOss again when init() still reports false.
        uploadVideoPresenter.initOss();
        upArrowLoadDialog = new UpArrowLoadDialog(getActivity());
        upArrowLoadDialog.setOnConfirmListener(this);
        selectArrowLoadDialog = new SelectArrowLoadDialog(getActivity());
        selectArrowLoadDialog.setOnConfirmListener(this);
        // The arrow-lane list is fetched each time a lane dialog (the selection one, or the lane
        // video one) opens, so the choices stay current between contests and rounds.
        DialogInterface.OnShowListener fetchLanes = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                upArrow.getArrowlaneList();
            }
        };
        selectArrowLoadDialog.setOnShowListener(fetchLanes);
        upArrowLoadDialog.setOnShowListener(fetchLanes);

        // Only checkTrackRes uses this presenter, and that method runs after a lane has been
        // confirmed.
        joinRoomPresenter = new JoinRoomPresenterImpl(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("info", "=================onResume");

        // Runs on every resume, so returning from the sign-up page, a battle or the create-room
        // screen redraws all statuses through getNewsSuccess.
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


    @Override
    public void getNewsSuccess(HomeBattleBean entity) {
        // Stored first, because the click handlers, onConfirm and the group item listeners later
        // read contest id, URLs and group lists from it.
        mHomeBattleBean = entity;
        tvHomeTitle.setText(entity.getContest().getTitle());
        Log.d("info", "===sss3:" + mHomeBattleBean.getContest().getSignStatus());
        // Sign status 0 and 2 give a disabled grey button. Any other value, 1 included, gives the
        // enabled red sign-up button.
        if (mHomeBattleBean.getContest().getSignStatus() == 0) {
            //报名未开始
            btnApply.setText("报名未开始");
            btnApply.setEnabled(false);
            btnApply.setBackgroundResource(R.drawable.shape_button_battle_gray);
        } else if (mHomeBattleBean.getContest().getSignStatus() == 2) {
            //报名结束
            btnApply.setText("报名结束");
            btnApply.setEnabled(false);
            btnApply.setBackgroundResource(R.drawable.shape_button_battle_gray);
        } else {
            //立即报名
            btnApply.setText("立即报名");
            btnApply.setEnabled(true);
            btnApply.setBackgroundResource(R.drawable.shape_button_red);

        }
        // This overrides the sign-up state above. Example: signStatus 2 makes the button grey and
        // disabled, but contest status 1 with isSigned turns it into the enabled red upload
        // button. onViewClicked later tells the two apart by this label text.
        int status = mHomeBattleBean.getContest().getStatus();
        if (status == 0 || status == 1 || status == 2 || status == 3) {
            if (mHomeBattleBean.getContest().isSigned()) {
                //已报名，可上传
                btnApply.setText("传箭道视频");
                btnApply.setEnabled(true);
                btnApply.setBackgroundResource(R.drawable.shape_button_red);
            }
        }

        // CenterCrop runs before GlideRoundImage, so the cover is cropped to the view first and
        // then rounded.
        Glide.with(this)
                .load(mHomeBattleBean.getContest().getCover())
                .transform(new CenterCrop(), new GlideRoundImage(getActivity()))
                .into(ivBanner);
        tvTitleDes.setText(mHomeBattleBean.getContest().getSummary());
        tvApplyAccount.setText("已报名人数：" + mHomeBattleBean.getContest().getSignCount());
        tvApplyTime.setText(mHomeBattleBean.getContest().getSignTime());
        // A rankStatus outside 0 to 2 changes nothing here, so the button keeps whatever the
        // previous render set.
        if (mHomeBattleBean.getContest().getRankStatus() == 0) {
            //未开始
            btnSemifinalStatus.setEnabled(false);
            btnSemifinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            btnSemifinalStatus.setText("排位赛未开始");
        } else if (mHomeBattleBean.getContest().getRankStatus() == 1) {
            //进行中
            btnSemifinalStatus.setEnabled(true);
            btnSemifinalStatus.setText("开始排位赛");
            btnSemifinalStatus.setBackgroundResource(R.drawable.shape_button_red);
        } else if (mHomeBattleBean.getContest().getRankStatus() == 2) {
            //已结束
            btnSemifinalStatus.setEnabled(false);
            btnSemifinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            btnSemifinalStatus.setText("排位赛已结束");
        }

        tvSemifinalTime.setText("开启时间:" + mHomeBattleBean.getContest().getRankTime());
        // The rule line is replaced only when there is text. With empty text the view keeps what
        // it already shows.
        if (!TextUtils.isEmpty(mHomeBattleBean.getContest().getRankRuleText())) {
            tvSemifinalDes.setText("比赛规则：" + mHomeBattleBean.getContest().getRankRuleText());
        }

        // Round status 0 shows the not-started panel. Statuses 1 and 2 hide that panel and show a
        // two-column grid of the user's round groups.
        if (mHomeBattleBean.getContest().getRoundStatus() == 0) {
            //未开始
            llFinalHave.setVisibility(View.GONE);
            llFinalNo.setVisibility(View.VISIBLE);
            btnFinalStatus.setText("循环赛未开始");
            btnFinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            tvFinalDes.setText("比赛规则：" + mHomeBattleBean.getContest().getRoundRuleText());
            tvFinalTime.setText("开启时间：" + mHomeBattleBean.getContest().getWeedTime());
        } else if (mHomeBattleBean.getContest().getRoundStatus() == 1) {
            //进行中
            //循环赛我的组
            llFinalHave.setVisibility(View.VISIBLE);
            llFinalNo.setVisibility(View.GONE);
            // A new layout manager and adapter are built on every render, replacing the ones from
            // the last response.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter1 = new JfAdapter(getActivity(), mHomeBattleBean.getContest().getMyRoundGroup());
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Group status is a string. "10" and "30" only show a toast and stop; any
                    // other value enters the round stage for that group.
                    HomeBattleBean.ContestBean.MyGroupBean bean = adapter1.list.get(position);
                    if ("10".equals(bean.getStatus())) {
                        ToastUtil.showToast(getContext(), "比赛未开始，请在指定时段参与");
                    } else if ("30".equals(bean.getStatus())) {
                        ToastUtil.showToast(getContext(), "比赛已结束");
                    } else {
                        battleType = "round";
                        // This group id goes to contestInit together with battleType "round" once
                        // a lane is confirmed.
                        mGoupId = mHomeBattleBean.getContest().getMyRoundGroup().get(position).getGroupId();
                        Log.e("info", "=======goupId()2:"+mGoupId);
                        if (selectArrowLoadDialog != null)
                            selectArrowLoadDialog.show();
                    }
                }

            });
            mRecyclerView.setAdapter(adapter1);

            // An empty group list shows the no-group text instead of an empty grid.
            if (adapter1.getItemCount() == 0) {
                tvMineBattle1No.setVisibility(View.VISIBLE);
            } else {
                tvMineBattle1No.setVisibility(View.GONE);
            }
        } else if (mHomeBattleBean.getContest().getRoundStatus() == 2) {
            //已结束
            llFinalHave.setVisibility(View.VISIBLE);
            llFinalNo.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter1 = new JfAdapter(getActivity(), mHomeBattleBean.getContest().getMyRoundGroup());
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // After the round stage has ended, a tap opens the lane dialog without
                    // checking the group status, unlike the status-1 handler.
                    battleType = "round";
                    mGoupId = mHomeBattleBean.getContest().getMyRoundGroup().get(position).getGroupId();
                    Log.e("info", "=======goupId()3:"+mGoupId);

                    if (selectArrowLoadDialog != null)
                        selectArrowLoadDialog.show();
                }

            });
            mRecyclerView.setAdapter(adapter1);


            if (adapter1.getItemCount() == 0) {
                tvMineBattle1No.setVisibility(View.VISIBLE);
            } else {
                tvMineBattle1No.setVisibility(View.GONE);
            }
            btnFinalStatus.setText("循环赛已结束");
            btnFinalStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
        }


        // Weed status 0 shows the not-started panel with its time and rules. Statuses 1 and 2 fill
        // the user's weed groups and the list of all weed groups.
        if (mHomeBattleBean.getContest().getWeedStatus() == 0) {
            //未开始
            llZongHave.setVisibility(View.GONE);
            llZongNo.setVisibility(View.VISIBLE);
            tvZongTime.setText(mHomeBattleBean.getContest().getWeedTime());
            btnZongStatus.setText("决赛未开始");
            btnZongStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            tvZongDes.setText("比赛规则：" + mHomeBattleBean.getContest().getWeedRuleText());
        } else if (mHomeBattleBean.getContest().getWeedStatus() == 1) {
            //进行中
            llZongHave.setVisibility(View.VISIBLE);
            llZongNo.setVisibility(View.GONE);
            //我的组
            mRecyclerViewZongMy.setLayoutManager(new GridLayoutManager(getContext(), 2));
            JfAdapter adapter = new JfAdapter(getActivity(), mHomeBattleBean.getContest().getMyWeedGroup());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    battleType = "weed";
                    mGoupId = mHomeBattleBean.getContest().getMyWeedGroup().get(position).getGroupId();
                    Log.e("info", "=======goupId()3:"+mGoupId);

                    if (selectArrowLoadDialog != null)
                        selectArrowLoadDialog.show();
                }

            });
            mRecyclerViewZongMy.setAdapter(adapter);
            if (adapter.getItemCount() == 0) {
                tvMineBattle2No.setVisibility(View.VISIBLE);
            } else {
                tvMineBattle2No.setVisibility(View.GONE);
            }
            //所有组
            mRecyclerViewZong.setLayoutManager(new LinearLayoutManager(getContext()));
            // The all-groups list gets this fragment as its listener. Its entries lead into the
            // stage through goupId.
            HomeJfZongAdapter adapter11 = new HomeJfZongAdapter(getActivity(),
                    mHomeBattleBean.getContest().getAllWeedGroup());
            adapter11.setListener(this);
            mRecyclerViewZong.setAdapter(adapter11);
        } else if (mHomeBattleBean.getContest().getWeedStatus() == 2) {
            //已结束
            llZongHave.setVisibility(View.VISIBLE);
            llZongNo.setVisibility(View.VISIBLE);
            //我的组
            JfAdapter adapter = new JfAdapter(getActivity(), mHomeBattleBean.getContest().getMyWeedGroup());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same gate as the active round grid: "10" and "30" stop with a toast, and
                    // anything else enters with battleType "weed".
                    HomeBattleBean.ContestBean.MyGroupBean bean = adapter.list.get(position);
                    if ("10".equals(bean.getStatus())) {
                        ToastUtil.showToast(getContext(), "比赛未开始，请在指定时段参与");
                    } else if ("30".equals(bean.getStatus())) {
                        ToastUtil.showToast(getContext(), "比赛已结束");
                    } else {

                        battleType = "weed";
                        mGoupId = mHomeBattleBean.getContest().getMyWeedGroup().get(position).getGroupId();
                        Log.e("info", "=======goupId()4:"+mGoupId);

                        if (selectArrowLoadDialog != null)
                            selectArrowLoadDialog.show();
                    }
                }

            });
            mRecyclerViewZongMy.setAdapter(adapter);

            if (adapter.getItemCount() == 0) {
                tvMineBattle2No.setVisibility(View.VISIBLE);
            } else {
                tvMineBattle2No.setVisibility(View.GONE);
            }
            //所有组
            mRecyclerViewZong.setLayoutManager(new LinearLayoutManager(getContext()));
            // This local shadows the adapter1 field, so the round-group adapter stored there is
            // left untouched.
            HomeJfZongAdapter adapter1 = new HomeJfZongAdapter(getActivity(),
                    mHomeBattleBean.getContest().getAllWeedGroup());
            adapter1.setListener(this);
            mRecyclerViewZong.setAdapter(adapter1);


            btnZongStatus.setText("决赛已结束");
            btnZongStatus.setBackgroundResource(R.drawable.shape_button_battle_gray);
            tvZongDes.setText("比赛规则：" + mHomeBattleBean.getContest().getWeedRuleText());
        }
    }

    @Override
    public void getNewsError(int code) {

    }

    @Override
    public void showTips(String msg) {

    }


    boolean isPhone;


    @Override
    public void checkTrackRes(CheckBattleRoomResp battleLiveRoomEntity) {
        //添加实名认证判断
        if (DemoCache.getUserHomepage()==null||!DemoCache.getUserHomepage().getUserInfo().isRealName()){
            final BaseDialog dialog = new BaseDialog(getContext());
            dialog.setContent("排位赛需要实名认证，是否前往实名认证？");
            dialog.setConfirmText("马上实名");
            dialog.show();
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    launcher(NameAuthenActivity.class);
                }
            });
            return;
        }
        //判断是否有在主场的房间
        if (statusBean.getRoom() != null && statusBean.getRoom().getRoomId() > 0) {
            //加入房间
            if (statusBean.getRoom().isNeedPassword()) {
                InputPasswordDialog dialog = new InputPasswordDialog(getActivity());
                dialog.setOnConfirmListener(new InputPasswordDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String password) {
                        // The QR code comes from the track-check response, while room id and bow
                        // category come from statusBean. The outcome arrives in joinRoomSuccess or
                        // joinRoomError.
                        joinRoomPresenter.joinRoom(battleLiveRoomEntity.getQrcode(), statusBean.getRoom().getRoomId(), statusBean.getBowCategory(), password);
                    }

                    @Override
                    public void cancle() {
                        ToasUtil.showCenterToast("已取消");
                    }
                });
                dialog.show();
            } else {//不需要密码
                // An open room is joined with an empty password string.
                joinRoomPresenter.joinRoom(battleLiveRoomEntity.getQrcode(), statusBean.getRoom().getRoomId(), statusBean.getBowCategory(), "");
            }

        } else {
            //没有房间。可以创建个房间
            new SimpleDialog.Builder(getActivity())
                    .setContent("未能匹配到对战房间，请开启对战房间？")
                    .setConcleText("扫码加入")
                    .setConfirmText("手机加入")
                    .setOnClickListener(new SimpleDialog.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            //手机创建房间，权限申请
                            Permissions.checkPermission(getActivity(), new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_PHONE_STATE
                            }, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    // The phone path sets isPhone only once permission is granted,
                                    // while the scan path clears it before asking.
                                    isPhone = true;
                                    onJoinRoomGrant();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onJoinRoomDenied();
                                }
                            });

                        }

                        @Override
                        public void onCancle() {
                            //扫码创建房间，权限申请
                            isPhone = false;
                            Permissions.checkPermission(getActivity(), new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_PHONE_STATE
                            }, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    onJoinRoomGrant();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onJoinRoomDenied();
                                }
                            });
                        }
                    }).build().show();
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int statusCode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void joinRoomSuccess(BattleEntity entity) {
        // The SplashActivity statics bow and id are reset on every join result, before the error
        // check. joinRoomError resets them too.
        SplashActivity.bow = null;
        SplashActivity.id = 0;
        if (entity.getError() != null) {

            if (entity.getError() != null) {
                Loger.e("错误码" + entity.getError().getCode());
                // Each known error code leads to one message or dialog. 10001 builds
                // ForbidonDialog from the time and reason in the error content, and 10002 and
                // unknown codes go to showTips.
                switch (entity.getError().getCode()) {
                    case 10001:
                        ForbidonDialog dialog = new ForbidonDialog(getActivity(),
                                entity.getError().getContent().getTime(),
                                entity.getError().getContent().getReason());
                        dialog.show();
                        dialog.setOnConfirmListener(new ForbidonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });

                        break;
                    case 10002:
                        this.showTips("余额不足");
                        break;
                    case 10100:
                        //邀请码错误
                        ToastUtil.showToast(getActivity(), "邀请码错误");
                        break;
                    case 10101:
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(getActivity());
                        singleButtonDialog.setContent("密码错误");
                        singleButtonDialog.setTitle("");
                        singleButtonDialog.show();
                        singleButtonDialog.setCancelable(false);
                        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        //密码错误
                        break;
                    case 10102:
                        ToastUtil.showToast(getActivity(), "所选弓种不符合房间要求");
                        //所选弓种不符合房间要求
                        break;
                    case 10107:
                        ToastUtil.showToast(getActivity(), "当前箭道距离不符合房间要求");
                        break;
                    case 10103:
                        ToastUtil.showToast(getActivity(), "房间不存在，请退出");
                        //房间不存在
                        break;
                    case 10104:
                        ToastUtil.showToast(getActivity(), "房间已有人，请退出");
                        //房间已有人
                        break;
                    default:
                        this.showTips("系统异常");
                        break;
                }
            }
        } else {
            //加房成功
            ArcheryApp.end = false;
            BattleUsPhoneActivity.go(getActivity(),
                    entity.getRoom(),
                    entity.getExtra());

        }
    }

    @Override
    public void joinRoomError(int code) {

        SplashActivity.bow = null;
        SplashActivity.id = 0;
        // A 404 shows just the number as text. Every other code gets the generic join-failure
        // toast.
        if (code == 404) {
            ToasUtil.showCenterToast(code + "");
        } else {
            ToasUtil.showCenterToast("系统异常，加入房间失败");
        }
    }

    @Override
    public void showDialog() {
        this.loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        this.loadDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            //释放资源
            unbinder.unbind();
        }
    }


    @Override
    public void getOssSuccess(OssEntity ossEntity) {
    }

    @Override
    public void getOssError(int code) {

    }

    @OnClick({R.id.btn_apply, R.id.btn_go_semifinal, R.id.rl_final_group, R.id.tv_zong_rule, R.id.tv_check_rank, R.id.tv_check_rule, R.id.iv_rule, R.id.iv_rank, R.id.iv_banner})
    public void onViewClicked(View view) {
        // Taps that arrive before the first status response are ignored, because every branch
        // below reads mHomeBattleBean.
        if (mHomeBattleBean == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_go_semifinal:
                //排位赛
                battleType = "rank";
                // Ranking entry sends an empty group id, replacing any id left over from an
                // earlier group tap.
                mGoupId = "";
                Log.e("info", "=======goupId()5:"+mGoupId);
                if (selectArrowLoadDialog != null)
                    selectArrowLoadDialog.show();
                break;
            case R.id.iv_rule://总规则
                WebActivity.go(getActivity(), mHomeBattleBean.getContest().getRule());
                break;
            // These four views share one target, the contest's score URL. Without a URL a toast is
            // shown instead.
            case R.id.iv_rank:
            case R.id.tv_check_rank://排位赛榜单
            case R.id.tv_check_rule://排位赛规则
            case R.id.tv_zong_rule://决赛榜单
                if (!TextUtils.isEmpty(mHomeBattleBean.getContest().getScoreUrl())) {
                    WebActivity.go(getActivity(), mHomeBattleBean.getContest().getScoreUrl());
                } else {
                    ToastUtil.showToast(getContext(), "暂无成绩！");
                }
                break;
            case R.id.btn_apply://报名
                mHomeBattleBean.getContest().getStatus();
                //传箭道视频
                if (btnApply.getText().equals("传箭道视频")) {
                    if (upArrowLoadDialog != null) {
                        upArrowLoadDialog.show();
                    }
                    return;
                }
                // The token is added with "&", so it is appended to the query string the sign-up
                // URL already carries.
                WebActivity.go(getActivity(), mHomeBattleBean.getContest().getSignUrl()
                        + "&archerycnToken=" + EditorShare.getString("token"));
                break;
            case R.id.rl_final_group:
                // The group list screen gets the contest id, title and score URL as extras.
                intent = new Intent(getActivity(), JfGroupBattleListActivity.class);
                intent.putExtra("id", mHomeBattleBean.getContest().getContestId());
                intent.putExtra("title", mHomeBattleBean.getContest().getTitle());
                intent.putExtra("scoreUrl", mHomeBattleBean.getContest().getScoreUrl());
                startActivity(intent);
                break;
            case R.id.iv_banner:
                WebActivity.go(getActivity(), mHomeBattleBean.getContest().getDetailUrl());
                break;
        }

    }

    /**
     * Sends the same request as onResume, for callers that need a redraw without a lifecycle
     * change.
     */
    public void refresh() {
        mPresenter.getHomeStatus(EditorShare.getString("token"), mid);
    }

    @Override
    public void getArrowLineList(ArrayList<ArrowLoadBean> list) {
        // The same lane list goes into both dialogs, whichever one triggered the fetch.
        if (upArrowLoadDialog != null)
            upArrowLoadDialog.setArrowLineList(list);
        if (selectArrowLoadDialog != null)
            selectArrowLoadDialog.setArrowLineList(list);
    }

    @Override
    public void submitFail(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void submitSuccess() {
        // After a successful submit the video dialog closes and the lanes are fetched again, so
        // both dialogs show the updated list.
        if (upArrowLoadDialog != null)
            upArrowLoadDialog.dismiss();
        upArrow.getArrowlaneList();
    }

    @Override
    public void initFail(final String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    StatusBean statusBean;

    @Override
    public void initSuccess(final StatusBean bean) {
        // Must be stored before chekcTrack, because checkTrackRes and onJoinRoomGrant both read it
        // later.
        statusBean = bean;
        if (selectArrowLoadDialog != null) {
            selectArrowLoadDialog.dismiss();
        }
        // The fixed values 10 and 18 are passed to chekcTrack unchanged.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(10);
        list.add(18);
        mPresenter.chekcTrack(list);


    }

    public boolean isMainThread()
    {
        // Compares the main looper's thread with the calling thread, so it is true only when
        // called on the UI thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void onJoinRoomGrant() {
        // With no room to join, the room is created first; the create-room screen scans the lane's code.
        if (isPhone || statusBean.getRoom() == null) {
            // Request code 200 brings the result back to onActivityResult. The bow category is
            // sent under both "bowCategory" and "bow".
            ARouter.getInstance().build("/battle/create_room/")
                    .withInt("type", 0)
                    .withString("bowCategory", statusBean.getBowCategory())
                    .withString("bow", statusBean.getBowCategory())
                    .navigation(getActivity(), 200);
        } else {
            //跳转扫码
            ScanActivity.go(getContext(), statusBean.getBowCategory(),
                    statusBean.getRoom().getRoomId(),
                    statusBean.getRoom().isNeedPassword(),
                    statusBean.getRoom().getInviteCode());
        }
    }

    public void onJoinRoomDenied() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, stores the "bowtype" extra both in DemoCache
        // and under "databow".
        if (resultCode == Activity.RESULT_OK) {
            DemoCache.setBow(data.getStringExtra("bowtype"));
            EditorShare.putString("databow", data.getStringExtra("bowtype"));
        }
    }

    @Override
    public void selectId(String id) {
        // Only stores the id. The request is sent later by onConfirm.
        selectArrowId = id;
    }

    String mGoupId;

    /**
     * Entry from the all-groups list. It always uses "weed" and opens the lane dialog without
     * checking any group status.
     */
    @Override
    public void goupId(String id) {
        battleType = "weed";
        Log.e("info", "=======goupId():"+id);
        mGoupId = id;
        if (selectArrowLoadDialog != null) {
            selectArrowLoadDialog.show();
        }
    }

    @Override
    public void onConfirm() {
        // Without a lane only a toast is shown. Otherwise contestInit gets contest id, lane id,
        // battleType and mGoupId; a ranking entry, for example, sends "rank" with "". initSuccess
        // closes the dialog, not this method.
        if (TextUtils.isEmpty(selectArrowId)) {
            ToastUtil.showToast(getContext(), "请选择比赛箭道");
        } else {
            upArrow.contestInit(new ArrowContestInitRequest(
                    mHomeBattleBean.getContest().getContestId(), selectArrowId, battleType, mGoupId));
        }

    }


    /*上传视频*/
    @Override
    public void uploadVideoSuccess(String cover, String actionVideo) {
        // Both the dialog update and the selectVideo write are posted to the UI thread, whatever
        // thread reports the upload. So up(), which runs from the dialog, sees the new address.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectVideo = actionVideo;
                if (upArrowLoadDialog != null) {
                    upArrowLoadDialog.setImageCover(cover);
                }

            }
        });

    }

    @Override
    public void uploadVideoProgress(long progress, long total) {

    }

    @Override
    public void uploadVideoError(String code) {
        ToasUtil.showCenterToast("上传失败");
    }

    @Override
    public void selectPath(String path) {
        //上传视频
        if (!uploadVideoPresenter.init()) {
            uploadVideoPresenter.initOss();
            showTips("系统异常,请重试");
            return;
        }
        uploadVideoPresenter.uploadVideoJf(path);
    }


    @Override
    public void up(String id) {
        // The dialog closes before the submit, which sends the last uploaded address together with
        // the lane id it passes in.
        if (upArrowLoadDialog != null) {
            upArrowLoadDialog.dismiss();
        }
        upArrow.submitArrowlane(selectVideo, id);
    }


    /**
     * Declared here but assigned in afterBindView.
     */
    JoinRoomPresenter joinRoomPresenter;

}
