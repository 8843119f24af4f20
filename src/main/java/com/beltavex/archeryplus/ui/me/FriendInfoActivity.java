/*
 * Shows a user's profile page, either the signed-in user's own or another user's. A caller starts
 * it through go with a user id and, optionally, an already fetched UserHomepage. afterCreate sets
 * up the views according to whether that id matches DemoCache.getUserId() and asks
 * UserHomepagePresenter for the homepage. The presenter then calls back into getinfoSuccess, which
 * fills every section. The fields muserHomepage, videoList (shared with the video adapter),
 * position and distance carry state between the callbacks, the click handlers and
 * onActivityResult. The EventBus registration lasts from afterCreate until onDestroy.
 */
package com.beltavex.archeryplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FriendVideoAdapter;
import com.beltavex.archeryplus.adapter.info.InfoMedalAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.StatusBarCompat;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.event.EndEvent;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.train.TrainingInfo;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.entity.vip.Vip;
import com.beltavex.archeryplus.fragment.MedalDetailActivity;
import com.beltavex.archeryplus.fragment.friend.FriendPostFragment;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendPresenter;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.util.tool.Translucent;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;
import com.beltavex.archeryplus.widget.AnimationScrollView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.RoundText;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.graphics.Blur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendInfoActivity extends BaseActivity implements FriendLoadView, FocusLoadView, UserHomeoageView {

    private static final String TAG = "FriendInfoActivity";


    /**
     * Starts the profile screen with only a user id, so the page stays empty until the presenter's
     * first response reaches getinfoSuccess.
     */
    public static void go(Context context, String id) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("userId", id);
        context.startActivity(intent);
    }

    /**
     * Also passes a prefetched homepage under "info". afterCreate renders it at once, before the
     * network refresh replaces it.
     */
    public static void go(Context context, String id, UserHomepage info) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }


    private FragmentTransaction fragmentTransaction;
    private FocusPresenter focusPresenter;
    private FriendPresenter friendPresenter;
    private FragmentManager supportFragmentManager;

    /**
     * True when the shown profile is the signed-in user. It decides which header controls appear
     * and whether medal clicks open the own-medal screen or the id-based one.
     */
    boolean Me;
    @BindView(R.id.scrollView)
    AnimationScrollView scrollView;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.addfriend)
    TextView addfriend;
    @BindView(R.id.medal_current)
    ImageView medalCurrent;
    @BindView(R.id.medal_high)
    ImageView medalHigh;
    @BindView(R.id.center_bow)
    RoundText centerBow;
    @BindView(R.id.right_bow)
    RoundText rightbow;
    @BindView(R.id.left_bow)
    RoundText leftBow;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.vip_year)
    ImageView vipYear;

    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.verify)
    TextView verify;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.gym)
    TextView gym;

    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.recycler_view_medal)
    RecyclerView recyclerViewMedal;

    private UserHomepage info;
    private ArrayList<BountyRank> videoList = new ArrayList<>();
    private String userId;
    private FriendVideoAdapter videoAdapter;
    /**
     * Latest homepage received. It stays null until the first getinfoSuccess, and the click
     * handlers check for that before using it.
     */
    private UserHomepage muserHomepage;
    private int fansNum;
    private SimpleDialog simpleDialog;
    private FriendPostFragment postFragment;
    private String friendIconUrl;
    /**
     * Scroll offset in pixels, converted from 50 dp, at which the top bar switches from
     * transparent to solid (about 150 px on a 3x density screen).
     */
    private int topDisatnce;
    private UserHomepagePresenter userHomepagePresenter;
    @BindView(R.id.tv_inspector)
    TextView tvInspector;
    @BindView(R.id.tv_referee)
    TextView tvReferee;
    @BindView(R.id.tv_total_counts)
    TextView tvTotalCounts;
    @BindView(R.id.tv_training_rank)
    TextView tvTrainingRank;
    @BindView(R.id.tv_training_continious)
    TextView tvTrainingContinious;
    @BindView(R.id.tv_training_avg)
    TextView tvTrainingAvg;
    @BindView(R.id.tv_training_total)
    TextView tvTrainingTotal;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_modify_information)
    TextView tvModifyInformation;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    @BindView(R.id.tv_bowtype)
    TextView tvBowType;
    private String bow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friendinfo;
    }


    /**
     * Shooting distance in meters sent with every homepage request. It starts at 10 and the
     * bow-type label flips it between 10 and 18.
     */
    private int distance = 10;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Sets the window colors before any content is configured. The later StatusBarCompat call
        // then makes the status bar transparent over the cover image.
        Translucent.setTranslucent(this, 0xFF1F1F1F);
        EventBus.getDefault().register(this);
        focusPresenter = new FocusPresenterImpl(this);
        friendPresenter = new FriendPresenterImpl(this);
        recyclerViewMedal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.transparent));
        userId = getIntent().getStringExtra("userId");
        // The id comes from the intent extra and equals is called on it, so both go variants must
        // supply a non-null userId.
        if (userId.equals(DemoCache.getUserId())) {
            Me = true;
            //是我本人
            verify.setVisibility(View.GONE);
            addfriend.setVisibility(View.GONE);
            tvModifyInformation.setVisibility(View.VISIBLE);
            tvBowType.setVisibility(View.VISIBLE);
            //隐藏分享按钮
            ivShare.setVisibility(View.GONE);
            tvVideoTitle.setText("我的热门挑战视频");
        } else {
            //是朋友
            verify.setVisibility(View.VISIBLE);
            addfriend.setVisibility(View.VISIBLE);
            tvModifyInformation.setVisibility(View.GONE);
            tvBowType.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            tvVideoTitle.setText("Ta的热门挑战视频");
        }
        // The prefetched homepage is optional; a null here just means the screen waits for the
        // presenter.
        info = (UserHomepage) getIntent().getSerializableExtra("info");
        userHomepagePresenter = new UserHomepagePresenterImpl(this);
        // Hot challenge videos appear in a two-column grid, with spacing added by
        // BottomSpaceDecoration.
        recyclerViewVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewVideo.addItemDecoration(new BottomSpaceDecoration(15, 0, 15, 15));
        // The adapter holds the same videoList instance that getinfoSuccess and onActivityResult
        // change in place, so those changes only need notify calls.
        videoAdapter = new FriendVideoAdapter(getContext(), videoList);
        recyclerViewVideo.setAdapter(videoAdapter);
        scrollView.setOnScrollListener(new AnimationScrollView.OnScrollChangeListener() {


            @Override
            public void onScrollChanged(int x, float y) {
                Loger.e("" + y);
            }
        });

        // Requests the homepage at the current distance (10 m on first launch). The result arrives
        // through getinfoSuccess or getinfoError.
        userHomepagePresenter.getOtherhomepage(userId, distance);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the video player with the whole list and the tapped index under request
                // code 200. onActivityResult uses that code to merge back any like or dislike
                // changes.
                ARouter.getInstance().build("/bounty/video/play/item/")
                        .withSerializable("ranks", videoList).withInt("position", position)
                        .navigation(getContext(), 200);
                // Remembers which item was opened so the result for code 200 can be matched to the
                // right list entry.
                FriendInfoActivity.this.position = position;
            }
        });
        topDisatnce = ScreenInfo.dip2px(getContext(), 50f);
        scrollView.setOnScrollListener(new AnimationScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, float y) {
                // Once the scroll passes the threshold, the bar gets a solid background and dark
                // icon and text. Below it, the bar is transparent with light tint, so the controls
                // stay readable over the cover.
                if (y >= topDisatnce) {
                    topBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.modulecolor));
                    back.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_3));
                    addfriend.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));

                } else {
                    topBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    back.setColorFilter(ContextCompat.getColor(getContext(), R.color.modulecolor));
                    addfriend.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            }
        });
        // Renders the passed-in homepage right away, so the screen isn't blank while the request
        // is in flight.
        if (info != null) {
            getinfoSuccess(info);
        }
        userHomepagePresenter.getOtherhomepage(userId, distance);
    }


    private int position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    BountyRank video = (BountyRank) data.getSerializableExtra("video");
                    //恢复点赞，踩等信息
                    BountyRank rank = videoList.get(position);
                    if (video.isLove() != rank.isLove() || video.isDislike() != rank.isDislike()) {
                        videoList.set(position, video);
                        videoAdapter.notifyItemChanged(position);
                    }
                    break;
                case 9999:
                    // Stores the returned bow type and shows it on the same label that the
                    // distance toggle also writes to.
                    bow = data.getStringExtra("bowtype");
                    tvBowType.setText(bow);
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        userHomepagePresenter.getOtherhomepage(userId, distance);
    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are cancelled before the activity is torn down so no callback
        // reaches destroyed views. The EventBus subscription is removed afterwards.
        userHomepagePresenter.cancleAll();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void focusSuccess() {
        ToasUtil.showToastBottom(FriendInfoActivity.this, "已关注");
        muserHomepage.getSocial().setFollow(true);
        fansNum++;
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void unFocusSuccess() {
        fansNum--;
        ToasUtil.showToastBottom(FriendInfoActivity.this, "已取消关注");
        muserHomepage.getSocial().setFollow(false);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void addFriendSuccess() {
        addfriend.setText("已添加");
        addfriend.setEnabled(false);
        ToasUtil.showToastBottom(FriendInfoActivity.this, "已发送好友请求");
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void deleteFriendSuccess() {

    }

    @Override
    public void agreeFriendSuccess() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndEvent e) {
        removeStack(this);
    }


    @Override
    public void getinfoSuccess(UserHomepage info) {
        Loger.e(JSON.toJSONString(info));
        this.muserHomepage = info;
        bow = info.getUserInfo().getBowCategory();
        UserHomepage.UserInfoBean userInfo = info.getUserInfo();
        // For existing friends the button becomes a direct-message entry and is enabled again.
        // Otherwise it shows the add-friend label; its enabled state is left as it was.
        if (info.getSocial().isFriend()) {
            addfriend.setText("私信TA");
            addfriend.setEnabled(true);
        } else {
            addfriend.setText("+好友");
        }

        ImageUtils.load(getContext(), userInfo.getAvatar(), head);

        // The same avatar is loaded twice: sharp into the head view and, through the listener,
        // stack-blurred with radius 10 into the cover. A load failure puts the default head image
        // in both views.
        ImageUtils.load(getContext(), userInfo.getAvatar(), cover, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    Bitmap s = Blur.onStackBlur(bitmap, 10);
                    cover.setImageBitmap(s);

                }
            }

            @Override
            public void onFail(Exception e) {
                head.setImageResource(R.mipmap.battle_default_head);
                cover.setImageResource(R.mipmap.battle_default_head);
            }
        });
        tvReferee.setText(info.getUserInfo().getReferee());
        tvInspector.setText(info.getUserInfo().getInspector());
        username.setText(userInfo.getUsername());
        level.setText("Lv " + userInfo.getLevel());
        // The list is cleared before adding so a reload never duplicates videos. A null hot-video
        // list leaves the grid empty.
        videoList.clear();
        if (info.getHotVideo() != null)
            videoList.addAll(info.getHotVideo());
        videoAdapter.notifyDataSetChanged();
        // Only the exact label tested here selects the women tag icon; any other value, including
        // null, shows the men tag.
        if ("女".equals(userInfo.getMale())) {
            sex.setImageResource(R.mipmap.live_women_tag);
        } else {
            sex.setImageResource(R.mipmap.live_men_tag);
        }
        InfoMedalAdapter medalAdapter = new InfoMedalAdapter(getContext(), info.getMedals());
        // Medal items open the medal detail screen only on one's own profile; on another user's
        // profile, item taps do nothing.
        medalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (Me) {
                    launcher(MedalDetailActivity.class);
                }
            }
        });
        recyclerViewMedal.setAdapter(medalAdapter);
        signature.setText("个性签名：" + userInfo.getSignature());
        // Only for other users does the real-name badge follow the response. INVISIBLE keeps its
        // space in the layout, and on one's own profile the badge stays hidden as set in
        // afterCreate.
        if (!userId.equals(DemoCache.getUserId())) {
            if (userInfo.isRealName()) {
                verify.setVisibility(View.VISIBLE);
            } else {
                verify.setVisibility(View.INVISIBLE);
            }
        }
        if (info.getGym() != null)
            gym.setText("绑定箭馆：" + info.getGym().getName());
        else
            gym.setVisibility(View.INVISIBLE);

        Vip vip = info.getVip();
        // A missing or expired membership hides both membership views. Otherwise type 1 or higher
        // shows the VVIP style in the selected state with the primary color, and type 0 or below
        // shows the plain VIP style.
        if (vip != null && !vip.isOutdate()) {
            this.vip.setVisibility(View.VISIBLE);
            if (vip.getType() >= 1) {
                this.vip.setText("VVIP");
                this.vip.setSelected(true);
                this.vip.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                this.vip.setText("VIP");
                this.vip.setSelected(false);
                this.vip.setTextColor(getResources().getColor(R.color.color_FF963A));
            }
            // The annual-card icon is shown only together with an active membership.
            if (vip.isAnnualCard()) {
                vipYear.setVisibility(View.VISIBLE);
            } else {
                vipYear.setVisibility(View.GONE);
            }
        } else {
            this.vip.setVisibility(View.GONE);
            this.vipYear.setVisibility(View.GONE);
        }
        TrainingInfo trainingInfo = info.getTrainingInfo();
        // Each training, battle and bounty block is written only when its object is present. A
        // missing block keeps whatever text the views showed before.
        if (trainingInfo != null) {
            tvTrainingTotal.setText(String.valueOf(trainingInfo.getAllTotalArrow()));
            tvTrainingAvg.setText(String.valueOf(trainingInfo.getAllAverageScore()));
            tvTrainingContinious.setText(String.valueOf(trainingInfo.getMultiTraining()));
            tvTrainingRank.setText(String.valueOf(trainingInfo.getRank()));
        }
        UserHomepage.BattleInfo battleInfo = info.getBattleInfo();
        if (battleInfo != null) {
            tvTotalCounts.setText(String.valueOf(battleInfo.getBattlesCount()));
            // The rate is shown as it comes from the server with a percent sign added, for example
            // 62.5 becomes "62.5%".
            winRate.setText(String.valueOf(battleInfo.getWinRate()) + "%");
        }
        UserHomepage.BountyInfo rewardInfo = info.getRewardInfo();
        if (rewardInfo != null) {
            challengeBounty.setText(String.valueOf(rewardInfo.getTotal()));
            crossRate.setText(String.valueOf(rewardInfo.getPassRate() + "%"));
        }

        //显示最近使用的弓
        List<String> list = info.getLatestBow();
        // Bows fill the slots in the order center, left, right. A list of two sets center and left
        // and leaves the right slot untouched; an empty list changes nothing; a null list hides
        // all three.
        if (list != null) {
            if (list.size() >= 1) {
                centerBow.setText(list.get(0));
                centerBow.setColor(getColor(list.get(0)));
                centerBow.setVisibility(View.VISIBLE);
            }
            if (list.size() >= 2) {
                leftBow.setText(list.get(1));
                leftBow.setColor(getColor(list.get(1)));
                leftBow.setVisibility(View.VISIBLE);
            }
            if (list.size() >= 3) {
                rightbow.setText(list.get(2));
                rightbow.setColor(getColor(list.get(2)));
                rightbow.setVisibility(View.VISIBLE);
            }
        } else {
            leftBow.setVisibility(View.INVISIBLE);
            centerBow.setVisibility(View.INVISIBLE);
            rightbow.setVisibility(View.INVISIBLE);
        }

        //设置勋章信息
        UserHomepage.RatingBean rating = info.getRating();
        if (rating != null) {
            // A best achievement of "fail" or an empty one shows the fail icon. Otherwise the icon
            // name is built from the rating distance and the lowercased achievement; for distance
            // 18 and achievement "A" the key is "rating_18_a", which ProcessImage turns into a
            // mipmap id.
            if (!"fail".equals(rating.getBestAchievement()) && !TextUtils.isEmpty(rating.getBestAchievement())) {
                String key = "rating_" + rating.getDistance() + "_" + rating.getBestAchievement().toLowerCase();
                int id = ProcessImage.getMipmap(getContext(), key);
                medalHigh.setImageResource(id);
            } else {
                medalHigh.setImageResource(R.mipmap.rating_10_fail);
            }
            // The current achievement follows the same rule as the best one but goes into
            // medalCurrent. A null rating shows the fail icon in both.
            if (!"fail".equals(rating.getAchievement()) && !TextUtils.isEmpty(rating.getAchievement())) {
                String key = "rating_" + rating.getDistance() + "_" + rating.getAchievement().toLowerCase();
                int id = ProcessImage.getMipmap(getContext(), key);
                medalCurrent.setImageResource(id);
            } else {
                medalCurrent.setImageResource(R.mipmap.rating_10_fail);
            }
        } else {
            medalHigh.setImageResource(R.mipmap.rating_10_fail);
            medalCurrent.setImageResource(R.mipmap.rating_10_fail);
        }

    }

    /**
     * Maps a bow category label to a fixed pair of colors that is passed to RoundText.setColor. A
     * label outside the five cases returns {0, 0}, and 0 is a fully transparent color on Android.
     * A null label would make the string switch throw.
     */
    public int[] getColor(String bow) {
        int color[] = new int[2];
        switch (bow) {
            case "反曲":
                color[0] = Color.parseColor("#C8B7E8");
                color[1] = Color.parseColor("#BC99FF");
                return color;
            case "复合":
                color[0] = Color.parseColor("#AAECF3");
                color[1] = Color.parseColor("#71D4E4");
                return color;
            case "光弓":
                color[0] = Color.parseColor("#5AA1EA");
                color[1] = Color.parseColor("#73B4F9");
                return color;
            case "美猎":
                color[0] = Color.parseColor("#E3A6BD");
                color[1] = Color.parseColor("#E788AC");
                return color;
            case "传统":
                color[0] = Color.parseColor("#F1C5AC");
                color[1] = Color.parseColor("#F6B28C");
                return color;
        }
        return color;
    }

    @OnClick({R.id.addfriend, R.id.back, R.id.head, R.id.medal_layout, R.id.iv_share, R.id.tv_modify_information, R.id.tv_bowtype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addfriend:
                // Before the first homepage arrives, there is no friendship state to choose from,
                // so the tap is ignored.
                if (muserHomepage == null) {
                    break;
                }
                // Friends open a private chat; non-friends get a friend request through
                // FriendPresenter, whose success lands in addFriendSuccess.
                if (muserHomepage.getSocial().isFriend()) {
                    Log.i(TAG, muserHomepage.getUserInfo().toString());
                    privateFriend(userId);
                } else {
                    friendPresenter.addFriend(userId);
                }
                break;
            case R.id.back:
                removeStack(FriendInfoActivity.this);
                break;
            case R.id.head:
                if (muserHomepage != null) {
                    ImageActivity.go(getContext(), muserHomepage.getUserInfo().getAvatar());
                }
                break;
            case R.id.medal_layout:
                // One's own medals open MedalDetailActivity with no arguments; another user's
                // medals open it through go with that user's id.
                if (Me) {
                    launcher(MedalDetailActivity.class);
                } else {
                    MedalDetailActivity.go(getContext(), userId);
                }
                break;
            case R.id.tv_modify_information:
                launcher(PersonalInfoActivity.class);
                break;
            case R.id.tv_bowtype:
                // Toggles the distance between 10 and 18. Any value other than 10 goes to 10. The
                // label shows the new distance, for example "18米", and the page is reloaded for
                // it.
                if (distance == 10) {
                    distance = 18;
                } else {
                    distance = 10;
                }
                tvBowType.setText(distance + "米");
                userHomepagePresenter.getOtherhomepage(userId, distance);
                break;
        }
    }


    @Override

    public void getinfoError(int type) {

    }

    @BindView(R.id.challenge_bounty)
    TextView challengeBounty;
    @BindView(R.id.cross_rate)
    TextView crossRate;
    @BindView(R.id.current_layout)
    LinearLayout currentLayout;
    @BindView(R.id.high_layout)
    LinearLayout highLayout;
    @BindView(R.id.win_rate)
    TextView winRate;
    @BindView(R.id.default_bow)
    TextView defaultBow;
    @BindView(R.id.bow_layout)
    LinearLayout bowLayout;


    private void privateFriend(String targetId) {
        // Asks the Rong IM client for the private conversation with the target user. The returned
        // conversation object isn't used; success only triggers the jump to the chat screen.
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                Log.i(TAG, "RongIMClient onSuccess: " );
                try {
                    Bundle bundle = new Bundle();
                    // Routing errors are caught and logged so a failed jump doesn't crash the
                    // profile screen; nothing is shown to the user.
                    RouteUtils.routeToConversationActivity(getContext(),
                            Conversation.ConversationType.PRIVATE, targetId, bundle);
                } catch (Exception e) {
                    Log.d(TAG, e.toString());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d(TAG, "onError errorCode:" + errorCode);
            }
        });
    }

}
