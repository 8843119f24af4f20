package com.beltavex.archeryplus.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.HaveNewsEvent;
import com.beltavex.archeryplus.adapter.info.InfoMedalAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.discover.topic.AllTopicActivity;
import com.beltavex.archeryplus.discover.topic.CollectionActivity;
import com.beltavex.archeryplus.discover.topic.MyPostActivity;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.entity.event.ExitEvent;
import com.beltavex.archeryplus.entity.event.HeadEvent;
import com.beltavex.archeryplus.entity.event.NameEvent;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.event.RefreshNotificationEvent;
import com.beltavex.archeryplus.entity.event.SexEvent;
import com.beltavex.archeryplus.entity.event.SignEvent;
import com.beltavex.archeryplus.entity.event.VipChargeEvent;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.AckPresenter;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.AckPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.ui.edu.MineEduActivity;
import com.beltavex.archeryplus.ui.me.AboutUsActivity;
import com.beltavex.archeryplus.ui.me.ComplainActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.me.FriendListActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.ui.me.SettingActivity;
import com.beltavex.archeryplus.ui.me.message.MessageTypeActivity;
import com.beltavex.archeryplus.ui.pay.PayActivity;
import com.beltavex.archeryplus.ui.rating.RatingReChargeActivity;
import com.beltavex.archeryplus.ui.vip.VipActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.AckView;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;
import com.beltavex.archeryplus.widget.AnimationScrollView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.integral.IntegralActivity;
import com.beltavex.shopping.OrderListActivity;

import io.rong.imkit.utils.RouteUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.graphics.Blur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的个人中心
 */
public class MeInfoFragment extends BaseFragment implements UpdateInfoLoadView, AckView, UserHomeoageView {
    @BindView(R.id.notification)
    ImageView notification;
    @BindView(R.id.status_view)
    View view;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.topcover)
    ImageView topcover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scrollView)
    AnimationScrollView scrollView;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.vip_year)
    ImageView vipYear;
    @BindView(R.id.vip_date)
    TextView vipDate;
    @BindView(R.id.dot)
    TextView dot;
    @BindView(R.id.name_authen)
    TextView tvNameAuthen;
    @BindView(R.id.iv_news_tips)
    ImageView ivNewsTips;


    @BindView(R.id.recycler_view_medal)
    RecyclerView recyclerViewMedal;
    private InfoMedalAdapter medalAdapter;
    private List<String> medalList = new ArrayList<>();
    @BindView(R.id.tv_referee)
    TextView tvReferee;
    @BindView(R.id.tv_inspector)
    TextView tvInspector;

    @BindView(R.id.tv_rating_count)
    TextView tvRatingCount;
    private long count;

    private int topDisatnce;
    private int diamond;
    private int profit;
    private UserHomepagePresenter userHomepagePresenter;
    AckPresenter ackPresenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_meinfo;
    }

    @Override
    public void afterBindView() {
        recyclerViewMedal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        medalAdapter = new InfoMedalAdapter(getContext(), medalList);
        recyclerViewMedal.setAdapter(medalAdapter);

        userHomepagePresenter = new UserHomepagePresenterImpl(this);
        ackPresenter = new AckPresenterImpl(this);
        EventBus.getDefault().register(this);
        medalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                launcher(MedalDetailActivity.class);
            }
        });
        setUserHomepage(DemoCache.getUserHomepage());
        //设置状态栏的高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.height = ScreenInfo.getStatusHeight(getApplicationContext());
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userHomepagePresenter.getMinehomepage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userHomepagePresenter.cancleAll();
        EventBus.getDefault().unregister(this);
    }


    @Override
    @OnClick({R.id.rating_count_layout, R.id.notification, R.id.hot_topic, R.id.head, R.id.vip_layout, R.id.see_competitionrecord, R.id.medal_layout, R.id.setting_layout, R.id.name_authen, R.id.my_friend, R.id.rl_myorder, R.id.about_us, R.id.suggest, R.id.my_new, R.id.my_topic, R.id.my_cource, R.id.mycollection, R.id.score_layout, R.id.diamond_layout})
    public void onClick(View view) {
        if (!AppManager.checkLogin(getContext())) return;
        switch (view.getId()) {
            case R.id.score_layout:
                launcher(IntegralActivity.class);
                break;
            case R.id.diamond_layout:
                PayActivity.go(MeInfoFragment.this.getContext(), diamond);
                break;
            case R.id.vip_layout:
                launcher(VipActivity.class);
                break;
            case R.id.see_competitionrecord:
                launcher(MatchRecordActivity.class);
                break;
            case R.id.rating_count_layout:
                launcher(RatingReChargeActivity.class);
                break;
            case R.id.medal_layout:
                launcher(MedalDetailActivity.class);
                break;
            case R.id.setting_layout:
                launcher(SettingActivity.class);
                break;
            case R.id.name_authen:
                if (!DemoCache.getUserHomepage().getUserInfo().isRealName()) {
                    launcher(NameAuthenActivity.class);
                }
                break;
            case R.id.my_friend:
                launcher(FriendListActivity.class);
                break;
            case R.id.rl_myorder:
                launcher(OrderListActivity.class);
                break;
            case R.id.hot_topic:
                launcher(AllTopicActivity.class);
                break;
            case R.id.about_us:
                launcher(AboutUsActivity.class);
                break;
            case R.id.suggest:
                launcher(ComplainActivity.class);
                break;
            case R.id.my_new:
                RouteUtils.routeToConversationListActivity(this.getContext(), "会话列表");
                break;
            case R.id.my_topic:
                launcher(MyPostActivity.class);
                break;
            case R.id.my_cource:
                launcher(MineEduActivity.class);
                break;
            case R.id.mycollection:
                launcher(CollectionActivity.class);
                break;
            case R.id.notification:
                launcher(MessageTypeActivity.class);
                break;
            case R.id.head:
                FriendInfoActivity.go(getActivity(), DemoCache.getUserId(), DemoCache.getUserHomepage());
            default:
                break;
        }
    }

    @Override
    public void updateSuccess(int code) {

    }

    @Override
    public void updateError(int code) {
        showSnackBar(head, "修改失败");
    }

    @Override
    public void showTips(String code) {
        showSnackBar(head, code);
    }

    @Override
    public void showNoLoginDialog() {
        showSnackBar(head, "请重新登录");
    }

    //修改头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HeadEvent headEvent) {
        ImageUtils.load(getContext(), headEvent.getHead(), head, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                head.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(Exception e) {
                head.setImageResource(R.mipmap.battle_default_head);
                Loger.e("加载失败" + e);
            }
        });
    }

    //修改昵称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NameEvent nameEvent) {
        nickName.setText(nameEvent.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        userHomepagePresenter.getMinehomepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SexEvent sexEvent) {
        userHomepagePresenter.getMinehomepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignEvent signEvent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    diamond = data.getIntExtra("diamond", diamond);
                    tvDiamond.setText(String.valueOf(diamond));
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Loger.e("onResume user");
        userHomepagePresenter.getMinehomepage();
        count = DbManager.getInstance().queryUnReadCount();
        if (count > 0) {
            dot.setText(count > 99 ? "99+" : String.valueOf(count));
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setText("0");
            dot.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    private void setUserHomepage(UserHomepage mUserHomepage) {
        if (mUserHomepage == null) {
            return;
        }
        if (null != mUserHomepage.getUserInfo()) {
            if (mUserHomepage.getUserInfo().isRealName()) {
                tvNameAuthen.setText("已实名");
            } else {
                tvNameAuthen.setText("未实名");
            }
            if (!TextUtils.isEmpty(mUserHomepage.getUserInfo().getReferee())) {
                tvReferee.setText(mUserHomepage.getUserInfo().getReferee());
                tvReferee.setVisibility(View.VISIBLE);
            } else {
                tvReferee.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mUserHomepage.getUserInfo().getInspector())) {
                tvInspector.setText(mUserHomepage.getUserInfo().getInspector());
                tvInspector.setVisibility(View.VISIBLE);
            } else {
                tvInspector.setVisibility(View.GONE);
            }
        if (!TextUtils.isEmpty(mUserHomepage.getUserInfo().getAvatar())) {
            ImageUtils.loadError(getContext(), mUserHomepage.getUserInfo().getAvatar(), head, R.mipmap.battle_default_head);
            ImageUtils.load(getContext(), mUserHomepage.getUserInfo().getAvatar(), cover, new ImageUtils.LoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap == null) {
                        Loger.e("bitmap空");
                        return;
                    }
                    Bitmap blurBitmap = Blur.onStackBlur(bitmap, 10);
                    cover.setImageBitmap(blurBitmap);
                    Loger.e("成功");
                }

                @Override
                public void onFail(Exception e) {
                    Loger.e("error头像");
                    cover.setImageResource(R.mipmap.battle_default_head);
                }
            });
        } else {
            Loger.e("空的");
            head.setImageResource(R.mipmap.battle_default_head);
        }
        if (mUserHomepage.getUserInfo().getEnvaluation() != 0) {
            String.format("%.1f", Double.parseDouble(new BigDecimal(mUserHomepage.getUserInfo().getEnvaluation()).toPlainString()));
        }
        level.setText("Lv " + mUserHomepage.getUserInfo().getLevel());
        if (!TextUtils.isEmpty(mUserHomepage.getUserInfo().getUsername())) {
            nickName.setText(mUserHomepage.getUserInfo().getUsername());
        }
        }
        if (mUserHomepage.getMoney() != null) {
            diamond = mUserHomepage.getMoney().getDiamond();
            profit = mUserHomepage.getMoney().getProfit();
            tvDiamond.setText(String.valueOf(diamond));
        }
        if (mUserHomepage.getUserInfo() != null && "女".equals(mUserHomepage.getUserInfo().getMale())) {
            sex.setImageResource(R.mipmap.live_women_tag);
        } else {
            sex.setImageResource(R.mipmap.live_men_tag);
        }
        if (mUserHomepage.getVip() == null || mUserHomepage.getVip().isOutdate()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ScreenInfo.dip2px(getActivity(), 20), 0, 0, 0);
            level.setLayoutParams(layoutParams);
            vip.setVisibility(View.GONE);
            vipYear.setVisibility(View.GONE);
            vipDate.setText("开通会员");
        } else {
            vip.setVisibility(View.VISIBLE);
            if (mUserHomepage.getVip().isAnnualCard()) {
                vipYear.setVisibility(View.VISIBLE);
            } else {
                vipYear.setVisibility(View.GONE);
            }
            if (mUserHomepage.getVip().getRemainingTime() == -1) {
                vipDate.setText("还剩不到一天");
            } else {
                vipDate.setText("还有" + mUserHomepage.getVip().getRemainingTime() + "天到期");
            }
            if (mUserHomepage.getVip().getType() >= 1) {
                vip.setText("VVIP");
                vip.setSelected(true);
                vip.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                vip.setText("VIP");
                vip.setSelected(false);
                vip.setTextColor(getResources().getColor(R.color.color_FF963A));
            }
        }
        tvIntegral.setText(String.valueOf(mUserHomepage.getPoints()));
        topDisatnce = ScreenInfo.dip2px(getContext(), 50);
        scrollView.setOnScrollListener(new AnimationScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollY, float deltaY) {
                if (deltaY >= topDisatnce) {
                    topcover.setVisibility(View.VISIBLE);
                    topBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.modulecolor));
                    title.setVisibility(View.VISIBLE);
                    notification.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_3));
                } else {
                    topcover.setVisibility(View.GONE);
                    topBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    title.setVisibility(View.INVISIBLE);
                    notification.setColorFilter(ContextCompat.getColor(getContext(), R.color.modulecolor));
                }
            }
        });
        mUserHomepage.getUserInfo();
        tvRatingCount.setText(String.valueOf(mUserHomepage.getTicket()));
        medalList.clear();
        if (mUserHomepage.getMedals() != null && mUserHomepage.getMedals().size() > 0) {
            medalList.addAll(mUserHomepage.getMedals().subList(0, Math.min(3, mUserHomepage.getMedals().size())));

        }
        medalAdapter.notifyDataSetChanged();

    }

    public int calculateRate(int value, int total, int sacle) {
        if (sacle < 0 || total == 0) {
            return 0;
        }
        BigDecimal result = new BigDecimal(value * 100).divide(new BigDecimal(total), sacle);
        return result.intValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)        //刷新消息个数
    public void onEvent(RefreshNotificationEvent event) {
        Loger.e("me 收到更新消息数量");
        //update unread count
        count = DbManager.getInstance().queryUnReadCount();
        Loger.e("me 收到更新消息数量count:" + count);
        dot.setText(count > 99 ? "99+" : String.valueOf(count));
        dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

    }


    private void scrollviewListener() {
        final float search_layout_min_margin = ScreenInfo.dip2px(getContext(), 30);
        final float search_layout_max_margin = ScreenInfo.dip2px(getContext(), 40);
        final float search_layout_max_width = ScreenInfo.dip2px(getContext(), 70);
        final float search_layout_min_width = ScreenInfo.dip2px(getContext(), 40);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) head.getLayoutParams();
        scrollView.setOnScrollListener(new AnimationScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollY, float deltaY) {
                float search_cs_top_margin = search_layout_max_margin - deltaY;
                float search_layout_width = search_layout_max_width - deltaY;


                search_layout_width = search_layout_width < search_layout_min_width ? search_layout_min_width : search_layout_width;

                search_cs_top_margin = search_cs_top_margin < search_layout_min_margin ? search_layout_min_margin : search_cs_top_margin;
                search_layout_width = search_layout_width < search_layout_min_width ? search_layout_min_width : search_layout_width;
                params.topMargin = (int) search_cs_top_margin;
                params.width = (int) search_layout_width;
                head.setLayoutParams(params);
            }
        });

    }

    @Override
    public void getinfoSuccess(UserHomepage otherHomepage) {
        DemoCache.setUserHomepage(otherHomepage);
        setUserHomepage(otherHomepage);
        EventBus.getDefault().post(otherHomepage);
    }

    @Override
    public void getinfoError(int code) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(User.GymBean gymBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent exitEvent) {
        clearHomepage();
    }

    private void clearHomepage() {
        head.setImageResource(R.mipmap.battle_default_head);
        tvIntegral.setText("0");
        tvDiamond.setText("0");
        level.setText("");
        nickName.setText("");
        vipDate.setText("");
    }

    public void onRestart() {
        userHomepagePresenter.getMinehomepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(ReLoginEvent reLoginEvent) {
        Loger.e("我的个人中心onReLoginEvent");
        userHomepagePresenter.getMinehomepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(VipChargeEvent reLoginEvent) {
        Loger.e("我的个人中心VipChargeEvent");
        userHomepagePresenter.getMinehomepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSuccesEvent(AuthSuccessEvent successEvent) {
        Loger.e("我的个人中心AuthSuccessEvent");
        userHomepagePresenter.getMinehomepage();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HaveNewsEvent newsEvent) {
        Log.d("AG", " ===3332222未读个数：" + newsEvent.getCounts());
        if (newsEvent.getCounts() > 0) {
            ivNewsTips.setVisibility(View.VISIBLE);
        } else {
            ivNewsTips.setVisibility(View.GONE);
        }

    }

    @Override
    public void confirmSuccess() {

    }

    @Override
    public void confirmError(int code) {
    }


}
