/*
 * Shows the current user's rating at one distance: season title and date, then a two-row list of
 * medals and season history. afterBindView sets up a PagerManager over root and content, a 10/18
 * radio toggle, the adapter and the presenter, and registers with EventBus; lazyLoad then fetches
 * only if the user is real-name verified. Results arrive in getMineRatingSuccess, which rebuilds
 * the shared list in place for the adapter. Unverified users and users with no history get
 * replacement pages through the PagerManager, and an AuthSuccessEvent triggers a fresh fetch at
 * the selected distance.
 */
package com.beltavex.archeryplus.ui.data.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.discover.rate.adapter.MineRateAdapter;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;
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
 * 评级信息的列表
 */
public class RatingDataFragment extends LazyFragment implements MineRatingLoadView {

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
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.rate_season)
    TextView rateSeason;

    private MineRateAdapter adapter;
    /**
     * Distance sent with each rating request: 10 by default, 18 once rb_eight is checked; the
     * radio group listener keeps it in step with the selection.
     */
    private int distance = 10;
    private PagerManager pagerManager;
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than replaced, so
     * the adapter keeps seeing the same instance.
     */
    private List<MineRate> list = new ArrayList<>();
    private MineRatingPresenter ratingPresenter;
    private boolean hasChangeMedal = true;

    @Override
    protected void lazyLoad() {
        // The inherited flag is set whether or not a fetch follows; for an unverified user the
        // request comes later from the AuthSuccessEvent handler.
        hasLoad = true;
        if (DemoCache.getUserHomepage().getUserInfo().isRealName()) {
            ratingPresenter.getMineRating(distance);
        }
    }

    @Override
    public void afterBindView() {
        pagerManager = new PagerManager();
        // Root and content are handed over so later showView calls can swap a status page in for
        // the list and reset can bring the list back.
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
            }
        });

        // Checked before the listener is attached, so this default selection does not send a
        // request.
        rbTen.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ten:
                        distance = 10;
                        break;
                    case R.id.rb_eight:
                        distance = 18;
                        break;
                }
                // Every selection change refetches; tapping rb_eight sets distance to 18 and
                // requests distance 18, while an unknown id leaves distance as it was and still
                // refetches.
                ratingPresenter.getMineRating(distance);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineRateAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);

        // Unverified users see the no-auth page at once, matching lazyLoad, which skips the
        // request for them.
        if (!DemoCache.getUserHomepage().getUserInfo().isRealName()) {
            showNoAuthView();
        }

        // Created after the listener that calls it, which works because that callback fires only
        // on later clicks; lazyLoad and onEvent likewise need this set before they run.
        ratingPresenter = new MineRatingPresenterImpl(this);
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthSuccessEvent event) {
        ratingPresenter.getMineRating(distance);
    }

    /**
     * 未认证页面
     */
    public void showNoAuthView() {
        // Built fresh on each call with no parent; showView is what places it in the page.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.page_no_rating, null);
        TextView tv = (TextView) view.findViewById(R.id.tips);
        tv.setText("未实名认证\n" + "实名认证后方可参加评级");
        TextView tvGo = (TextView) view.findViewById(R.id.go);
        tvGo.setText("实名认证");
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher(NameAuthenActivity.class);
            }
        });
        pagerManager.showView(view);
        view.findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule link on both status pages opens the same rating rules address in a
                // WebActivity.
                WebActivity.go(getContext(), Url.RATING_URL);
            }
        });
    }

    /**
     * 从来没有参加过评级的页面
     */
    public void showNeverRatingView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.page_no_rating, null);
        TextView tv = (TextView) view.findViewById(R.id.tips);
        tv.setText("未参加过评级\n" + "可点击评级按钮参加评级");
        TextView tvGo = (TextView) view.findViewById(R.id.go);
        tvGo.setText("前往评级");
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public int getLayout() {
        return R.layout.fragment_rating_data;
    }

    @Override
    public void getMineRatingSuccess(MineRate rate) {
        Loger.e(JSON.toJSONString(rate));
        // Title is the season number with an S prefix, so season 3 shows as "S3赛季".
        ratingGame.setText("S" + rate.getSeason() + "赛季");
        date.setText(rate.getDate());
        hasChangeMedal = false;
        // Reset runs before the history check, so a page left from an earlier state is cleared and
        // the never-rated page below can replace it again.
        pagerManager.reset();
        list.clear();

        List<RatingSeason> seasons = rate.getHistory();
        // Null or empty history shows the never-rated page, but the two list rows are still built
        // and the adapter still refreshed.
        if (seasons == null || seasons.size() == 0) {
            showNeverRatingView();
        }

        // One response becomes two adapter rows: the first carries only the achievements, the
        // second only the season history, in that order.
        MineRate medals = new MineRate();
        medals.setAllAchievements(rate.getAllAchievements());
        MineRate ratingSeason = new MineRate();
        ratingSeason.setHistory(seasons);

        list.add(medals);
        list.add(ratingSeason);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getinfoError(int code) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from afterBindView and calls the presenter's cancleAll before
        // the view is torn down, so later events and results do not land on unbound views.
        EventBus.getDefault().unregister(this);
        ratingPresenter.cancleAll();
        super.onDestroyView();
    }

    @OnClick(R.id.rate_season)
    public void onViewClicked() {
        launcher(RatingHistoryActivity.class);
    }
}
