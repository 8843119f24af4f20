/*
 * Shows the user's own rating for the season at a chosen distance of 10 or 18 m, as a two-row list
 * of all achievements and season history. Loading goes through a presenter, which calls back into
 * getMineRatingSuccess or getinfoError, and a page manager lays empty, error and no-auth pages
 * over the content. The radio group, pull-to-refresh, the reload button and onStart all request
 * data for the current distance. EventBus events mark the data stale after a medal change or swap
 * the page after real-name authentication.
 */
package com.beltavex.archeryplus.discover.rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.discover.rate.adapter.MineRateAdapter;
import com.beltavex.archeryplus.discover.rate.entity.ChangeMedalEvent;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.rate.RatingSeason;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.presenter.MineRatingPresenter;
import com.beltavex.archeryplus.presenter.impl.MineRatingPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.ui.rating.RateActivity;
import com.beltavex.archeryplus.ui.rating.RatingHistoryActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.MineRatingLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的评级
 */

public class MineRateActivity extends BaseActivity implements MineRatingLoadView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rating_game)
    TextView ratingGame;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.rb_ten)
    RadioButton rbTen;
    @BindView(R.id.rb_eight)
    RadioButton rbEight;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    private List<MineRate> list=new ArrayList<>();
    private MineRateAdapter adapter;
    private MineRatingPresenter presenter;
    private PagerManager pagerManager;
    Share share;
    /**
     * Starts true so the first onStart loads data; cleared after a successful load and set again
     * by a medal-change event, so returning to this screen reloads only when needed.
     */
    private boolean hasChangeMedal=true;
    /**
     * Distance in metres sent with each request, either 10 or 18 as set by the radio group.
     */
    private int distance=10;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        presenter = new MineRatingPresenterImpl(this);
        pagerManager = new PagerManager();
        // The reload callback reads distance when it runs, so it retries whichever tab is selected
        // at that moment.
        pagerManager.setUpWithContent(this, root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                presenter.getMineRating(distance);
            }
        });
        // Checked before the change listener is attached below, so this sends no request; the
        // first load comes from onStart.
        rbTen.setChecked(true);
        initRefreshView(refreshLayout,false,false);
        adapter = new MineRateAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setLoadListener();
        EventBus.getDefault().register(this);

        if (!DemoCache.getUserHomepage().getUserInfo().isRealName()) {
            showNoAuthView();
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ten:
                        distance=10;
                        presenter.getMineRating(distance);
                        break;
                    case R.id.rb_eight:
                        distance=18;
                        presenter.getMineRating(distance);
                        break;
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests, then unregisters so neither event subscriber
        // is called after destruction.
        presenter.cancleAll();
        EventBus.getDefault().unregister(this);
    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The refresh indicator is stopped at once rather than when the request returns,
                // and unverified users get no request at all.
                stopRefresh(refreshLayout);
                if (DemoCache.getUserHomepage().getUserInfo().isRealName()) {
                    presenter.getMineRating(distance);
                }
            }
        });
    }

    /**
     * Fills the shared no-rating layout with texts for unverified users; its go button opens
     * real-name verification and its rule link opens the rating rules page.
     */
    public void showNoAuthView() {
        View view = LayoutInflater.from(this).inflate(R.layout.page_no_rating, null);
        ((TextView) view.findViewById(R.id.tips)).setText("未实名认证\n实名认证后方可参加评级");
        TextView go = view.findViewById(R.id.go);
        go.setText("实名认证");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launcher(NameAuthenActivity.class);
            }
        });
        pagerManager.showView(view);
        view.findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.go(getContext(), Url.RATING_URL);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthSuccessEvent event) {
        // Clears the no-auth overlay, then shows the never-rated page so the newly verified user
        // is prompted to take a rating.
        pagerManager.reset();
        showNeverRatingView();
    }

    /**
     * Same layout as showNoAuthView, but the go button opens the rating screen.
     */
    public void showNeverRatingView() {
        View view = LayoutInflater.from(this).inflate(R.layout.page_no_rating, null);
        ((TextView) view.findViewById(R.id.tips)).setText("未参加过评级\n可点击评级按钮参加评级");
        TextView go = view.findViewById(R.id.go);
        go.setText("前往评级");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launcher(RateActivity.class);
            }
        });
        view.findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.go(getContext(), Url.RATING_URL);
            }
        });
        pagerManager.showView(view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myrating;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A request is sent only while the flag is true, so returning from another screen does not
        // reload data that is still current.
        if (hasChangeMedal) {
            presenter.getMineRating(distance);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMedalEvent(ChangeMedalEvent event) {
        // Only marks the data stale; the reload happens at the next onStart, once this screen is
        // visible again.
        hasChangeMedal = true;
    }


    @OnClick({R.id.back, R.id.history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.history:
                launcher(RatingHistoryActivity.class);
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getMineRatingSuccess(MineRate rate) {
        Loger.e(JSON.toJSONString(rate));
        // The season label below is built as "S" plus the season number, so season 3 shows "S3赛季".
        share=rate.getShare();
        //赛季 赛季时间
        ratingGame.setText("S"+rate.getSeason()+"赛季");
        date.setText(rate.getDate());
        // The flag is cleared only on success, so after a failed request it stays true and the
        // next onStart tries again.
        hasChangeMedal=false;
        // Removes any overlay page so the list is visible; the history check below may put the
        // never-rated page back.
        pagerManager.reset();
        //获取成绩数据，并对成绩列表进行初始化
        list.clear();
        List<RatingSeason>history=rate.getHistory();
        // A null or empty history counts as never rated; the two rows are still built below,
        // behind that page.
        if(history==null || history.size()==0){
            showNeverRatingView();
        }
        // The adapter gets two rows, first one carrying only the achievements and then one
        // carrying only the history, each in a fresh MineRate.
        MineRate mineRate=new MineRate();
        mineRate.setAllAchievements(rate.getAllAchievements());
        MineRate mineRate1=new MineRate();
        mineRate1.setHistory(history);
        list.add(mineRate);
        list.add(mineRate1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getinfoError(int code) {
        // Code 403 shows the page manager's no-rank page; any other code shows its server error
        // page, and hasChangeMedal keeps its value.
        if (code == 403) {
            pagerManager.showNoRank();
        } else {
            pagerManager.showServerError();
        }
    }
}
