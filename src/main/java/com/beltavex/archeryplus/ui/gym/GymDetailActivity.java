/*
 * Shows one archery gym's detail screen: it reads a GymBean from the launching Intent, asks
 * GymDetailPresenter for the full GymDetailBean at the selected distance, and fills a collapsing
 * header, a horizontal strip of bound users and five per-bow ranking slots from the result. The
 * distance radio group, onRestart and a successful bind all request the detail again, and the
 * restart flag makes those later results skip the header images and basic text so only users and
 * rankings refresh. Binding goes through BindGymDialog and BindGymPresenter, and success is
 * written into DemoCache's user homepage so the join button reflects it.
 */
package com.beltavex.archeryplus.ui.gym;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.GymBindAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BindGymDialog;
import com.beltavex.archeryplus.ui.arrow_home.BindedUserActivity;
import com.beltavex.archeryplus.discover.gym.GymDetailBean;
import com.beltavex.archeryplus.discover.gym.GymPhotoDetailActivity;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BindGymPresenter;
import com.beltavex.archeryplus.presenter.GymDetailPresenter;
import com.beltavex.archeryplus.presenter.impl.BindGymPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.GymDetailPresenterImpl;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.StatusBarUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BindGymView;
import com.beltavex.archeryplus.view.GymDetailLoadView;
import com.beltavex.archeryplus.widget.MyAppBarListener;
import com.beltavex.archeryplus.widget.SixLineImage;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.graphics.Blur;

/**
 * Acts as the view for two presenters: GymDetailLoadView delivers detail results and tips, and
 * BindGymView delivers bind outcomes.
 */
public class GymDetailActivity extends BaseActivity implements GymDetailLoadView, BindGymView {
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.gym_address)
    TextView gymAddress;
    @BindView(R.id.gym_distance)
    TextView gymDistance;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.gym_time)
    TextView gymTime;
    @BindView(R.id.gym_detail)
    TextView gymDetail;
    @BindView(R.id.tradition_name)
    TextView traditionName;
    @BindView(R.id.tradition_score)
    TextView traditionScore;
    @BindView(R.id.hunting_name)
    TextView huntingName;
    @BindView(R.id.hunting_score)
    TextView huntingScore;
    @BindView(R.id.barebow_name)
    TextView barebowName;
    @BindView(R.id.barebow_score)
    TextView barebowScore;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.tradition_img)
    SixLineImage traditionImg;
    @BindView(R.id.hunting_img)
    SixLineImage huntingImg;
    @BindView(R.id.barebow_img)
    SixLineImage barebowImg;
    @BindView(R.id.challenge)
    Button challenge;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.cover_img)
    TextView coverImg;
    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tradition_bow)
    TextView traditionBow;
    @BindView(R.id.tradition_score_layout)
    LinearLayout traditionScoreLayout;
    @BindView(R.id.hunting_bow)
    TextView huntingBow;
    @BindView(R.id.hunting_score_layout)
    LinearLayout huntingScoreLayout;
    @BindView(R.id.barebow_bow)
    TextView barebowBow;
    @BindView(R.id.barebow_score_layout)
    LinearLayout barebowScoreLayout;
    @BindView(R.id.composite_name)
    TextView compositeName;
    @BindView(R.id.composite_score)
    TextView compositeScore;
    @BindView(R.id.composite_img)
    SixLineImage compositeImg;
    @BindView(R.id.composite_bow)
    TextView compositeBow;
    @BindView(R.id.composite_score_layout)
    LinearLayout compositeScoreLayout;
    @BindView(R.id.reverse_name)
    TextView reverseName;
    @BindView(R.id.reverse_score)
    TextView reverseScore;
    @BindView(R.id.reverse_img)
    SixLineImage reverseImg;
    @BindView(R.id.reverse_bow)
    TextView reverseBow;
    @BindView(R.id.reverse_score_layout)
    LinearLayout reverseScoreLayout;
    @BindView(R.id.rb_eight)
    RadioButton rbEight;
    @BindView(R.id.rb_ten)
    RadioButton rbTen;
    @BindView(R.id.rb_distance)
    RadioGroup rbDistance;
    /**
     * Gym passed in through go(); its id keys every detail request and rank launch, and its cover
     * is tried first when the cover image is tapped.
     */
    private GymBean gymBean;


    /**
     * Shared with bindAdapter from construction onward, so it is cleared and refilled in place
     * rather than replaced, and each refill is followed by notifyDataSetChanged.
     */
    List<GymDetailBean.UserBindBean> bindUserList = new ArrayList<>();
    private GymBindAdapter bindAdapter;
    /**
     * Most recent detail result; it stays null until the first response arrives, which is why most
     * click cases check it before use.
     */
    GymDetailBean gymDetailBean;
    private GymDetailPresenter gymDetailPresenter;
    private BindGymPresenter bindGymPresenter;


    /**
     * Puts the gym under the "gymBean" key, the same key afterCreate reads back with
     * getSerializableExtra, so the two must stay in step.
     */
    public static void go(Context context, GymBean gymBean) {
        Intent intent = new Intent(context, GymDetailActivity.class);
        intent.putExtra("gymBean", gymBean);
        context.startActivity(intent);

    }
    /**
     * Bow categories of the ranking slots that have a leader, rebuilt on every detail result and
     * handed to GymRankActivity from the rank clicks.
     */
    ArrayList<String> bowList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gym_detail;
    }
    /**
     * Distance sent with every detail request and rank launch; the radio group sets it to 10 for
     * rb_ten and 18 for rb_eight, and 10 matches the initially checked button.
     */
    private int distance=10;
    /**
     * False only until the first refetch; once set by a radio change or onRestart it stays true,
     * so every later result skips the header setup.
     */
    boolean restart;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // With translucent status and navigation bars the content draws under the status bar, so
        // the toolbar is pushed down by half the status bar height to keep it clear.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ((CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = ScreenInfo.getStatusHeight(GymDetailActivity.this) / 2;
        }
        // Height follows a 375:315 width ratio; on a 1080 px wide screen it gives 1080 * 315 / 375
        // = 907 px, and multiplying before dividing keeps the integer result from truncating
        // early.
        appBarLayout.getLayoutParams().height = ScreenInfo.getWidth(getContext()) * 315 / 375;

        //设置一开始默认选中十环
        rbTen.setChecked(true);

        // Swaps the back icon and status bar text colour with the header state: white icon on the
        // expanded image, black icon and dark status text once collapsed to the plain toolbar.
        appBarLayout.addOnOffsetChangedListener(new MyAppBarListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED)
                {
                    StatusBarUtil.setStatusTextColor(false, getContext());
                    toolbar.setNavigationIcon(R.mipmap.top_back_white);
                }
                else if (state == State.COLLAPSED)
                {
                    toolbar.setNavigationIcon(R.mipmap.top_back_black);
                    StatusBarUtil.setStatusTextColor(true, getContext());
                }
            }
        });
        // The extra must be present: gymBean is dereferenced right below for the title and later
        // for every request, so a launch without it fails here.
        gymBean = (GymBean) getIntent().getSerializableExtra("gymBean");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsingToolbarLayout.setTitle(gymBean.getName());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Gives every item except the first a negative left offset of 30 dp, so each avatar
        // overlaps the one before it while the first stays flush with the edge.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = -ScreenInfo.dip2px(GymDetailActivity.this, 30);
                }
            }
        });
        bindAdapter = new GymBindAdapter(GymDetailActivity.this, bindUserList);
        recyclerView.setAdapter(bindAdapter);


        // The first detail request runs with restart still false, so its result sets up the header
        // images and basic info.
        gymDetailPresenter = new GymDetailPresenterImpl(this);
        gymDetailPresenter.getGymDetail(gymBean.getId(), distance);

        bindGymPresenter = new BindGymPresenterImpl(this);
        // Any item opens the full bound-user list for this gym; the position is not used. It reads
        // gymDetailBean, which is set before the adapter receives items.
        bindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BindedUserActivity.go(GymDetailActivity.this, gymDetailBean.getId());
            }
        });

        // Attached after rbTen.setChecked(true), so the initial check does not fire a second
        // request; each later switch sets restart and refetches with the new distance.
        rbDistance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ten:
                        distance = 10;
                        restart = true;
                        gymDetailPresenter.getGymDetail(gymBean.getId(), distance);
                        break;

                    case R.id.rb_eight:
                        distance = 18;
                        restart = true;
                        gymDetailPresenter.getGymDetail(gymBean.getId(), distance);

                        break;
                }
            }
        });
        // A user already bound to a gym cannot bind again, so join is disabled and labelled by
        // whether the bound gym's id equals this one.
        if (DemoCache.getUserHomepage().getGym() != null) {
            join.setEnabled(false);
            if (gymBean.getId().equals(DemoCache.getUserHomepage().getGym().getId())) {
                join.setText("已绑定");
            } else {
                join.setText("已绑定其他");
            }
        }
    }

    /**
     * Both presenters are created in afterCreate, so this relies on afterCreate having run;
     * cancleAll is called on each after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bindGymPresenter.cancleAll();
        gymDetailPresenter.cancleAll();
    }

    /**
     * Coming back to this screen refreshes bound users and rankings at the current distance, while
     * the restart flag keeps the header from reloading.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        restart=true;
        gymDetailPresenter.getGymDetail(gymBean.getId(),distance);

    }

    /**
     * Always stores the result and rebuilds bound users and rankings; the header branch runs only
     * while restart is false, which is the first response or a bind refetch made before any radio
     * change or restart.
     */
    @Override
    public void geGymDetailSuccess(GymDetailBean gymDetailBean) {
        this.gymDetailBean = gymDetailBean;
        //重新获取详情的时候，不再重新设置图片和基本信息
        if(!restart){
            ImageUtils.load(getContext(), gymDetailBean.getCover(), cover);
            ImageUtils.load(this, gymDetailBean.getCover(), bg, new ImageUtils.LoadListener() {
                @Override
                public void onSuccess(Bitmap resource) {
                    if (resource != null) {
                        // The blurred cover fills the header background; the null check on bg
                        // matters because the load completes asynchronously.
                        Bitmap bitmap = Blur.onStackBlur(resource, 10);
                        if (bitmap != null && bg != null) {
                            bg.setImageBitmap(bitmap);
                        }
                    }
                }

                @Override
                public void onFail(Exception errorDrawable) {

                    if (bg != null) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gym_bg);
                        Bitmap bitmap1 = Blur.onStackBlur(bitmap, 10);
                        if (bitmap1 != null && bg != null) {
                            bg.setImageBitmap(bitmap1);
                        }
                    }
                }
            });
            ImageUtils.loadError(this, gymDetailBean.getCover(), cover, R.mipmap.gym_bg);

            gymAddress.setText(gymDetailBean.getAddress());


            // A missing working time shows "无" instead of the word null after the label.
            gymTime.setText("开放时间：" + (gymDetailBean.getWorkingTime() == null ? "无" : gymDetailBean.getWorkingTime()));
            gymDistance.setText(gymDetailBean.getScale());

            // The digits and the trailing "人" get separate spans; for a count of 25 the text is
            // "25人", range 0 to 2 is orange and range 2 to 3 is black_3 at 14 sp, with both ranges
            // derived from the digit count's string length.
            SpannableString spannableString = new SpannableString(gymDetailBean.getUserCount() + "人");

            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange_light)), 0, String.valueOf(gymDetailBean.getUserCount()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_3)), String.valueOf(gymDetailBean.getUserCount()).length(), String.valueOf(gymDetailBean.getUserCount()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenInfo.sp2px(this, 14)), String.valueOf(gymDetailBean.getUserCount()).length(), String.valueOf(gymDetailBean.getUserCount()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            num.setText(spannableString);

            // A null banner list is shown as zero pictures instead of failing on size().
            if (gymDetailBean.getGymBanner() != null) {
                coverImg.setText(gymDetailBean.getGymBanner().size() + "张");
            } else {
                coverImg.setText("0张");
            }
        }
        //设置绑定人员
        bindUserList.clear();
        // At most eight bound users are shown: 12 users gives the first 8, 3 gives all 3, and a
        // null or empty list leaves the strip empty.
        if (gymDetailBean.getUserBind() != null && gymDetailBean.getUserBind().size() > 0) {
            List<GymDetailBean.UserBindBean> showList = gymDetailBean.getUserBind().subList(0, Math.min(8, gymDetailBean.getUserBind().size()));
            bindUserList.addAll(showList);
        }
        bindAdapter.notifyDataSetChanged();
        //设置排名
        bowList.clear();
        // The five slots fill in a fixed order (ct, ml, gg, fh, fq), which also sets the order of
        // bowList; getChallenge() must be non-null here.
        loadUser(gymDetailBean.getChallenge().getCt(), traditionName, traditionScore, traditionScoreLayout,traditionImg);
        loadUser(gymDetailBean.getChallenge().getMl(), huntingName, huntingScore, huntingScoreLayout,huntingImg);
        loadUser(gymDetailBean.getChallenge().getGg(), barebowName, barebowScore, barebowScoreLayout,barebowImg);
        loadUser(gymDetailBean.getChallenge().getFh(), compositeName, compositeScore, compositeScoreLayout,compositeImg);
        loadUser(gymDetailBean.getChallenge().getFq(), reverseName, reverseScore, reverseScoreLayout,reverseImg);


    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    /**
     * Fills one ranking slot; a present leader adds its bow category to bowList, shows name and
     * score and loads the avatar, otherwise the slot is hidden but keeps its space because
     * INVISIBLE is used rather than GONE.
     */
    public void loadUser(GymDetailBean.ChallengeBean.GymUser gymUser, TextView name, TextView score, LinearLayout linearLayout,SixLineImage img) {
        if (gymUser != null) {
            bowList.add(gymUser.getBowCategory());
            name.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE)   ;
            name.setText(gymUser.getUsername());
            score.setText(gymUser.getScore());
            // The avatar arrives asynchronously and is drawn into the SixLineImage; on failure the
            // bundled gym_user_head image is used instead.
            ImageUtils.load(GymDetailActivity.this, gymUser.getAvatar(), new ImageUtils.LoadListener() {
                @Override
                public void onSuccess(Bitmap resource) {
                   img.setBitmap(resource);
                }

                @Override
                public void onFail(Exception errorDrawable) {
                    img.setBitmap(BitmapFactory.decodeResource(GymDetailActivity.this.getResources(),R.mipmap.gym_user_head));

                }
            });
        } else {
            // Clearing the bitmap and resetting text matters on refetch, where a slot that had a
            // leader at one distance may have none at the other.
            img.setBitmap(null);
            name.setText("默认");
            name.setVisibility(View.INVISIBLE);
            score.setText("0");
            linearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records the newly bound gym in DemoCache so afterCreate on later visits disables join, then
     * refetches so the bound-user strip includes the current user.
     */
    @Override
    public void bindGymSuccess() {
        GymBean gymBean = new GymBean();
        gymBean.setId(gymDetailBean.getId());
        gymBean.setAddress(gymDetailBean.getAddress());
        gymBean.setCover(gymDetailBean.getCover());
        gymBean.setName(gymDetailBean.getName());
        DemoCache.getUserHomepage().setGym(gymBean);
        gymDetailPresenter.getGymDetail(gymBean.getId(),distance);
        ToasUtil.showCenterToast("绑定成功");
        join.setText("已绑定");
        join.setEnabled(false);
    }

    @Override
    public void unBindGymSuccess() {

    }


    /**
     * Clicks that need server data do nothing until gymDetailBean has arrived; the map and join
     * actions also require a logged-in user first.
     */
    @OnClick({R.id.gym_address, R.id.gym_detail, R.id.tradition_img, R.id.hunting_img, R.id.barebow_img, R.id.join, R.id.cover, R.id.phone, R.id.num, R.id.challenge,R.id.composite_img,R.id.reverse_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gym_address:
                if (AppManager.checkLogin(this)) {
                    if(gymDetailBean!=null){
                        MapActivity.go(GymDetailActivity.this,gymDetailBean.getLongitude(),gymDetailBean.getLatitude(),gymDetailBean.getName());
                    }
                }
                break;
            case R.id.gym_detail:
                if(gymDetailBean!=null){
                    GymPhotoDetailActivity.go(this, gymDetailBean.getName(), gymDetailBean.getDetail(), gymDetailBean.getGymBanner());
                }
                break;
            case R.id.tradition_img:
                if (gymDetailBean != null) {
                    // A rank page opens only when that bow category has a leader, passing the
                    // category label, the current distance and bowList.
                    if(gymDetailBean.getChallenge().getCt()!=null){
                        GymRankActivity.go(this, gymBean.getId(), bowList, "传统",distance);

                    }
                }

                break;
            case R.id.hunting_img:

                if (gymDetailBean != null) {
                    if(gymDetailBean.getChallenge().getMl()!=null){
                        GymRankActivity.go(this, gymBean.getId(), bowList, "美猎",distance);

                    }
                }
                break;
            case R.id.barebow_img:

                if (gymDetailBean != null) {
                    if(gymDetailBean.getChallenge().getGg()!=null){
                        GymRankActivity.go(this, gymBean.getId(), bowList, "光弓",distance);

                    }
                }
                break;
            case R.id.join:

                if (AppManager.checkLogin(this)) {
                    if (gymDetailBean != null) {
                        // With no gym in the cache a confirm dialog is shown and binding happens
                        // only on confirm; the result comes back through bindGymSuccess.
                        if (DemoCache.getUserHomepage().getGym() == null) {
                            BindGymDialog bindGymDialog = new BindGymDialog(this);
                            bindGymDialog.show();
                            bindGymDialog.setConfirmText("绑定");
                            //监听绑定箭馆
                            bindGymDialog.setOnConfirmListener(new BindGymDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    bindGymPresenter.bindGym(gymDetailBean.getId());
                                }
                            });
                        } else {
                            ToasUtil.showCenterToast("已绑定该箭馆");
                        }
                    }
                }

                break;
            case R.id.cover:
                // The cover from the list entry is used when it is non-empty, falling back to the
                // detail result's cover once that has arrived.
                if (!TextUtils.isEmpty(gymBean.getCover())) {
                    ImageActivity.go(GymDetailActivity.this, gymBean.getCover());
                } else if (gymDetailBean != null) {
                    ImageActivity.go(GymDetailActivity.this, gymDetailBean.getCover());
                }
                break;
            case R.id.phone:
                if (gymDetailBean != null) {
                    AppManager.goDialPhone(GymDetailActivity.this, gymDetailBean.getTel());
                }
                break;
            case R.id.num:
                if (gymDetailBean != null) {
                    BindedUserActivity.go(GymDetailActivity.this, gymDetailBean.getId());
                }
                break;
            case R.id.challenge:
                // Starts the challenge flow with null, whether or not the detail result has
                // arrived.
                SelectTenBowActivity.go(this,null);
                break;
            case R.id.composite_img:

                if (gymDetailBean != null) {
                    if(gymDetailBean.getChallenge().getFh()!=null){
                        GymRankActivity.go(this, gymBean.getId(), bowList, "复合",distance);
                    }
                }
                break;
            case R.id.reverse_img:

                     if (gymDetailBean != null) {
                         if(gymDetailBean.getChallenge().getFq()!=null){
                            GymRankActivity.go(this, gymBean.getId(), bowList, "反曲",distance);

                         }
                     }
                break;
        }
    }
}
